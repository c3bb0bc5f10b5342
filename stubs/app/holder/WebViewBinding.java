// Stands for Airship's web view environment (not served): a web view and its client.
package app.holder;

public class WebViewBinding {
    public Object webView;
    public Object client;
}
