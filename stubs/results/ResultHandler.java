// Stands for a Usercentrics SDK failure handler (the SDK is not served): hands a failure to the callback given.
package results;

public final class ResultHandler {
    public final int kind;
    public final Object callback;

    public ResultHandler(int kind, Object callback) {
        this.kind = kind;
        this.callback = callback;
    }
}
