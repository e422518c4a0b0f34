// Stand-in for the OneSignal push SDK (see OneSignal): a notification's content.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {

    public JSONObject additionalData;
}
