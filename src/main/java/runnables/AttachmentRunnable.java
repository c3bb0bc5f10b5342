package runnables;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.LinearLayout;

import app.network.ApiClient;
import app.presenter2.FeedbackPresenter;
import app.presenter2.InStoreCashbackPresenter;
import app.ui.CashbackAttachmentCallback;
import app.ui.FeedbackActionHandler;
import app.ui.SupportTicketAttachmentView;
import callbacks.PairCallback;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.model.SupportTicketAttachment;
import com.velvalix.app.ui.FeedbackActivity;
import com.velvalix.app.ui.InStoreCashbackSubsequentBookingActivity;

/**
 * Shows an attachment that a form accepted, on the UI thread: its row is added to the form's
 * attachment list, the attachment views are redrawn from the presenter's list and the screen
 * learns the byte budget left. kind picks the screen:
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
                addRow(feedbackActivity, feedbackActivity.binding.attachmentContainer,
                        ((FeedbackPresenter) feedbackActivity.presenterHolder.getPresenter()).apiClient,
                        attachment, new FeedbackActionHandler(feedbackActivity, 0));
                feedbackActivity.updateAttachmentViews();
                feedbackActivity.updateFileSizeNote(remainingAttachmentBytes);
                return;
            }
            default: {
                InStoreCashbackSubsequentBookingActivity bookingActivity = (InStoreCashbackSubsequentBookingActivity) activity;
                addRow(bookingActivity, (LinearLayout) bookingActivity.binding.attachmentContainer,
                        ((InStoreCashbackPresenter) bookingActivity.presenterHolder.getPresenter()).apiClient,
                        attachment, new CashbackAttachmentCallback(bookingActivity, 0));
                bookingActivity.updateAttachmentViews();
                bookingActivity.showTotalFileSize(remainingAttachmentBytes);
                bookingActivity.updateSubmitButton();
            }
        }
    }

    /**
     * Adds the attachment's row (name, size, preview or file icon, delete icon) to a form's
     * attachment list; the delete icon hands the attachment and its row to removeListener. A file
     * without an address (one restored from a draft) is previewed from its bytes when they are an
     * image, and keeps the file icon when not.
     */
    public static void addRow(Activity activity, LinearLayout container, ApiClient apiClient,
            SupportTicketAttachment attachment, PairCallback removeListener) {
        SupportTicketAttachmentView row = new SupportTicketAttachmentView(activity);
        row.picasso = ((APIClient) apiClient).assetsImageLoader;
        row.removeListener = removeListener;
        if (attachment.getUri() != null) {
            row.uri = attachment.getUri();
            row.setAttachment(attachment);
        } else {
            row.attachment = attachment;
            row.bindFileDetails();
            Bitmap bitmap = BitmapFactory.decodeByteArray(attachment.getRawData(), 0, attachment.getRawData().length);
            if (bitmap != null) {
                row.showPreview(bitmap);
            }
        }
        container.addView(row);
    }
}
