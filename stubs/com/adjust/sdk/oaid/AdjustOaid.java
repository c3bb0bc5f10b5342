// Stand-in for the Adjust OAID plugin (com.adjust.sdk.oaid.AdjustOaid; not served): a device without an OAID provider.
package com.adjust.sdk.oaid;

import android.content.Context;

public final class AdjustOaid {
    private static boolean read;

    private AdjustOaid() {
    }

    public static void readOaid(Context context) {
        read = true;
    }

}
