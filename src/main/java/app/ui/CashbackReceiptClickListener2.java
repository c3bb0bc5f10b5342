/*
 * Handles taps on the receipt camera screen, and actionId selects the action. Action 0 toggles the
 * flash: it flips the activity's capturing flag, swaps the flash icon and sets the scan fragment's
 * flash mode from the new flag. Action 1 finishes the activity. Action 2 asks the presenter's
 * navigator for a context built from the presenter's view and opens CashbackReceiptHelpActivity
 * with it. Any other value calls capturePhoto.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import util.ActivityNavigator;
import app.presenter2.CashbackReceiptPresenter;
import app.navigation.Navigator;
import app.binding.FilterPartViewBinding;
import com.geniusscansdk.camera.FlashMode;
import com.geniusscansdk.camera.ScanFragmentX;
import com.velvalix.app.ui.CashbackReceiptGeniusActivity;
import com.velvalix.app.ui.CashbackReceiptHelpActivity;

public final class CashbackReceiptClickListener2 implements View.OnClickListener {
    public final int actionId;
    public final CashbackReceiptGeniusActivity activity;

    public CashbackReceiptClickListener2(CashbackReceiptGeniusActivity cashbackReceiptGeniusActivity, int actionId) {
        this.actionId = actionId;
        this.activity = cashbackReceiptGeniusActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CashbackReceiptGeniusActivity cashbackReceiptGeniusActivity = this.activity;
        switch (this.actionId) {
            case 0: {
                int defaultId = CashbackReceiptGeniusActivity.STABILITY;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cashbackReceiptGeniusActivity, "this$0");
                // capturing holds the flash state and is flipped first, so the flash mode set
                // below follows the new value.
                boolean wasOn = cashbackReceiptGeniusActivity.capturing;
                cashbackReceiptGeniusActivity.capturing = !wasOn;
                FilterPartViewBinding filterPartViewBinding = cashbackReceiptGeniusActivity.binding;
                if (filterPartViewBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                // The icon is picked from the old value. When wasOn is false the flash is now on
                // and the first resource id is used; otherwise the second one is used.
                Drawable drawable = androidx.core.content.ContextCompat.getDrawable(cashbackReceiptGeniusActivity, !wasOn ? 2131231294 : 2131231292);
                ((ImageView) filterPartViewBinding.flashIcon).setImageDrawable(drawable);
                ScanFragmentX scanFragmentX = cashbackReceiptGeniusActivity.scanFragment;
                // With no scan fragment, the flag and the icon still change, but no flash mode is
                // set.
                if (scanFragmentX != null) {
                    scanFragmentX.setFlashMode(cashbackReceiptGeniusActivity.capturing ? FlashMode.ON : FlashMode.OFF);
                    return;
                }
                return;
            }
            case 1: {
                int defaultId = CashbackReceiptGeniusActivity.STABILITY;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cashbackReceiptGeniusActivity, "this$0");
                cashbackReceiptGeniusActivity.finish();
                return;
            }
            case 2: {
                int defaultId = CashbackReceiptGeniusActivity.STABILITY;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cashbackReceiptGeniusActivity, "this$0");
                CashbackReceiptPresenter cashbackReceiptPresenter = (CashbackReceiptPresenter) cashbackReceiptGeniusActivity.presenterHolder.i();
                Navigator navigator = cashbackReceiptPresenter.navigator;
                Object target = cashbackReceiptPresenter.view;
                navigator.getClass();
                Context context = Navigator.resolveContext(target);
                // If no context can be resolved from the view, for example when no view is
                // attached, the help screen is not opened.
                if (context != null) {
                    ActivityNavigator.startActivity(context, CashbackReceiptHelpActivity.class);
                    return;
                }
                return;
            }
            default: {
                int defaultId = CashbackReceiptGeniusActivity.STABILITY;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cashbackReceiptGeniusActivity, "this$0");
                // Every actionId outside 0 to 2 ends up here.
                cashbackReceiptGeniusActivity.capturePhoto();
                return;
            }
        }
    }
}
