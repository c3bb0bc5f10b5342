// Stand-in for the Airship SDK (AirshipWebView; the SDK is not served): a plain WebView.
package com.urbanairship.webkit;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AirshipWebView extends WebView {
    /** Loads the url. */
    public static void b(AirshipWebView view, String url) {
        view.loadUrl(url);
    }

    public AirshipWebView(Context context) {
        super(context);
    }

    public AirshipWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
