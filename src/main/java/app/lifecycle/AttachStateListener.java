package app.lifecycle;

import android.view.View;

/**
 * Runs its task when the view is attached to a window (mode 0); detaching does nothing.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final int mode;
    public final Runnable task;

    public AttachStateListener(int mode, Runnable task) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        if (mode == 0) {
            task.run();
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
