package app.tasks;

import android.widget.LinearLayout;

import app.presenter2.InStoreCashbackPresenter;
import app.ui.CashbackAttachmentCallback;
import com.velvalix.app.model.SupportTicketAttachment;
import com.velvalix.app.ui.InStoreCashbackSubsequentBookingActivity;
import runnables.AttachmentRunnable;

/**
 * Runs on the UI thread after an attachment was restored to a cashback support request (kind 2):
 * its row is added to the form's attachment list, and the attachment controls, the remaining size
 * note and the submit button of the screen are brought up to date. attachment is the one just
 * added.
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
        AttachmentRunnable.addRow(activity, (LinearLayout) activity.binding.attachmentContainer,
                ((InStoreCashbackPresenter) activity.presenterHolder.getPresenter()).apiClient,
                (SupportTicketAttachment) attachment, new CashbackAttachmentCallback(activity, 0));
        activity.updateAttachmentViews();
        activity.showTotalFileSize(remainingBytes);
        activity.updateSubmitButton();
    }
}
