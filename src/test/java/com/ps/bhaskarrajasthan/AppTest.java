/*
 * Robolectric tests for the app's start, push-notification routing and menu configuration.
 * Notifications are injected through the OneSignal stub's openNotification, which calls whatever
 * handler was stored by init(), so App must have initialised OneSignal when Robolectric created
 * it. Each test then reads the activity it started from the application's shadow queue. The shown
 * helper is public so FavRedTest can reuse it to read what a screen displays.
 */
package com.ps.bhaskarrajasthan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;
import com.ps.bhaskarrajasthan.drawer.SimpleMenu;
import com.ps.bhaskarrajasthan.providers.web.WebviewActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The text that a screen shows, or the page that its web view loaded. */
    public static String shown(Activity screen) {
        // Assumes the screen set one view as its content; any view other than a WebView or
        // TextView makes the cast throw ClassCastException.
        View view = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        return view instanceof WebView ? shadowOf((WebView) view).getLastLoadedUrl()
                : ((TextView) view).getText().toString();
    }

    /**
     * Builds the nested notification objects by hand through their public fields; data may be null
     * to model a payload without extra data.
     */
    private static OSNotificationOpenResult opened(JSONObject data, boolean inFocus) {
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = new OSNotification();
        result.notification.payload = new OSNotificationPayload();
        result.notification.payload.additionalData = data;
        result.notification.isAppInFocus = inFocus;
        return result;
    }

    @Test
    public void startOpensTheLauncherOnTheAppName() {
        // Confirms Robolectric created the manifest's application class, App, before the launcher
        // lookup.
        assertTrue(app instanceof App);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        // setup() runs create, start and resume, so onCreate has built the TextView before shown
        // reads it.
        assertEquals("Bhaskar Rajasthan", shown(Robolectric.buildActivity(MainActivity.class, launcher).setup().get()));
    }

    @Test
    public void notificationWithUrlOpensItInTheAppWebView() throws Exception {
        // Out of focus with a "url" entry, so the handler must open that URL inside the app.
        OneSignal.openNotification(opened(new JSONObject().put("url", "https://example.com/news"), false));

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());
        // With a default of true, this fails when the extra is missing, so the handler must set
        // OPEN_EXTERNAL to false explicitly.
        assertFalse(intent.getBooleanExtra(WebviewActivity.OPEN_EXTERNAL, true));
        // NEW_TASK is needed because the start goes through the application context, not an
        // activity.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("https://example.com/news", shown(Robolectric.buildActivity(WebviewActivity.class, intent).setup().get()));
    }

    @Test
    public void notificationWithoutUrlBringsMainForwardOnlyOutOfFocus() throws Exception {
        // In focus and without a url, nothing may start.
        OneSignal.openNotification(opened(new JSONObject().put("title", "News"), true));
        assertNull(shadowOf(app).getNextStartedActivity());

        // Null data out of focus must bring MainActivity forward.
        OneSignal.openNotification(opened(null, false));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A result with no notification at all must start nothing, so the handler has to tolerate
        // a null notification.
        OneSignal.openNotification(new OSNotificationOpenResult());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void hardCodedMenuConfigReportsNotLoaded() {
        // Starts as true, so the test passes only if the callback runs synchronously and reports
        // false.
        boolean[] loaded = {true};
        Config.configureMenu(new SimpleMenu(), success -> loaded[0] = success);
        assertFalse(loaded[0]);
    }
}
