/*
 * Handles the two outcomes of the cashback request made by CashbackReceiptPresenter.loadCashback,
 * acting as a one-argument Kotlin function chosen by caseIndex. Index 0 takes the loaded Cashback
 * and sets up the receipt capture screen: scanner options, flash visibility, camera start, button
 * listeners and hint text. It then switches the activity to content. Any other index takes a
 * Throwable and puts the activity into its error state. Neither branch touches the screen when the
 * presenter has no view.
 */
package app.presenter2;

import android.os.Build;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseViewModel;
import app.binding.FilterPartViewBinding;
import app.presenter.AppUtilsKt;
import app.ui.CashbackReceiptClickListener2;
import app.ui.IntentCarrier;
import app.ui.ReceiptBorderListener;
import com.geniusscansdk.camera.DefaultFocusIndicator;
import com.geniusscansdk.camera.ScanFragmentX;
import com.velvalix.app.model.Cashback;
import com.velvalix.app.ui.CashbackReceiptGeniusActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import presentation.StatefulActivity;

public final class CashbackCaptureCallback extends Lambda implements Function1 {
    /**
     * 0 selects the Cashback branch and any other value the error branch; loadCashback creates one
     * of each.
     */
    public final int caseIndex;
    public final CashbackReceiptPresenter owner;

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                Cashback cashback = (Cashback) obj;
                BaseViewModel baseViewModel = this.owner;
                IntentCarrier intentCarrier = (IntentCarrier) baseViewModel.view;
                if (intentCarrier != null) {
                    boolean isReceiptCampaign = cashback.isReceiptCampaign();
                    // The view is cast to the concrete activity, so any other IntentCarrier
                    // implementation fails here with a ClassCastException.
                    CashbackReceiptGeniusActivity cashbackReceiptGeniusActivity = (CashbackReceiptGeniusActivity) intentCarrier;
                    // enabled records whether the cashback is a receipt campaign. It drives
                    // real-time detection, the auto-trigger animation and the border listener
                    // below.
                    cashbackReceiptGeniusActivity.enabled = isReceiptCampaign;
                    ScanFragmentX scanFragmentX = cashbackReceiptGeniusActivity.scanFragment;
                    // Without a scan fragment, the scanner setup and the camera start are skipped,
                    // but the buttons and hint are still set up.
                    if (scanFragmentX != null) {
                        // Aspect fill is turned off for every cashback, campaign or not.
                        scanFragmentX.setPreviewAspectFill(false);
                        scanFragmentX.setRealTimeDetectionEnabled(cashbackReceiptGeniusActivity.enabled);
                        FilterPartViewBinding filterPartViewBinding = cashbackReceiptGeniusActivity.binding;
                        // The binding must be set before this runs. A null binding throws
                        // UninitializedPropertyAccessException naming vb, here and at each later
                        // check.
                        if (filterPartViewBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        scanFragmentX.setFocusIndicator((DefaultFocusIndicator) filterPartViewBinding.focusIndicator);
                        scanFragmentX.setAutoTriggerAnimationEnabled(cashbackReceiptGeniusActivity.enabled);
                        // The border listener is added only for receipt campaigns; otherwise none
                        // is set here.
                        if (cashbackReceiptGeniusActivity.enabled) {
                            scanFragmentX.setBorderDetectorListener(new ReceiptBorderListener(cashbackReceiptGeniusActivity));
                        }
                    }
                    // The flash button is shown only on devices that report the camera flash
                    // feature, and hidden (8) on all others.
                    FilterPartViewBinding filterPartViewBinding2 = cashbackReceiptGeniusActivity.binding;
                    if (filterPartViewBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    ((ImageView) filterPartViewBinding2.flashButton).setVisibility(cashbackReceiptGeniusActivity.getPackageManager().hasSystemFeature("android.hardware.camera.flash") ? 0 : 8);
                    // From API level 29 only CAMERA must be granted; below that,
                    // WRITE_EXTERNAL_STORAGE is needed as well. Without these permissions the
                    // camera is not initialised here.
                    if (Build.VERSION.SDK_INT >= 29 ? AppUtilsKt.isPermissionGranted(cashbackReceiptGeniusActivity, "android.permission.CAMERA") : AppUtilsKt.isPermissionGranted(cashbackReceiptGeniusActivity, "android.permission.CAMERA") && AppUtilsKt.isPermissionGranted(cashbackReceiptGeniusActivity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        ScanFragmentX scanFragmentX2 = cashbackReceiptGeniusActivity.scanFragment;
                        if (scanFragmentX2 != null) {
                            scanFragmentX2.initializeCamera();
                        }
                    }
                    // The four buttons share CashbackReceiptClickListener2, told apart by index: 0
                    // flash, 1 close, 2 gallery, 3 info.
                    FilterPartViewBinding filterPartViewBinding3 = cashbackReceiptGeniusActivity.binding;
                    if (filterPartViewBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    ((ImageView) filterPartViewBinding3.flashButton).setOnClickListener(new CashbackReceiptClickListener2(cashbackReceiptGeniusActivity, 0));
                    FilterPartViewBinding filterPartViewBinding4 = cashbackReceiptGeniusActivity.binding;
                    if (filterPartViewBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    ((ImageView) filterPartViewBinding4.closeButton).setOnClickListener(new CashbackReceiptClickListener2(cashbackReceiptGeniusActivity, 1));
                    FilterPartViewBinding filterPartViewBinding5 = cashbackReceiptGeniusActivity.binding;
                    if (filterPartViewBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    ((ImageView) filterPartViewBinding5.galleryButton).setOnClickListener(new CashbackReceiptClickListener2(cashbackReceiptGeniusActivity, 2));
                    FilterPartViewBinding filterPartViewBinding6 = cashbackReceiptGeniusActivity.binding;
                    if (filterPartViewBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    ((ImageView) filterPartViewBinding6.infoButton).setOnClickListener(new CashbackReceiptClickListener2(cashbackReceiptGeniusActivity, 3));
                    // The receipt hint is shown (0) for receipt campaigns and hidden (8)
                    // otherwise.
                    FilterPartViewBinding filterPartViewBinding7 = cashbackReceiptGeniusActivity.binding;
                    if (filterPartViewBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    ((TextView) filterPartViewBinding7.receiptHintText).setVisibility(true ^ isReceiptCampaign ? 8 : 0);
                }
                // The view is read again. Content state is set whenever a view is attached, after
                // the setup above.
                IntentCarrier intentCarrier2 = (IntentCarrier) baseViewModel.view;
                if (intentCarrier2 != null) {
                    ((StatefulActivity) intentCarrier2).setStateContent();
                }
                return Unit.INSTANCE;
            default:
                // Any index other than 0 lands here and passes the Throwable to the activity's
                // error state.
                Throwable th = (Throwable) obj;
                IntentCarrier intentCarrier3 = (IntentCarrier) this.owner.view;
                if (intentCarrier3 != null) {
                    ((StatefulActivity) intentCarrier3).setStateError(th);
                }
                return Unit.INSTANCE;
        }
    }

    public CashbackCaptureCallback(CashbackReceiptPresenter cashbackReceiptPresenter, int i) {
        super(1);
        this.caseIndex = i;
        this.owner = cashbackReceiptPresenter;
    }
}
