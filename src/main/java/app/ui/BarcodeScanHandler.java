/*
 * Handles each barcode read from the scanner, taking one of two paths. While the activity's
 * pendingCameraStart flag is set, it only writes the decoded text and format into the overlay's
 * info view. Otherwise it buffers reads in the presenter's pendingBarcodes list and accepts a code
 * only when the whole window agrees. On acceptance it shows a message, or stops the camera, plays
 * a checkmark animation and sends a tracking event. The presenter, the activity binding and the
 * shared scannerState flag are read, never replaced.
 */
package app.ui;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import analytics.CashbackInfoBinding;
import app.holder.AvailableStoresBinding;
import app.presenter2.BcspScannerPresenter;
import app.shopping.AnalyticsTracker;
import app.tasks2.TaskDispatcher;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.BcspProductLine;
import com.velvalix.app.model.BcspReceipt;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.Product;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.BcspScannerActivity;
import com.velvalix.app.ui.BcspScannerOverlayPartView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Called with three arguments: the decoded text (may be null), the non-null format string and a
 * Boolean, here named flashUsed, that selects message variants.
 */
public final class BarcodeScanHandler extends Lambda implements Function3 {
    public final BcspScannerActivity activity;
    /**
     * Shared mutable holder; its element is read at acceptance time as the flashlight value in the
     * tracking event.
     */
    public final Ref.BooleanRef scannerState;

