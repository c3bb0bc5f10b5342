/*
 * Dispatches clicks on the receipt crop screen to CashbackReceiptCropActivity, with kind choosing
 * the action. Kinds 0 and 1 run border detection on the current page and apply the detected
 * quadrangle. Kinds 2 and 3 call resetQuadrangle, 4 confirms the crop, and any other value behaves
 * like back. Confirming copies the quad from the border-detection view into the page, enhances the
 * page, returns it as the "target_page" extra and finishes.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.geniusscansdk.ui.BorderDetectionImageView;
import com.velvalix.app.model.Page;
import com.velvalix.app.ui.CashbackReceiptCropActivity;
import app.util3.TaggedHolder;
import kotlin.jvm.internal.Intrinsics;
import ui.PageEnhancer;

public final class CashbackReceiptCropClickListener implements View.OnClickListener {
    public final int kind;
    public final CashbackReceiptCropActivity activity;

    public CashbackReceiptCropClickListener(CashbackReceiptCropActivity cashbackReceiptCropActivity, int i) {
        this.kind = i;
        this.activity = cashbackReceiptCropActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CashbackReceiptCropActivity cropActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = CashbackReceiptCropActivity.STABILITY;
                Intrinsics.checkNotNullParameter(cropActivity, "this$0");
                cropActivity.setQuadrangle(cropActivity.detectQuadrangle(cropActivity.page));
                return;
            case 1:
                int i2 = CashbackReceiptCropActivity.STABILITY;
                Intrinsics.checkNotNullParameter(cropActivity, "this$0");
                cropActivity.setQuadrangle(cropActivity.detectQuadrangle(cropActivity.page));
                return;
            case 2:
                int i3 = CashbackReceiptCropActivity.STABILITY;
                Intrinsics.checkNotNullParameter(cropActivity, "this$0");
                cropActivity.resetQuadrangle();
                return;
            case 3:
                int i4 = CashbackReceiptCropActivity.STABILITY;
                Intrinsics.checkNotNullParameter(cropActivity, "this$0");
                cropActivity.resetQuadrangle();
                return;
            case 4:
                int i5 = CashbackReceiptCropActivity.STABILITY;
                Intrinsics.checkNotNullParameter(cropActivity, "this$0");
                // A null page skips the copy, but the check two steps later requires a page, so
                // confirming without one throws there and never finishes.
                Page page = cropActivity.page;
                if (page != null) {
                    TaggedHolder taggedHolder = cropActivity.binding;
                    if (taggedHolder != null) {
                        page.setQuadrangle(((BorderDetectionImageView) taggedHolder.first).getQuad());
                    } else {
                        // Reached when the view binding was never assigned; the Kotlin helper
                        // always throws, so the following throw is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                }
                Page page2 = cropActivity.page;
                Intrinsics.checkNotNull(page2);
                // Runs after the quad is stored, so the page passed to enhance already carries the
                // user's adjusted corners.
                PageEnhancer.enhance(cropActivity, page2);
                // -1 equals Activity.RESULT_OK, and the enhanced page travels back to the caller
                // in the intent extra.
                cropActivity.setResult(-1, new Intent().putExtra("target_page", cropActivity.page));
                cropActivity.finish();
                return;
            default:
                int i6 = CashbackReceiptCropActivity.STABILITY;
                Intrinsics.checkNotNullParameter(cropActivity, "this$0");
                cropActivity.onBackPressed();
                return;
        }
    }
}
