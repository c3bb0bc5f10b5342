package common;

import app.ui.ProgressDialogHelper;

/**
 * Work posted to run after a delay; kind selects what is done for target. The one kind in use (18) closes the
 * progress dialog of a ProgressDialogHelper once its message has been shown long enough.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((ProgressDialogHelper) target).dismissDialog();
    }
}