    public BarcodeScanHandler(BcspScannerActivity bcspScannerActivity, Ref.BooleanRef scannerState) {
        super(3);
        this.activity = bcspScannerActivity;
        this.scannerState = scannerState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str = (String) obj;
        String str2 = (String) obj2;
        boolean flashUsed = ((Boolean) obj3).booleanValue();
        // A null format throws immediately, before either branch runs.
        Intrinsics.checkNotNullParameter(str2, "format");
        BcspScannerActivity bcspScannerActivity = this.activity;
        if (bcspScannerActivity.pendingCameraStart) {
            String string = str;
            // With the third argument true, a fixed string resource replaces the decoded text, so
            // the overlay shows that resource followed by the format.
            if (flashUsed) {
                string = bcspScannerActivity.getString(2132017266);
            }
            AvailableStoresBinding availableStoresBinding = bcspScannerActivity.binding;
            if (availableStoresBinding != null) {
                ((BcspScannerOverlayPartView) availableStoresBinding.overlayView).getInfo().setText(string + " " + str2);
            } else {
                // The Kotlin helper always throws when the binding was never set, so the throw
                // null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
        } else {
            BcspScannerPresenter bcspScannerPresenter = (BcspScannerPresenter) bcspScannerActivity.presenterHolder.getPresenter();
            boolean flashEnabled = this.scannerState.element;
            ArrayList<String> arrayList = bcspScannerPresenter.pendingBarcodes;
            // A null read is buffered as an empty string, so it still breaks agreement with
            // non-null reads in the window.
            arrayList.add(str == null ? "" : str);
            // The list is trimmed back by one after each check, so it acts as a sliding window of
            // the last eleven reads. For example, the first ten reads only fill it, and the
            // eleventh triggers the first check.
            if (arrayList.size() > 10) {
                // The same barcode must have been read in every buffered frame before it is accepted
                if (CollectionsKt.distinct(arrayList).size() == 1 && !bcspScannerPresenter.scannedBarcodeResult && str != null) {
                    // The barcode is stored before the branches below, so it is set even when only
                    // a message is shown.
                    bcspScannerPresenter.barcode = str;
                    if (flashUsed) {
                        ActivityResultHost activityResultHost = (ActivityResultHost) bcspScannerPresenter.view;
                        if (activityResultHost != null) {
                            ((BcspScannerActivity) activityResultHost).showMessage(2132017266);
                        }
                    } else {
                        // A barcode already in the presenter's listeners list only shows a
                        // message; the camera keeps running and no event is tracked.
                        ArrayList<String> arrayList2 = bcspScannerPresenter.listeners;
                        if (arrayList2 != null && CollectionsKt.contains(arrayList2, str)) {
                            ActivityResultHost activityResultHost3 = (ActivityResultHost) bcspScannerPresenter.view;
                            if (activityResultHost3 != null) {
                                ((BcspScannerActivity) activityResultHost3).showMessage(2132017258);
                            }
                        } else {
                            // A null presenter view skips only the UI work; the tracking event
                            // below is still built and sent.
                            ActivityResultHost activityResultHost2 = (ActivityResultHost) bcspScannerPresenter.view;
                            if (activityResultHost2 != null) {
                                BcspScannerActivity bcspScannerActivity2 = (BcspScannerActivity) activityResultHost2;
                                BcspCameraController cashbackInfoBinding = bcspScannerActivity2.cameraController;
                                if (cashbackInfoBinding != null) {
                                    // The camera is stopped before the animation, so no further
                                    // reads arrive while it plays.
                                    cashbackInfoBinding.stopCamera();
                                }
                                AvailableStoresBinding availableStoresBinding2 = bcspScannerActivity2.binding;
                                if (availableStoresBinding2 != null) {
                                    BcspScannerAction bcspScannerAction = new BcspScannerAction(bcspScannerActivity2, 0);
                                    CashbackInfoBinding binding = ((BcspScannerOverlayPartView) availableStoresBinding2.overlayView).binding;
                                    ((ImageView) binding.mainView).setSelected(true);
                                    View checkmark = (ImageView) binding.flashIcon;
                                    // Starting at alpha 0 and then making the view VISIBLE (value
                                    // 0) avoids a one-frame flash before the fade begins.
                                    checkmark.setAlpha(0.0f);
                                    checkmark.setVisibility(0);
                                    // The icon fades in over 500 ms with an accelerating curve,
                                    // and only after it finishes does the BcspScannerAction run
                                    // through the TaskDispatcher.
                                    checkmark.animate().alpha(1.0f).setInterpolator(new AccelerateInterpolator()).setDuration(500L).withEndAction(new TaskDispatcher(13, bcspScannerAction));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                    throw null;
                                }
                            }
                            // The advertorial type is "offer" whenever the presenter has an offer,
                            // and "cashback" otherwise.
                            String string2 = bcspScannerPresenter.offer != null ? "offer" : "cashback";
                            app.shopping.TrackingRepository analyticsTracker = bcspScannerPresenter.trackingRepository;
                            if (analyticsTracker == null) {
                                // Tracking needs the repository; if it was never set, this throws
                                // after the UI has already reacted.
                                Intrinsics.throwUninitializedPropertyAccessException("trackingRepository");
                                throw null;
                            }
                            // Type is "retake" only when a product exists and already has a
                            // scanned code; otherwise it is "initial". Receipt and product fields
                            // fall back to null when those objects are absent.
                            AppTrackingEvent event = new AppTrackingEvent(1191).withParam("Type", (bcspScannerPresenter.product == null || !bcspScannerPresenter.product.isCodeScanned()) ? "initial" : "retake").withParam("Retailer name", bcspScannerPresenter.receipt != null ? bcspScannerPresenter.receipt.getRetailerName() : null).withParam("Retailer id", bcspScannerPresenter.receipt != null ? bcspScannerPresenter.receipt.getRetailerId() : null).withParam("Ticket id", bcspScannerPresenter.receipt != null ? Integer.valueOf(bcspScannerPresenter.receipt.getId()) : null).withParam("Barcode", str).withParam("Line item name", bcspScannerPresenter.product != null ? bcspScannerPresenter.product.getName() : null).withParam("Flashlight", Boolean.valueOf(flashEnabled)).withParam("Advertorial type", string2);
                            Offer offer = bcspScannerPresenter.offer;
                            // Offer-specific parameters are added only with an offer, and each
                            // nested advertiser, brand or product may be null.
                            if (offer != null) {
                                Advertiser advertiser = offer.getAdvertiser();
                                event.withParam("Advertiser name", advertiser != null ? advertiser.getName() : null);
                                Advertiser advertiser2 = offer.getAdvertiser();
                                event.withParam("Advertiser ID", advertiser2 != null ? Integer.valueOf(advertiser2.getNativeId()) : null);
                                event.withParam("Offer ID", Integer.valueOf(offer.getId()));
                                Advertiser brand = offer.getBrand();
                                event.withParam("Brand name", brand != null ? brand.getName() : null);
                                Product offerProduct = offer.getProduct();
                                event.withParam("Product name", offerProduct != null ? offerProduct.getName() : null);
                                event.withParam("Advertorial name", offer.getTrackingFullName());
                            }
                            analyticsTracker.dispatchTrackingEvent(event.withSource("Bcsp barcode scanner page"));
                        }
                    }
                }
                // Dropping the oldest read keeps the window at ten entries between calls, whether
                // or not a code was accepted.
                arrayList.remove(0);
            }
        }
        return Unit.INSTANCE;
    }
}
