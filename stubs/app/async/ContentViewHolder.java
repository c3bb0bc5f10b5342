// Stands for Lottie's LottieDrawable as its async progress update sees it (the release build's name ContentViewHolder): the lock around progress updates, the layer to move, and the animator that gives the progress.
package app.async;

import java.util.concurrent.Semaphore;

import app.layers.ProgressTarget;

public class ContentViewHolder {
    public interface ProgressSource {
        Object getValue();
    }

    public final Semaphore progressLock = new Semaphore(1);
    public ProgressTarget progressTarget;
    public ProgressSource source;
}
