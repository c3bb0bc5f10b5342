// Stands for the completion callback of an action run from an Airship web page (the SDK is not served): it would finish the page's action call.
package app.holder;

public class ActionCallback {
    public final Object owner;
    public final String actionName;
    public final webbridge.WebViewJsRunner runner;
    public final String callbackName;
    public ActionCallback(Object owner, String actionName, webbridge.WebViewJsRunner runner, String callbackName) {
        this.owner = owner; this.actionName = actionName; this.runner = runner; this.callbackName = callbackName;
    }
}
