// Stands for the push SDK's result callback of a processed notification intent (the release build's name app.airship.deeplink.ResultCallback).
package app.airship.deeplink;

public interface ResultCallback {
    void onResult(Object result);
}
