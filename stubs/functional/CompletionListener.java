// Stands for a no-argument completion callback of the release build's merged lambdas; it also serves as an image-loaded listener (onLoaded hands on to onComplete).
package functional;

import events.OnLoadedListener;

public interface CompletionListener extends OnLoadedListener {
    void onComplete();

    @Override
    default void onLoaded() {
        onComplete();
    }
}
