/*
 * Application subclass that starts crash reporting and push notifications when the process starts,
 * and routes taps on notifications. If the payload carries a url, the tap opens it in the in-app
 * web view. Otherwise the main screen is brought up, but only when the app was not in the
 * foreground.
 */
package com.ps.bhaskarrajasthan;

import android.app.Application;
import android.content.Intent;

import com.crittercism.app.Crittercism;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.ps.bhaskarrajasthan.providers.web.WebviewActivity;

import org.json.JSONObject;

public class App extends Application {


    @Override
    public void onCreate() {
        super.onCreate();

        //crittercism
        Crittercism.initialize(this, "YOUR_CRITTERCISM_APP_ID");

        //init onesignal
        OneSignal.startInit(this).setNotificationOpenedHandler(new NotificationHandler()).init();
    }


    class NotificationHandler implements OneSignal.NotificationOpenedHandler {

        @Override
        public void notificationOpened(OSNotificationOpenResult result) {

            String url;

            try {
                JSONObject data = result.notification.payload.additionalData;
                // optString with a null fallback gives null when the key is absent, so a payload
                // without a url falls through to the main-screen branch.
                url = data != null ? data.optString("url", null) : null;

                if (url != null) {
                    Intent browserIntent = new Intent(App.this, WebviewActivity.class);
                    // Starting an activity from the application context needs
                    // FLAG_ACTIVITY_NEW_TASK, and REORDER_TO_FRONT brings an existing instance
                    // forward instead of stacking another.
                    browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    browserIntent.putExtra(WebviewActivity.OPEN_EXTERNAL, false);
                    browserIntent.putExtra(WebviewActivity.URL, result.notification.payload.additionalData.getString("url"));
                    startActivity(browserIntent);

                } else if (!result.notification.isAppInFocus) {

                    // Reached only when there is no url; when the app is already in focus nothing
                    // is started.
                    Intent mainIntent = new Intent(App.this, MainActivity.class);
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(mainIntent);
                }
            } catch (Throwable t) {
                // Any failure, including a payload read error, is only logged, so handling a tap
                // cannot crash the app.
                t.printStackTrace();
            }
        }
    }
}
