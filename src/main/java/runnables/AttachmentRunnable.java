package runnables;

import com.velvalix.app.model.SupportTicketAttachment;
import com.velvalix.app.ui.FeedbackActivity;
import com.velvalix.app.ui.InStoreCashbackSubsequentBookingActivity;

/**
 * Shows an attachment that a form accepted, on the UI thread: the attachment views are redrawn
 * from the presenter's list and the screen learns the byte budget left. kind picks the screen:
 * 1 the feedback form, any other the in-store cashback form (whose submit button then counts the
 * receipt, as on a removal).
 */
public final class AttachmentRunnable implements Runnable {
    public final Object activity;
    public final SupportTicketAttachment attachment;
    public final long remainingAttachmentBytes;
    public final int kind;

    public AttachmentRunnable(Object activity, SupportTicketAttachment attachment, long remainingAttachmentBytes, int kind) {
        this.activity = activity;
        this.attachment = attachment;
        this.remainingAttachmentBytes = remainingAttachmentBytes;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                FeedbackActivity feedbackActivity = (FeedbackActivity) activity;
                feedbackActivity.updateAttachmentViews();
                feedbackActivity.updateFileSizeNote(remainingAttachmentBytes);
                return;
            }
            default: {
                InStoreCashbackSubsequentBookingActivity bookingActivity = (InStoreCashbackSubsequentBookingActivity) activity;
                bookingActivity.updateAttachmentViews();
                bookingActivity.showTotalFileSize(remainingAttachmentBytes);
                bookingActivity.updateSubmitButton();
            }
        }
    }
}
