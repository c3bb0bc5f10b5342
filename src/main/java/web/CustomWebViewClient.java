package web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import presentation.StatefulActivity;

/**
 * The WebView client of the generic web view screen: web pages load in the view, and the screen
 * shows its content once a page has finished; links of other schemes (mail, phone, store) go to
 * the app that handles them.
 */
public final class CustomWebViewClient extends WebViewClient {
    public final StatefulActivity activity;

    public CustomWebViewClient(StatefulActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException ignored) {
            // nothing on the device handles the link: the page stays as it is
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.setStateContent();
    }
}
