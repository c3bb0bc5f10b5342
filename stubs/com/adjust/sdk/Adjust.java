// Stand-in for the Adjust attribution SDK (com.adjust.sdk.Adjust; not served): a device the attribution service never answers.
// Events are kept on the device while the SDK runs; no adid or attribution ever arrives.
package com.adjust.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class Adjust {
    private static AdjustConfig config;
    private static boolean resumed;
    private static String pushToken;
    private static final List<Object> pending = new ArrayList<>();

    private Adjust() {
    }

    public static synchronized void onCreate(AdjustConfig adjustConfig) {
        if (config == null && adjustConfig != null && adjustConfig.isValid()) {
            config = adjustConfig;
        }
    }

    public static synchronized void onResume() {
        resumed = config != null;
    }

    public static synchronized void onPause() {
        resumed = false;
    }

    public static synchronized void trackEvent(AdjustEvent event) {
        if (config != null && event != null && event.eventToken != null) {
            pending.add(event);
        }
    }

    public static synchronized void trackThirdPartySharing(AdjustThirdPartySharing sharing) {
        if (sharing != null) {
            pending.add(sharing);
        }
    }

    public static synchronized void setPushToken(String token, Context context) {
        pushToken = token;
    }

    public static String getAdid() {
        return null;
    }

    public static AdjustAttribution getAttribution() {
        return null;
    }
}
