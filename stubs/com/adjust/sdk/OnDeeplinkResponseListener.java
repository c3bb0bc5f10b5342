// Stand-in for the Adjust attribution SDK's OnDeeplinkResponseListener (the SDK is not served).
package com.adjust.sdk;

import android.net.Uri;

public interface OnDeeplinkResponseListener {
    boolean launchReceivedDeeplink(Uri deeplink);
}
