/*
 * Handles clicks on the product scan screen, with the action chosen by kind. Kind 0 closes the
 * activity. Kinds 1 and 2 open the presenter's file chooser with true or false, gated by a
 * throttle check. Any other kind builds an attachment dialog on the presenter's view and uploads
 * the presenter's product id and two attachments. The upload's handlers are built around the
 * presenter, and which variant and handler modes are used depends on its scanType.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import app.presenter2.ConsumerAdapter;
import app.presenter2.DismissAndFinishRunnable;
import app.presenter2.ProductPhotosPresenter;
import app.presenter2.ProductScanErrorHandler;
import com.velvalix.app.R;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.UploadTicketAttachments;
import com.velvalix.app.model.SupportTicketAttachment;
import com.velvalix.app.ui.ProductScanActivity;
import network.ApiClient;
import ui.ThrottleGate;

public final class ProductScanClickListener implements View.OnClickListener {
    /**
     * 0, 1, 2 or any other value; selects the branch in onClick.
     */
    public final int kind;
    public final ProductScanActivity activity;

    public ProductScanClickListener(ProductScanActivity productScanActivity, int i) {
        this.kind = i;
        this.activity = productScanActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProductScanActivity productScanActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = ProductScanActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productScanActivity, "this$0");
                productScanActivity.finish();
                return;
            case 1:
                int i2 = ProductScanActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productScanActivity, "this$0");
                // Kinds 1 and 2 pass the same key and 500 ms to tryAcquire, so whatever limit it
                // applies is shared by both buttons; a false result drops the click. The two kinds
                // differ only in the flag given to openFileChooser.
                if (((ThrottleGate) productScanActivity.lazyHelper.getValue()).tryAcquire(500L, "key_upload_image_clicked")) {
                    ((ProductPhotosPresenter) productScanActivity.presenterHolder.i()).openFileChooser(true);
                    return;
                }
                return;
            case 2:
                int i3 = ProductScanActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productScanActivity, "this$0");
                if (((ThrottleGate) productScanActivity.lazyHelper.getValue()).tryAcquire(500L, "key_upload_image_clicked")) {
                    ((ProductPhotosPresenter) productScanActivity.presenterHolder.i()).openFileChooser(false);
                    return;
                }
                return;
            default:
                int i4 = ProductScanActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productScanActivity, "this$0");
                // The presenter's view may be null. In that case no dialog is built, but the
                // upload below still starts.
                ProductPhotosPresenter productPhotosPresenter2 = (ProductPhotosPresenter) productScanActivity.presenterHolder.i();
                ProductScanActivity productScanView = (ProductScanActivity) productPhotosPresenter2.view;
                if (productScanView != null) {
                    ProductScanActivity productScanActivity2 = (ProductScanActivity) productScanView;
                    R1.g_2 builder = new R1.g_2(productScanActivity2);
                    // The dialog uses string resource 2132017423 with flags A, B and D cleared,
                    // and it is kept in the activity's attachmentDialog field.
                    builder.a(2132017423);
                    builder.A = false;
                    builder.B = false;
                    builder.D = false;
                    builder.i();
                    productScanActivity2.attachmentDialog = builder.j();
                    View dialogView = productScanActivity2.attachmentDialog.a;
                    if (dialogView != null) {
                        dialogView.setBackground(androidx.core.content.ContextCompat.getDrawable(productScanActivity2, R.drawable.primary_bg));
                    }
                    Dialog attachmentDialog = productScanActivity2.attachmentDialog;
                    if (attachmentDialog != null) {
                        Window window = attachmentDialog.getWindow();
                        if (window != null) {
                            L1.l_2.q(0, window);
                        }
                    }
                }
                Integer num = productPhotosPresenter2.scanType;
                // A scanType of exactly 1 uploads with variant 0 and uses handlers in mode 1. A
                // null or any other value uses variant 1 with mode 0 handlers.
                if (num == null || num.intValue() != 1) {
                    ApiClient apiClient = productPhotosPresenter2.apiClient;
                    Integer num2 = productPhotosPresenter2.productId;
                    // A missing productId is sent as 0.
                    int intValue = num2 != null ? num2.intValue() : 0;
                    SupportTicketAttachment supportTicketAttachment = productPhotosPresenter2.firstAttachment;
                    SupportTicketAttachment supportTicketAttachment2 = productPhotosPresenter2.secondAttachment;
                    APIClient aPIClient = (APIClient) apiClient;
                    // Apart from the variant and the handler modes, the two branches differ only
                    // in the ConsumerAdapter mode: 2 here and 3 in the scanType 1 branch. The
                    // product id and both attachments are passed the same way in each.
                    new He.f_2(aPIClient.newSingleRequest(2, false, new UploadTicketAttachments(aPIClient, intValue, supportTicketAttachment, supportTicketAttachment2, 1)).g(if_.f_2.b), ze.b_2.a(), 1).e(new Ge.b_2(new ConsumerAdapter(new ProductScanErrorHandler(productPhotosPresenter2, 0), 2), 0, new DismissAndFinishRunnable(productPhotosPresenter2, 0)));
                } else {
                    ApiClient apiClient2 = productPhotosPresenter2.apiClient;
                    Integer num3 = productPhotosPresenter2.productId;
                    int intValue2 = num3 != null ? num3.intValue() : 0;
                    SupportTicketAttachment supportTicketAttachment3 = productPhotosPresenter2.firstAttachment;
                    SupportTicketAttachment supportTicketAttachment4 = productPhotosPresenter2.secondAttachment;
                    APIClient aPIClient2 = (APIClient) apiClient2;
                    new He.f_2(aPIClient2.newSingleRequest(2, false, new UploadTicketAttachments(aPIClient2, intValue2, supportTicketAttachment3, supportTicketAttachment4, 0)).g(if_.f_2.b), ze.b_2.a(), 1).e(new Ge.b_2(new ConsumerAdapter(new ProductScanErrorHandler(productPhotosPresenter2, 1), 3), 0, new DismissAndFinishRunnable(productPhotosPresenter2, 1)));
                }
                return;
        }
    }
}
