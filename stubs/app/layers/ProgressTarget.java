// Stands for Lottie's composition layer as the drawable drives it (the release build's name ProgressTarget): setProgress moves the animation to a progress.
package app.layers;

public interface ProgressTarget {
    void setProgress(Object progress);
}
