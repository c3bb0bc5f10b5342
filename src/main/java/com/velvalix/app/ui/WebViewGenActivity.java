/*
 * Shows a web page in a WebView held by a TaggedHolder, with the URL and the toolbar and menu
 * choices read from the launching intent's extras. createContentView reads those extras and sets
 * up the toolbar, and loadWebPage applies the WebView settings, loads targetUrl and attaches a
 * CustomWebViewClient. Back presses and the two menu items move through the WebView's history,
 * finishing the activity when there is nothing to go back to.
 */
package com.velvalix.app.ui;

import annotations.ViewModelBinding;

import app.presenter2.WebViewPresenter;

import web.CustomWebViewClient;

import app.ui.ActionListenerMarker;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import presentation.StatefulActivity;

import app.support.ToolbarSupport;

import app.util3.TaggedHolder;

import androidx.appcompat.app.ActionBar;

import kotlin.jvm.internal.Intrinsics;

@ViewModelBinding(WebViewPresenter.class)
public final class WebViewGenActivity extends StatefulActivity implements ActionListenerMarker {
    /**
     * Holds the inflated views: first is the root LinearLayout and second the WebView. It is null
     * until createContentView runs.
     */
    public TaggedHolder binding;
    /**
     * Without extras these flags keep their default false, so the toolbar is hidden and no menu is
     * inflated; with extras, a missing key reads as true.
     */
    public boolean showNavigation;
    public boolean showToolbar;
    /**
     * Stays null when the extras or the "target_url" key are missing, and then loadWebPage loads
     * nothing.
     */
    public String targetUrl;
    public static final int START_VALUE = 0;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(container, "container");
        this.binding = TaggedHolder.inflate(inflater, container);
        // Portrait (1) is requested only when isTabletWidth() is false, so wider screens may
        // rotate.
        if (!isTabletWidth()) {
            setRequestedOrientation(1);
        }

        BaseBundle extras = getIntent().getExtras();
        if (extras != null) {
            this.targetUrl = extras.getString("target_url");
            this.showNavigation = extras.getBoolean("show_navigation", true);
            this.showToolbar = extras.getBoolean("show_toolbar", true);
        }

        ToolbarSupport.setUpToolbar(this, null, false);
        // hide() runs only when an action bar exists and showToolbar is false; for example, extras
        // with "show_toolbar" set to false hide it.
        if (getSupportActionBar() != null && !this.showToolbar) {
            ActionBar supportActionBar = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar);

            supportActionBar.hide();
        }

        TaggedHolder bVar = this.binding;
        if (bVar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        LinearLayout root = (LinearLayout) bVar.first;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }


    /**
     * Needs createContentView to have run first, or it throws under the name "vb".
     */
    public final void loadWebPage() {
        TaggedHolder bVar = this.binding;
        if (bVar != null) {

            WebView webView = (WebView)bVar.second;
            WebSettings settings = webView.getSettings();
            Intrinsics.checkNotNullExpressionValue(settings, "getSettings(...)");
            // DOM storage, database, JavaScript and window opening by script are all turned on
            // before any load.
            settings.setDomStorageEnabled(true);

            settings.setDatabaseEnabled(true);

            settings.setJavaScriptEnabled(true);

            settings.setJavaScriptCanOpenWindowsAutomatically(true);

            // Mode 2 is WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE.
            settings.setMixedContentMode(2);

            String str = this.targetUrl;
            if (!(str == null)) {
                TaggedHolder bVar2 = this.binding;
                if (bVar2 != null) {

                    Intrinsics.checkNotNull(str);

                    ((WebView) bVar2.second).loadUrl(str);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        // The CustomWebViewClient is attached after loadUrl is issued, and also when targetUrl is
        // null.
        TaggedHolder bVar3 = this.binding;
        if (bVar3 != null) {

            WebView webView = (WebView) bVar3.second;
            webView.setWebViewClient(new CustomWebViewClient(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
    }

    /**
     * Goes back one page when the WebView has history; otherwise finish() is called.
     * super.onBackPressed() is never called here.
     */
    @Override
    public void onBackPressed() {
        TaggedHolder bVar = this.binding;
        if (bVar != null) {
            WebView webView = (WebView) bVar.second;
            if (webView.canGoBack()) {
                TaggedHolder bVar2 = this.binding;
                if (bVar2 != null) {
                    WebView webView2 = (WebView) bVar2.second;
                    webView2.goBack();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
            } else {
                finish();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // The menu is inflated only when both showNavigation and showToolbar are true, yet true is
        // returned either way.
        if (this.showNavigation && this.showToolbar) {
            getMenuInflater().inflate(2131689496, menu);

        }
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        int itemId = menuItem.getItemId();
        // This item acts like the back key: one page back if possible, else finish().
        if (itemId == 2131361851) {
            TaggedHolder bVar = this.binding;
            if (bVar != null) {

                WebView webView = (WebView)bVar.second;
                if (webView.canGoBack()) {
                    TaggedHolder bVar2 = this.binding;
                    if (bVar2 != null) {

                        WebView webView2 = (WebView)bVar2.second;
                        webView2.goBack();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                } else {
                    finish();
                }

            } else {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            return true;
        }
        // Any id other than these two goes to super; the other one moves the WebView forward and
        // returns true.
        if (itemId != 2131361874) {
            return super.onOptionsItemSelected(menuItem);
        }

        TaggedHolder bVar = this.binding;
        if (bVar != null) {
            WebView webView = (WebView) bVar.second;
            webView.goForward();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }

        return true;
    }

}
