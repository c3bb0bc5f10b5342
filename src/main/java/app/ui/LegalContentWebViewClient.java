/*
 * WebView client for the in-app legal content screen that decides how each link tapped in the page
 * is handled. URLs matching the base URL keep loading in the activity's own WebView. The two mg2
 * action URLs re-initialize the presenter's consent repository. App deep links, web links and mail
 * links are handed to the presenter's Navigator, and anything else is dropped. When a page
 * finishes loading, the activity switches to its content state and is marked as having data.
 */
package app.ui;

import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velvalix.app.LocalConfig;
import com.velvalix.app.ui.InAppLegalContentActivity;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.Navigator;
import app.presenter2.LegalContentPresenter;
import app.presenter2.MultiCallback2;
import app.shopping.ConsentManager;
import app.util3.TaggedHolder;

public final class LegalContentWebViewClient extends WebViewClient {
    public final String baseUrl;
    public final InAppLegalContentActivity activity;

    public LegalContentWebViewClient(String str, InAppLegalContentActivity inAppLegalContentActivity) {
        this.baseUrl = str;
        this.activity = inAppLegalContentActivity;
    }

    /**
     * Runs after the default handling. hasData is set to true and stays set for any later pages.
     */
    @Override
    public final void onPageFinished(WebView webView, String str) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        Intrinsics.checkNotNullParameter(str, "url");
        super.onPageFinished(webView, str);
        InAppLegalContentActivity inAppLegalContentActivity = this.activity;
        inAppLegalContentActivity.setStateContent();
        inAppLegalContentActivity.hasData = true;
    }

    /**
     * Every path that does not throw returns true, so the WebView never loads a URL on its own.
     * This method either reloads the URL explicitly or routes it elsewhere, and unmatched URLs are
     * dropped.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String urlStr) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(urlStr, "url");
        // Hf.k.q is called with the base URL and false; when it returns true, the link stays
        // inside this screen.
        if (Hf.k.q(urlStr, this.baseUrl, false)) {
            TaggedHolder contentBinding = this.activity.vb;
            // vb is checked before each use, and its second element is the WebView. If vb is
            // unset, the method throws instead of loading.
            if (contentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            ((WebView) contentBinding.second).setWebChromeClient(new WebChromeClient());
            TaggedHolder contentBinding2 = this.activity.vb;
            if (contentBinding2 != null) {
                ((WebView) contentBinding2.second).loadUrl(urlStr);
                return true;
            }
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        // Both tracking action URLs lead to the same call: the presenter's consent repository is
        // initialized with a MultiCallback2 of kind 11. An unset repository throws. The activate
        // branch falls through to the final return true.
        if (Hf.k.q(urlStr, "mg2://action-activate-tracking/", false)) {
            LegalContentPresenter legalContentPresenter = (LegalContentPresenter) this.activity.presenterDelegate.getPresenter();
            ConsentManager consentManager = legalContentPresenter.consentRepository;
            if (consentManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mUserConsentRepository");
                throw null;
            }
            consentManager.initialize(new MultiCallback2(11, legalContentPresenter));
        } else {
            if (Hf.k.q(urlStr, "mg2://action-deactivate-tracking/", false)) {
                LegalContentPresenter legalContentPresenter2 = (LegalContentPresenter) this.activity.presenterDelegate.getPresenter();
                ConsentManager consentManager2 = legalContentPresenter2.consentRepository;
                if (consentManager2 != null) {
                    consentManager2.initialize(new MultiCallback2(11, legalContentPresenter2));
                    return true;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mUserConsentRepository");
                throw null;
            }
            // This check runs only after the mg2 cases. The parsed URI goes to handleDeepLink with
            // the source label Imprint page.
            if (kotlin.text.StringsKt.startsWith(urlStr, "velvalix://", false)) {
                LegalContentPresenter legalContentPresenter3 = (LegalContentPresenter) this.activity.presenterDelegate.getPresenter();
                legalContentPresenter3.getClass();
                Navigator navigator = legalContentPresenter3.navigator;
                Object target = legalContentPresenter3.view;
                Uri uri = Uri.parse(urlStr);
                Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
                navigator.handleDeepLink(target, uri, "Imprint page");
            } else if (kotlin.text.StringsKt.startsWith(urlStr, "http://", false) || kotlin.text.StringsKt.startsWith(urlStr, "https://", false)) {
                LegalContentPresenter legalContentPresenter4 = (LegalContentPresenter) this.activity.presenterDelegate.getPresenter();
                legalContentPresenter4.getClass();
                Navigator navigator3 = legalContentPresenter4.navigator;
                Intrinsics.checkNotNullExpressionValue(navigator3, "mNavigationManager");
                Navigator.openCustomTab(navigator3, legalContentPresenter4.view, urlStr);
            } else if (kotlin.text.StringsKt.startsWith(urlStr, "mailto:", false)) {
                LegalContentPresenter legalContentPresenter5 = (LegalContentPresenter) this.activity.presenterDelegate.getPresenter();
                legalContentPresenter5.getClass();
                try {
                    Navigator navigator2 = legalContentPresenter5.navigator;
                    Object target2 = legalContentPresenter5.view;
                    Locale DEFAULT_LOCALE = LocalConfig.DEFAULT_LOCALE;
                    Intrinsics.checkNotNullExpressionValue(DEFAULT_LOCALE, "DEFAULT_LOCALE");
                    String strToLowerCase = urlStr.toLowerCase(DEFAULT_LOCALE);
                    Intrinsics.checkNotNullExpressionValue(strToLowerCase, "toLowerCase(...)");
                    // strip the scheme to get the bare address
                    String address = kotlin.text.StringsKt.replace(strToLowerCase, "mailto:", "", false);
                    navigator2.getClass();
                    Navigator.openEmail(target2, address);
                } catch (Exception e) {
                    d2.d_2 logger = ch.a_2.a;
                    Object[] args = new Object[0];
                    logger.getClass();
                    d2.d_2.v(args);
                }
            }
        }
        return true;
    }
}
