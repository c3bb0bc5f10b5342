package imageload;

/** Told when an image load succeeds or fails. */
public interface ImageLoadCallback {
    void onSuccess();

    void onError(Exception e);
}
