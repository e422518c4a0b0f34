// Stand-in for the OneSignal push SDK (see OneSignal): a received notification.
package com.onesignal;

public class OSNotification {

    public OSNotificationPayload payload;
    public boolean isAppInFocus;
}
