// Stands for Lottie's LottieResult (the release build's name TaskResult): a value, or the error.
package app.async;

public final class TaskResult {
    public final Object value;
    public final Throwable error;

    public TaskResult(Object value, Throwable error) {
        this.value = value;
        this.error = error;
    }
}
