/*
 * Tests PinterestAdapter rows inside a ListView hosted by MainActivity, against a local HTTP
 * server that serves a real PNG, so Picasso decodes actual bytes. Each test builds a fresh
 * three-pin adapter (image, video, image) through row(). The server is started before and stopped
 * after every test. Picasso loads off the main thread, so loadedWidth polls with real sleeps while
 * idling Robolectric's main looper to let the result be delivered.
 */
package com.ps.bhaskarrajasthan.providers.pinterest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.NativeExpressAdView;
import com.ps.bhaskarrajasthan.MainActivity;
import com.ps.bhaskarrajasthan.R;
import com.ps.bhaskarrajasthan.providers.web.WebviewActivity;
import com.ps.bhaskarrajasthan.util.MediaActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Arrays;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class PinterestAdapterTest {

    private HttpServer server;
    private String imageUrl;
    /**
     * A real activity is needed as the adapter's context so row clicks can start activities
     * recorded in its shadow.
     */
    private final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final ListView list = new ListView(activity);

    @Before
    public void serveImage() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 200x100 image, so a width of 200 proves the served picture, not a placeholder, is
        // displayed.
        ImageIO.write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the OS pick a free port, and the backlog 0 uses the system default; the
        // chosen port is read back for imageUrl.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pin.png", exchange -> {
            // The exact length is sent before the body, so the response is not chunked.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        imageUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/pin.png";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private Pin pin(String type) {
        Pin pin = new Pin();
        pin.imageUrl = imageUrl;
        pin.type = type;
        pin.videoUrl = "https://example.com/video";
        pin.caption = "<b>Fort</b> at dusk";
        return pin;
    }

    private View row(int position) {
        // Positions 0 and 2 get data here, yet position 2 must still render as an ad, as
        // everyThirdRowIsAnAd checks.
        list.setAdapter(new PinterestAdapter(activity, Arrays.asList(pin("image"), pin("video"), pin("image"))));
        return list.getAdapter().getView(position, null, list);
    }

    /** Waits for Picasso and returns the width of the image shown, 200 once the pin's has loaded. */
    private static int loadedWidth(ImageView image) throws InterruptedException {
        // Up to 50 rounds, each a 50 ms real sleep plus 250 ms of idling on the paused main
        // looper, so a load that never finishes fails after about 2.5 s of real time with a width
        // other than 200.
        for (int i = 0; i < 50 && width(image) != 200; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        return width(image);
    }

    private static int width(ImageView image) {
        // Returns 0 for no drawable or a non-bitmap drawable, so it never throws while waiting.
        return image.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() : 0;
    }

    @Test
    public void pinRowShowsImageAndCaption() throws Exception {
        View row = row(0);
        ImageView photo = row.findViewById(R.id.photo);
        // Before loading, the photo holds a drawable 48 pixels wide, not the 200-pixel pin image.
        assertEquals(48, width(photo));
        assertEquals(200, loadedWidth(photo));

        TextView message = row.findViewById(R.id.message);
        // The caption is HTML, so the bold tags must be rendered away, leaving only "Fort at
        // dusk".
        assertEquals("Fort at dusk", message.getText().toString());
        assertEquals(16f, message.getTextSize(), 0f);

        Pin untitled = pin("image");
        untitled.caption = null;
        // The old row is passed as convertView, so message still points at the rebound TextView; a
        // null caption must give empty text, not "null".
        new PinterestAdapter(activity, Arrays.asList(untitled)).getView(0, row, list);
        assertEquals("", message.getText().toString());
    }

    @Test
    public void everyThirdRowIsAnAd() {
        // The third row, at position 2, must be an ad whose tag marks it.
        View ad = row(2);
        assertEquals("isAd", ad.getTag());
        assertTrue(((LinearLayout) ad.findViewById(R.id.adCont_pinterest)).getChildAt(0) instanceof NativeExpressAdView);
        // An ad view passed back as convertView for a pin row must not be reused as is; the
        // adapter must return a row that has a photo.
        assertTrue(list.getAdapter().getView(0, ad, list).findViewById(R.id.photo) instanceof ImageView);
    }

    @Test
    public void tappingImagePinOpensMediaViewerAndOtherPinOpensWebView() throws Exception {
        // Tapping an image pin must open MediaActivity, which then loads the same served image.
        row(0).findViewById(R.id.photo).performClick();
        Intent media = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaActivity.TYPE_IMG, media.getStringExtra(MediaActivity.TYPE));
        Activity viewer = Robolectric.buildActivity(MediaActivity.class, media).setup().get();
        assertEquals(200, loadedWidth((ImageView) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0)));

        // Row 1 is the "video" pin, so tapping it must open videoUrl in the app's web view.
        row(1).findViewById(R.id.photo).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/video", web.getStringExtra(WebviewActivity.URL));
    }

    @Test
    public void shareSendsTheStoreLinkAndTheImageAsJpeg() throws Exception {
        View row = row(0);
        // Waits for the image to load first, so the share has a bitmap to write.
        loadedWidth(row.findViewById(R.id.photo));
        row.findViewById(R.id.share).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        // The shared text must end with the store details path for this package.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.ps.bhaskarrajasthan"));
        File jpeg = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        try (DataInputStream jpegFile = new DataInputStream(new FileInputStream(jpeg))) {
            // 0xFFD8 is the JPEG start-of-image marker, read big-endian from the file's first two
            // bytes.
            assertEquals(0xFFD8, jpegFile.readUnsignedShort());
        }
    }
}
