/*
 * Removes a support-ticket attachment from the product scan screen when a PairCallback reports an
 * attachment and its row view. The action code given at construction picks the branch. Code 0
 * removes the view from the main attachments layout and passes false to the presenter's
 * removeAttachment. Any other value uses the other-attachments layout and passes true. In both
 * branches the view leaves the layout before the presenter is called.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.velvalix.app.model.SupportTicketAttachment;
import com.velvalix.app.ui.ProductScanActivity;

import app.callbacks.PairCallback;
import app.presenter2.ProductPhotosPresenter;
import app.bindings.BalanceRemovalItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class AttachmentRemoveListener implements PairCallback {

    /**
     * Selects the branch in onPairChanged; only 0 is special, and every other value behaves the
     * same.
     */
    public final int action;
    public final ProductScanActivity activity;

    public AttachmentRemoveListener(ProductScanActivity productScanActivity, int i) {
        action = i;
        this.activity = productScanActivity;
    }

    @Override
    public final void onPairChanged(Object obj, Object obj2) {
        ProductScanActivity activity = this.activity;
        // The first argument must be the attachment and the second its row view; other types fail
        // with ClassCastException.
        SupportTicketAttachment ticketAttachment = (SupportTicketAttachment) obj;
        View view = (View) obj2;
        BalanceRemovalItemBinding binding;
        switch (action) {
            case 0:
                int i = ProductScanActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                binding = activity.binding;
                // The binding stays null until the activity sets it, so a callback before then
                // throws the uninitialized-property exception.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                ((LinearLayout) binding.attachmentsLayout).removeView(view);
                ProductPhotosPresenter presenter = ((ProductPhotosPresenter) activity.presenterDelegate.getPresenter());
                // A null attachment throws here, after its view has already been removed from the
                // layout.
                Intrinsics.checkNotNull(ticketAttachment);
                presenter.removeAttachment(ticketAttachment, false);
                break;
            default:
                i = ProductScanActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                ((LinearLayout) binding.otherAttachmentsLayout).removeView(view);
                presenter = ((ProductPhotosPresenter) activity.presenterDelegate.getPresenter());
                Intrinsics.checkNotNull(ticketAttachment);
                presenter.removeAttachment(ticketAttachment, true);
                break;
        }
    }

}
