/*
 * Click handler for a ConfirmDialogFragment. Mode 0 only dismisses the dialog; any other mode
 * first posts a true result to the parent fragment and then dismisses.
 */
package app.ui;

import android.view.View;

import app.support.FragmentResultHelper;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener3 implements View.OnClickListener {
    public final int mode;
    public final ConfirmDialogFragment dialog;

    public DismissClickListener3(ConfirmDialogFragment confirmDialogFragment, int i) {
        this.mode = i;
        this.dialog = confirmDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ConfirmDialogFragment dialogFragment = this.dialog;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
                return;
            default:
                ConfirmDialogFragment resultDialogFragment = this.dialog;
                Intrinsics.checkNotNullParameter(resultDialogFragment, "this$0");
                // The result goes out under "rdc_request_key", built from the pair
                // "rdc_result_key" to TRUE, and it is set before dismiss() is called; mode 0 sets
                // no result at all.
                FragmentResultHelper.setParentFragmentResult(l4.V4_2.a(new Pair[]{new Pair("rdc_result_key", Boolean.TRUE)}), resultDialogFragment, "rdc_request_key");
                resultDialogFragment.dismiss();
                return;
        }
    }
}
