/*
 * Reveals a web view only after a page finishes loading without error; otherwise it reposts a
 * retry action with a growing delay. onReceivedError sets hasError. The next onPageFinished then
 * either schedules the retry on the view or shows the view and hides the progress bar, and it
 * always clears the flag for the next attempt. Both kinds behave the same and differ only in which
 * runnable type retryAction is cast to.
 */
package app.ui.helpers;

import runnables.RetryRunnable2;
import tasks.RetryRunnable;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public final class RetryWebViewClient extends WebViewClient {
    public final ProgressBar progressBar;
    public final Runnable retryAction;
    /**
     * Starts at 1000 ms and doubles after each failed load, so retries wait 1, 2, 4, 8 seconds and
     * so on. Nothing in this class resets it after a successful load.
     */
    public long retryDelayMs;
    public final int kind;

    /**
     * Set by any resource error reported for the current load, and cleared at the end of every
     * onPageFinished.
     */
    public boolean hasError;

    public RetryWebViewClient(Runnable retryAction, ProgressBar progressBar, int kind) {
        this.kind = kind;
        this.progressBar = progressBar;
        this.retryAction = retryAction;
        retryDelayMs = 1000L;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {

        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                super.onPageFinished(view, url);
                if (hasError) {
                    // Kind 0 requires retryAction to be a RetryRunnable; any other kind requires a
                    // RetryRunnable2, or the cast throws here.
                    view.postDelayed((RetryRunnable) retryAction, retryDelayMs);
                    retryDelayMs *= 2L;
                } else {
                    view.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
                hasError = false;
                break;
            default:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                super.onPageFinished(view, url);
                if (hasError) {
                    view.postDelayed((RetryRunnable2) retryAction, retryDelayMs);
                    retryDelayMs *= 2L;
                } else {
                    view.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
                hasError = false;
                break;
        }


    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(webResourceRequest, "request");
                Intrinsics.checkNotNullParameter(webResourceError, "error");
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                hasError = true;
                break;
            default:
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(webResourceRequest, "request");
                Intrinsics.checkNotNullParameter(webResourceError, "error");
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                hasError = true;
                break;
        }
    }
}
