// Stand-in for the OneSignal push SDK (see OneSignal): what an opened notification hands over.
package com.onesignal;

public class OSNotificationOpenResult {

    public OSNotification notification;
}
