package handlers;

import android.content.DialogInterface;

import app.listener.CancelAction;

/**
 * The cancel listener of a material dialog (the builder's cancel slot): a cancelled dialog runs
 * the target's cancel action. Every mode (1: the Seven Pass info dialog) does the same.
 */
public final class ModeListener implements DialogInterface.OnCancelListener {
    public final int mode;
    public final Object target;

    public ModeListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        ((CancelAction) target).onCancel();
    }
}
