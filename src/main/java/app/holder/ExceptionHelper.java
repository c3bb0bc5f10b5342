package app.holder;

/** The name some callers use for {@link ThrowableHelper#wrap}. */
public final class ExceptionHelper {
    private ExceptionHelper() {
    }

    public static NullPointerException newNullPointerException(Throwable error, String message, Throwable cause) {
        return ThrowableHelper.wrap(error, message, cause);
    }
}
