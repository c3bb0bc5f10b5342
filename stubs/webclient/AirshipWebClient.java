// Stands for Airship's AirshipWebViewClient (not served): close listeners and commands of its web pages.
package webclient;

public class AirshipWebClient extends android.webkit.WebViewClient {
    public final java.util.concurrent.CopyOnWriteArrayList<Object> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    public void onCommand(android.webkit.WebView webView, String command, android.net.Uri uri) { }
}
