// Stands for the consent SDK's dispatcher (not served): where its work runs; dispatch hands it a request.
package dispatch;

public class Dispatcher {
    /** Hands a request to the SDK's worker; no worker runs here, so the task never ends. */
    public tasks.GridBinding dispatch(Object request) {
        return new tasks.GridBinding();
    }

    /** Posts a callback to the SDK's worker: it runs at once here. */
    public void post(Runnable callback) {
        callback.run();
    }
}
