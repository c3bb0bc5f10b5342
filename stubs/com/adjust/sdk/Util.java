// Stand-in for the Adjust attribution SDK's Util (the SDK is not served): tells Adjust's silent uninstall-detection pushes apart.
package com.adjust.sdk;

import java.util.Map;

public final class Util {
    private Util() {
    }

    public static boolean isAdjustUninstallDetectionPayload(Map<String, String> payload) {
        return payload != null && payload.size() == 1 && "uninstall".equals(payload.get("adjust_purpose"));
    }
}
