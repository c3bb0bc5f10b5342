package helpers;

/**
 * Base of the helpers that keep one dialog of a screen and can dismiss it.
 */
public abstract class DialogHelper {
    public abstract void dismissDialog();
}
