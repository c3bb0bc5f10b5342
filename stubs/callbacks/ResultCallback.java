// Stands for Guava's FutureCallback, untyped: told of a future's value or of its failure.
package callbacks;

public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
