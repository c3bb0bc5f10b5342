/*
 * Shows legal content in a WebView below a toolbar. createContentView inflates a TaggedHolder
 * whose first value is the LinearLayout root and whose second is the WebView; it also locks phones
 * to portrait and sets a blank toolbar title. loadLegalPage then sets the real title, enables DOM
 * storage, database and JavaScript, loads the url and installs a LegalContentWebViewClient.
 * loadLegalPage needs createContentView to have run first, or it throws an uninitialised-property
 * error for vb.
 */
package com.velvalix.app.ui;

import annotations.ViewModelBinding;

import app.presenter2.LegalContentPresenter;

import app.ui.LegalContentWebViewClient;
import app.ui.IntentProvider3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import presentation.StatefulActivity;

import app.support.ToolbarSupport;

import app.util3.TaggedHolder;

import kotlin.jvm.internal.Intrinsics;

@ViewModelBinding(value = LegalContentPresenter.class)
public final class InAppLegalContentActivity extends StatefulActivity implements IntentProvider3
{
    public TaggedHolder vb;

    @Override
    public final View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        vb = TaggedHolder.inflate(layoutInflater, viewGroup);
        // setRequestedOrientation(1) locks the screen to portrait only when the width is not
        // tablet-wide.
        if (!isTabletWidth()) {
            setRequestedOrientation(1);
        }
        // A single space keeps the title blank until loadLegalPage sets one.
        ToolbarSupport.setUpToolbar(this, " ", false);
        TaggedHolder webViewContainerBinding2 = vb;
        if (webViewContainerBinding2 != null) {
            LinearLayout root = (LinearLayout) webViewContainerBinding2.first;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return (View) root;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
    }

    /**
     * s is the url to load and s2 the toolbar title; the title step is skipped when the activity
     * has no support action bar.
     */
    public final void loadLegalPage(final String s, final String s2) {
        if (this.getSupportActionBar() != null) {
            androidx.appcompat.app.ActionBar supportActionBar = this.getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar);
            supportActionBar.setTitle(s2);
        }
        TaggedHolder binding = this.vb;
        if (binding != null) {
            // The settings are changed before loadUrl, so the first load already runs with them.
            final WebSettings settings = ((WebView) binding.second).getSettings();
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            final TaggedHolder webViewContainerBinding2 = this.vb;
            if (webViewContainerBinding2 != null) {
                ((WebView) webViewContainerBinding2.second).loadUrl(s);
                final TaggedHolder webViewContainerBinding3 = this.vb;
                if (webViewContainerBinding3 != null) {
                    // The client gets the same url s and this activity, and is installed right
                    // after loadUrl is called.
                    LegalContentWebViewClient webViewClient = new LegalContentWebViewClient(s, this);
                    ((WebView) webViewContainerBinding3.second).setWebViewClient(webViewClient);
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
    }
}
