package app.holder;

/**
 * RxJava's way out of subscribeActual: an unexpected Throwable is thrown as a NullPointerException
 * with the given message, whose cause is the Throwable.
 */
public final class ThrowableHelper {
    private ThrowableHelper() {
    }

    public static NullPointerException wrap(Throwable error, String message, Throwable cause) {
        NullPointerException npe = new NullPointerException(message);
        npe.initCause(cause);
        return npe;
    }
}
