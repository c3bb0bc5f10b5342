// Stand-in for the Airship SDK's FCM integration (AirshipFirebaseIntegration; the SDK is not served): no push is handled here.
package com.urbanairship.push.fcm;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public class AirshipFirebaseIntegration {
    /** processMessageSync: without the SDK there is no Airship push to display. */
    public static void processMessageSync(Context context, RemoteMessage message) {
    }
}
