package app.tasks;

import com.velvalix.app.ui.InStoreCashbackSubsequentBookingActivity;

/**
 * Runs on the UI thread after an attachment was added to a cashback support request (kind 2): the
 * attachment rows, the remaining size note and the submit button of the screen are brought up to
 * date. attachment is the one just added.
 */
public final class AttachmentUpdateRunnable implements Runnable {
    public final InStoreCashbackSubsequentBookingActivity activity;
    public final Object attachment;
    public final long remainingBytes;
    public final int kind;

    public AttachmentUpdateRunnable(InStoreCashbackSubsequentBookingActivity activity, Object attachment, long remainingBytes, int kind) {
        this.activity = activity;
        this.attachment = attachment;
        this.remainingBytes = remainingBytes;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.updateAttachmentViews();
        activity.showTotalFileSize(remainingBytes);
        activity.updateSubmitButton();
    }
}
