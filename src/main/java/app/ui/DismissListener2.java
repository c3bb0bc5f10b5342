/*
 * Reacts to a dialog being dismissed; kind picks both the target type and the action. Kind 0 posts
 * an empty "cr_request_key" result from a CashbackReceiptFragment to its parent. Kind 1 finishes a
 * CashbackReceiptPreviewActivity with result code -1 (RESULT_OK). Other kinds invoke a
 * ConsentSettingsAction. target is cast for each kind, so it must be of the type that kind
 * expects, or a ClassCastException is thrown.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.Bundle;

import com.velvalix.app.ui.CashbackReceiptPreviewActivity;
import consent.ConsentSettingsAction;
import kotlin.jvm.internal.Intrinsics;
import app.support.FragmentResultHelper;

public final class DismissListener2 implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissListener2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0: {
                CashbackReceiptFragment receiptFragment = (CashbackReceiptFragment) this.target;
                Intrinsics.checkNotNullParameter(receiptFragment, "this$0");
                // An empty Bundle: the result carries no data, only the fact of dismissal under
                // the request key.
                FragmentResultHelper.setParentFragmentResult(new Bundle(0), receiptFragment, "cr_request_key");
                return;
            }
            case 1: {
                int i2 = CashbackReceiptPreviewActivity.STABILITY;
                CashbackReceiptPreviewActivity previewActivity = (CashbackReceiptPreviewActivity) this.target;
                Intrinsics.checkNotNullParameter(previewActivity, "this$0");
                previewActivity.setResult(-1);
                previewActivity.finish();
                return;
            }
            default:
                ((ConsentSettingsAction) this.target).invoke();
                return;
        }
    }
}
