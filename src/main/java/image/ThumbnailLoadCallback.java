package image;

import android.view.View;

/**
 * Told by the image loader when a list thumbnail has loaded or failed; kind 8 is the thumbnail of
 * an item at a list position; loaded tells whether its image is there.
 */
public final class ThumbnailLoadCallback implements ya.g_2 {
    public final int position;
    public final int kind;
    public final View view;
    public boolean loaded;

    public ThumbnailLoadCallback(int position, int kind, View view) {
        this.position = position;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onSuccess() {
        this.loaded = true;
    }

    @Override
    public void onError(Exception e) {
        this.loaded = false;
    }
}
