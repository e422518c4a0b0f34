/*
 * Checks that FavRed, given a favourite's row id, finishes at once and starts the detail screen
 * matching the row's cat code, passing on the stored item. Rows are written straight into the
 * favourites table, serialized the way readSerializedObject expects. Each started screen is then
 * built and read back with AppTest.shown to prove the item arrives intact.
 */
package com.ps.bhaskarrajasthan.providers.fav;

import static com.ps.bhaskarrajasthan.AppTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;

import com.ps.bhaskarrajasthan.providers.rss.ui.RssDetailActivity;
import com.ps.bhaskarrajasthan.providers.web.WebviewActivity;
import com.ps.bhaskarrajasthan.providers.wordpress.ui.WordpressDetailActivity;
import com.ps.bhaskarrajasthan.providers.yt.ui.YoutubeDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

@RunWith(RobolectricTestRunner.class)
public class FavRedTest {

    /**
     * Serializes the item with ObjectOutputStream, the format readSerializedObject reads, and
     * returns the row id from insert, which FavRed receives as "_id".
     */
    private static long save(int provider, String item) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(item);
        }
        ContentValues row = new ContentValues();
        row.put("title", "Saved");
        row.put("obj", bytes.toByteArray());
        row.put("cat", provider);
        return new FavDbAdapter(RuntimeEnvironment.getApplication()).open().mDb.insert(FavDbAdapter.DATABASE_TABLE, null, row);
    }

    private static Intent redirect(Intent start) {
        FavRed red = Robolectric.buildActivity(FavRed.class, start).setup().get();
        // FavRed must finish during setup, whether it starts a screen or has nothing to open.
        assertTrue(red.isFinishing());
        return shadowOf(red).getNextStartedActivity();
    }

    @Test
    public void favouriteOpensTheScreenOfItsProvider() throws Exception {
        Object[][] providers = {
                {1, WordpressDetailActivity.class, "postitem"},
                {2, RssDetailActivity.class, "postitem"},
                {3, WebviewActivity.class, WebviewActivity.URL},
                {4, YoutubeDetailActivity.class, "videoitem"}};
        for (Object[] provider : providers) {
            // Items differ by code, so starting the wrong row or provider shows up as a mismatch.
            String item = "https://example.com/" + provider[0];
            Intent started = redirect(new Intent().putExtra("_id", save((Integer) provider[0], item)));

            Class<? extends Activity> screen = ((Class<?>) provider[1]).asSubclass(Activity.class);
            assertEquals(screen.getName(), started.getComponent().getClassName());
            assertEquals(item, started.getSerializableExtra((String) provider[2]));
            assertEquals(item, shown(Robolectric.buildActivity(screen, started).setup().get()));
        }
    }

    @Test
    public void noExtrasStartsNothing() {
        // Without an "_id" extra, FavRed must finish without starting anything.
        assertNull(redirect(new Intent()));
    }
}
