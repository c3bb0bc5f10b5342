/*
 * Looks up the required WebView by id in source and stores it on the activity; unbind clears it
 * and throws if called a second time.
 */
package com.velvalix.app.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class InAppLegalContentActivity_ViewBinding implements Unbinder {
  private InAppLegalContentActivity target;

  public InAppLegalContentActivity_ViewBinding(InAppLegalContentActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    InAppLegalContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.mWebView = null;
  }
}
