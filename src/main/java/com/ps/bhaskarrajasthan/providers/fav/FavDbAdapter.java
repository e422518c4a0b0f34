/*
 * Wraps the SQLite file favorites.db, which holds the single favourites table. A caller constructs
 * it with a Context, calls open() before any query, since mDb is null until then, and calls
 * close() when done. getFavorite reads one row by id. readSerializedObject turns a row's obj blob
 * back into the object that was written with ObjectOutputStream.
 */
package com.ps.bhaskarrajasthan.providers.fav;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * The favourites table: each row holds a title, the serialized item ("obj") and its provider code
 * ("cat").
 */
public class FavDbAdapter {

    /**
     * Package-private so tests in this package can insert rows directly, as FavRedTest does.
     */
    static final String DATABASE_TABLE = "favorites";
    private static final String DATABASE_CREATE = "create table " + DATABASE_TABLE
            + " (_id integer primary key autoincrement, title text not null, obj blob not null, cat integer not null);";

    private final Context mCtx;
    /**
     * Set by open(); FavRedTest inserts through this field without going through an adapter
     * method.
     */
    SQLiteDatabase mDb;

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            // Version 1: SQLiteOpenHelper runs onCreate, and so creates the table, only when the
            // file does not yet exist.
            super(context, "favorites.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(DATABASE_CREATE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    public FavDbAdapter(Context ctx) {
        mCtx = ctx;
    }

    public FavDbAdapter open() {
        mDb = new DatabaseHelper(mCtx).getWritableDatabase();
        return this;
    }

    public void close() {
        mDb.close();
    }

    /**
     * Returns a cursor already moved to the row with this id.
     */
    public Cursor getFavorite(long rowId) {
        Cursor cursor = mDb.query(DATABASE_TABLE, new String[]{"_id", "title", "obj", "cat"},
                "_id = ?", new String[]{String.valueOf(rowId)}, null, null, null);
        // If no row has this id, moveToFirst returns false and the cursor stays empty, so check
        // getCount() before reading columns; the caller must close the cursor.
        cursor.moveToFirst();
        return cursor;
    }

    public static Serializable readSerializedObject(byte[] data) {
        // Try-with-resources closes the stream; any read or class-lookup failure is printed and
        // yields null, so callers must handle a null result.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return (Serializable) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
