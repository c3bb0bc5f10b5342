package app.callbacks;

/**
 * Told of a successful result.
 */
public interface OnSuccessListener {
    void onSuccess(Object value);
}
