/*
 * Invisible relay activity that reads one saved favorite row by id and deserializes its stored
 * object. It then launches the detail screen matching the stored provider code and finishes at
 * once. The row id comes from saved state if present, otherwise from the launching intent's "_id"
 * extra. The database adapter opened in onCreate is closed in onDestroy.
 */
package com.ps.bhaskarrajasthan.providers.fav;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import com.ps.bhaskarrajasthan.providers.rss.ui.RssDetailActivity;
import com.ps.bhaskarrajasthan.providers.web.WebviewActivity;
import com.ps.bhaskarrajasthan.providers.wordpress.ui.WordpressDetailActivity;
import com.ps.bhaskarrajasthan.providers.yt.ui.YoutubeDetailActivity;

import java.io.Serializable;

public class FavRed extends Activity {


    private Long mRowId;
    private FavDbAdapter mDbHelper;
    String title;
    Serializable object;
    int provider;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        mDbHelper = new FavDbAdapter(this);
        mDbHelper.open();

        mRowId = (savedInstanceState == null) ? null : (Long) savedInstanceState.getSerializable("_id");
        if (mRowId == null) {
            Bundle extras = getIntent().getExtras();
            // getLong returns 0 when the key is absent, so any intent with extras yields a
            // non-null id; only an intent without extras leaves it null.
            mRowId = extras != null ? extras.getLong("_id") : null;
        }

        getData();
        openActivity();
        // Finishing right after the launch keeps this activity out of the back stack, so back
        // returns past it.
        finish();
    }


    private void getData() {
        if (mRowId != null) {

            Cursor favorite = mDbHelper.getFavorite(mRowId);
            startManagingCursor(favorite);

            title = favorite.getString(favorite.getColumnIndexOrThrow("title"));
            object = FavDbAdapter.readSerializedObject(favorite.getBlob(favorite.getColumnIndexOrThrow("obj")));
            provider = favorite.getInt(favorite.getColumnIndexOrThrow("cat"));
        }
    }

    private void openActivity() {

        Intent intent;
        // Provider codes map to screens: 4 is video, 2 is feed post, 3 is web page and 1 is
        // WordPress post, and each screen uses its own extra key. Any other code, including the
        // default 0 when no row was loaded, starts nothing.
        if (4 == provider) {
            intent = new Intent(this, YoutubeDetailActivity.class);
            intent.putExtra("videoitem", object);
            startActivity(intent);
        } else if (2 == provider) {
            intent = new Intent(this, RssDetailActivity.class);
            intent.putExtra("postitem", object);
            startActivity(intent);
        } else if (3 == provider) {
            intent = new Intent(this, WebviewActivity.class);
            intent.putExtra(WebviewActivity.URL, object);
            startActivity(intent);
        } else if (1 == provider) {
            intent = new Intent(this, WordpressDetailActivity.class);
            intent.putExtra("postitem", object);
            startActivity(intent);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDbHelper.close();
    }
}
