// Stands for Airship's JavaScript runner of a web view (not served): the web view it runs in.
package webbridge;

public class WebViewJsRunner {
    public final java.lang.ref.WeakReference<android.webkit.WebView> webViewReference;
    public WebViewJsRunner(android.webkit.WebView webView) { this.webViewReference = new java.lang.ref.WeakReference<>(webView); }
}
