// Stands for the Usercentrics SDK's dispatched task (the release build's name GridBinding; the SDK is not served): onResult and onError register what runs when it ends; no task runs here.
package tasks;

public class GridBinding {
    public Object resultHandler;
    public Object errorHandler;

    public GridBinding onResult(Object handler) {
        this.resultHandler = handler;
        return this;
    }

    public GridBinding onError(Object handler) {
        this.errorHandler = handler;
        return this;
    }
}
