package errors;

/**
 * An internal failure: a case that no branch handles (named by its code), or a failure of a
 * background task, wrapped.
 */
public final class IllegalStateFactory extends IllegalStateException {
    public IllegalStateFactory(int code) {
        super("No branch handles case " + code);
    }

    public IllegalStateFactory(Throwable cause) {
        super(cause);
    }
}
