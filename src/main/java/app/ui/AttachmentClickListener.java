/*
 * Handles a click on an attachment view by passing that view's attachment, together with the view
 * itself, to the view's removeListener callback. Both type values run the same code, so the type
 * given to the constructor does not change behavior, and nothing happens when removeListener is
 * null.
 */
package app.ui;

import android.view.View;

import com.velvalix.app.model.SupportTicketAttachment;

import callbacks.PairCallback;

public final class AttachmentClickListener implements View.OnClickListener {
    public final int type;
    public final SupportTicketAttachmentView attachmentView;

    public AttachmentClickListener(SupportTicketAttachmentView attachmentView, int type) {
        this.type = type;
        this.attachmentView = attachmentView;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                SupportTicketAttachmentView attachmentView = this.attachmentView;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attachmentView, "this$0");
                // The callback is read at click time rather than captured in the constructor, so a
                // listener set or cleared on the view after this object is built still takes
                // effect.
                PairCallback callback = attachmentView.removeListener;
                if (callback != null) {
                    SupportTicketAttachment attachment = attachmentView.attachment;
                    // When a listener is present but the attachment was never set, this throws
                    // UninitializedPropertyAccessException, and the throw null after it is never
                    // reached.
                    if (attachment == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("attachment");
                        throw null;
                    }
                    callback.onPairChanged(attachment, attachmentView);
                }
                return;
            }
            default: {
                SupportTicketAttachmentView attachmentView = this.attachmentView;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attachmentView, "this$0");
                PairCallback callback = attachmentView.removeListener;
                if (callback != null) {
                    SupportTicketAttachment attachment = attachmentView.attachment;
                    if (attachment == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("attachment");
                        throw null;
                    }
                    callback.onPairChanged(attachment, attachmentView);
                }
                return;
            }
        }
    }
}
