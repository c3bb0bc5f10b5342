/*
 * Coroutine body that, when run, hides the scan fragment's loading view if an offer has been
 * scanned, and dismisses the fragment's active alert dialog if one exists. create builds a fresh
 * copy bound to the same ScanOfferDialogFragment, and invoke builds such a copy and runs
 * invokeSuspend at once with Unit.
 */
package app.ui;

import Jf.A_2;
import app.databinding.ProfilePartLayoutBinding;
import androidx.appcompat.app.AlertDialog;
import l4.x4_2;
import kotlin.Unit;
import pf.e_2;
import qf.a_2;
import rf.i_2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DismissLoadingContinuation extends i_2 implements Function2<Object, Object, Object> {
    public final ScanOfferDialogFragment fragment;

    public DismissLoadingContinuation(ScanOfferDialogFragment scanOfferDialogFragment, e_2 continuation) {
        super(2, continuation);
        this.fragment = scanOfferDialogFragment;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new DismissLoadingContinuation(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DismissLoadingContinuation dismissLoadingContinuation = (DismissLoadingContinuation) create((A_2) obj, (e_2) obj2);
        Unit unit = Unit.INSTANCE;
        dismissLoadingContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        x4_2.b(obj);
        // The binding must be non-null only on the scanned path; 8 is View.GONE, so the loading
        // view also stops taking layout space.
        if (this.fragment.getOfferScanned()) {
            ProfilePartLayoutBinding profilePartLayoutBinding = this.fragment.getBinding();
            Intrinsics.checkNotNull(profilePartLayoutBinding);
            profilePartLayoutBinding.loadingView.setVisibility(8);
        }
        // The dialog is dismissed whether or not an offer was scanned, and a null dialog is simply
        // skipped.
        AlertDialog dialog = this.fragment.getActiveDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
