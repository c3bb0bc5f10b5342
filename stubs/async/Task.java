// Stands for the consent SDK's task (the SDK is not served): a finished job, its result or its error, handed to the listeners.
package async;

import kotlin.jvm.functions.Function1;

public class Task {
    private final Object result;
    private final Throwable error;

    private Task(Object result, Throwable error) {
        this.result = result;
        this.error = error;
    }

    public static Task succeeded(Object result) {
        return new Task(result, null);
    }

    public static Task failed(Throwable error) {
        return new Task(null, error);
    }

    public Task onSuccess(Function1 listener) {
        if (error == null) {
            listener.invoke(result);
        }
        return this;
    }

    public Task onFailure(Function1 listener) {
        if (error != null) {
            listener.invoke(error);
        }
        return this;
    }
}
