/*
 * Binds a WebViewGenActivity's mWebView field to the web view with id webView, throwing if the
 * layout lacks it, and clears the field again on unbind.
 */
package com.velvalix.app.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class WebViewGenActivity_ViewBinding implements Unbinder {

    private WebViewGenActivity target;

    public WebViewGenActivity_ViewBinding(WebViewGenActivity target, View view) {
        this.target = target;
        target.mWebView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        WebViewGenActivity target = this.target;
        // A second unbind call throws, because the first one nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mWebView = null;
    }
}
