// Stand-in for the OneSignal push SDK, which is served only as an AAR whose dependencies are not
// served. It registers with no push service: init() keeps the handler, and openNotification hands
// it an opened notification as the push service would.
package com.onesignal;

import android.content.Context;

public class OneSignal {

    private static NotificationOpenedHandler notificationOpenedHandler;

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    /**
     * The context is ignored here, unlike OneSignal's startInit, which uses it to set up the SDK.
     */
    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static void openNotification(OSNotificationOpenResult result) {
        notificationOpenedHandler.notificationOpened(result);
    }

    public static class Builder {

        private NotificationOpenedHandler handler;

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        public void init() {
            notificationOpenedHandler = handler;
        }
    }
}
