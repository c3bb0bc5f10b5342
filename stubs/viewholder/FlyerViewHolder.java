// Stands for AndroidX concurrent-futures' CallbackToFutureAdapter.Completer (the release build's name viewholder.FlyerViewHolder): the side that completes a future once, with a value or a failure.
package viewholder;

public class FlyerViewHolder {
    public Object value;
    public Throwable failure;
    private boolean done;

    public synchronized boolean set(Object value) {
        if (done) return false;
        this.value = value;
        done = true;
        return true;
    }

    public synchronized boolean setException(Throwable failure) {
        if (done) return false;
        this.failure = failure;
        done = true;
        return true;
    }
}
