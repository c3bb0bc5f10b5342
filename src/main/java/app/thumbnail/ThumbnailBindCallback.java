package app.thumbnail;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Load callback of a list thumbnail: once the image has loaded, the given action runs (for a
 * teaser list, the retry of a pending callback). A failed load runs nothing.
 */
public final class ThumbnailBindCallback implements ya.g_2 {
    public final View view;
    public final int position;
    public final Function0 onLoaded;
    public final int kind;
    public boolean loaded;

    public ThumbnailBindCallback(View view, int position, Function0 onLoaded, int kind) {
        this.view = view;
        this.position = position;
        this.onLoaded = onLoaded;
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        this.loaded = true;
        onLoaded.invoke();
    }

    @Override
    public void onError(Exception e) {
        this.loaded = false;
    }
}
