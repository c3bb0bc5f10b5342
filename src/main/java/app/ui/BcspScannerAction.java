/*
 * Runs one of two actions for a barcode-scanning activity, picked by $arity when invoke() is
 * called. Variant 0 delivers the presenter's barcode. Usually it goes back to the caller as an
 * activity result and the view finishes. After a configuration change in the leaflet flow, it
 * instead sends a shopping-list request for the current offer and passes the outcome to
 * BcspScanCallback variants 2 and 3. Any other $arity attaches the camera controller's image
 * analyzer. Both variants read state held by the activity and its presenter, so that state must be
 * set up before invoke() runs.
 */
package app.ui;

import android.content.Intent;

import androidx.camera.core.ImageAnalysis;
import androidx.core.content.ContextCompat;

import app.presenter2.ActionConsumer;
import app.presenter2.BcspScanCallback;
import app.presenter2.BcspScannerPresenter;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.BcspCameraCallback;
import com.velvalix.app.api.ShoppingListRequest;
import com.velvalix.app.model.Offer;
import com.velvalix.app.ui.BcspScannerActivity;

public final class BcspScannerAction extends runtime.LambdaBase<Object> implements functions.ErrorListener {

    /**
     * Selects the branch of invoke(): 0 delivers the scanned barcode, and every other value starts
     * image analysis.
     */
    public final int $arity;
    public final BcspScannerActivity $receiver;

    public BcspScannerAction(BcspScannerActivity bcspScannerActivity, int i) {
        super(0);
        this.$arity = i;
        this.$receiver = bcspScannerActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.$arity) {
            case 0:
                BcspScannerActivity bcspScannerActivity = this.$receiver;
                BcspScannerPresenter bcspScannerPresenter = (BcspScannerPresenter) bcspScannerActivity.presenterHolder.getPresenter();
                boolean configurationChanged = bcspScannerActivity.configurationChanged;
                String barcode = bcspScannerPresenter.barcode;
                // With no barcode yet, variant 0 does nothing and just returns Unit.
                if (barcode != null) {
                    // The result path is taken unless both flags hold. For example,
                    // configurationChanged=false or fromLeaflet=false returns the barcode to the
                    // caller, and only configurationChanged=true with fromLeaflet=true goes to the
                    // shopping-list request.
                    if (!configurationChanged || !bcspScannerPresenter.fromLeaflet) {
                        ActivityResultHost activityResultHost = (ActivityResultHost) bcspScannerPresenter.view;
                        if (activityResultHost != null) {
                            Intent putExtra = new Intent().putExtra("target_bcsp_scanned_barcode", barcode);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
                            // -1 is Activity.RESULT_OK. The barcode travels under the extra key
                            // target_bcsp_scanned_barcode, so the receiving side must read it by
                            // that same key.
                            activityResultHost.setResult(-1, putExtra);
                        }
                        // resultSent is set even when the view is gone and no result could be
                        // attached.
                        bcspScannerPresenter.resultSent = true;
                        ActivityResultHost activityResultHost2 = (ActivityResultHost) bcspScannerPresenter.view;
                        if (activityResultHost2 != null) {
                            activityResultHost2.finish();
                        }
                    } else if (barcode.length() != 0) {
                        Offer offer = bcspScannerPresenter.offer;
                        if (offer != null) {
                            APIClient aPIClient = (APIClient) bcspScannerPresenter.apiClient;
                            // The request carries the offer's id and the barcode. The 2 and false
                            // given to createObservable and the 6 given to the request are passed
                            // through unchanged.
                            Le.d_2 subscribed = aPIClient.createObservable(2, false, new ShoppingListRequest(aPIClient, offer.getId(), barcode == null ? "" : barcode, 6)).g(if_.f_2.b);
                            ze.d_2 mainThread = ze.b_2.a();
                            Le.d_2 observableFlow = new Le.d_2(subscribed, 2, mainThread);
                            BcspScanCallback bcspScanCallback = new BcspScanCallback(bcspScannerPresenter, 2);
                            ActionConsumer actionConsumer = new ActionConsumer(bcspScanCallback, 20);
                            BcspScanCallback bcspScanCallback2 = new BcspScanCallback(bcspScannerPresenter, 3);
                            ActionConsumer actionConsumer2 = new ActionConsumer(bcspScanCallback2, 21);
                            Ge.b_2 activeDisposable = new Ge.b_2(actionConsumer, 1, actionConsumer2);
                            // Subscribing starts the request, and its outcomes reach the presenter
                            // through the two ActionConsumer wrappers built from BcspScanCallback
                            // variants 2 and 3.
                            observableFlow.subscribe(activeDisposable);
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                // Without a camera controller nothing is attached and the call only returns Unit.
                BcspCameraController cashbackInfoBinding = this.$receiver.cameraController;
                if (cashbackInfoBinding != null) {
                    ImageAnalysis imageAnalyzer = (ImageAnalysis) cashbackInfoBinding.imageAnalysis;
                    // imageAnalysis must be created before this runs, otherwise
                    // UninitializedPropertyAccessException is thrown.
                    if (imageAnalyzer == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("imageAnalysis");
                        throw null;
                    }
                    // Because the activity's main executor is used, frames are handed to
                    // BcspCameraCallback variant 2 on the main thread.
                    imageAnalyzer.setAnalyzer(ContextCompat.getMainExecutor((BcspScannerActivity) cashbackInfoBinding.activity), new BcspCameraCallback(2, cashbackInfoBinding));
                }
                return kotlin.Unit.INSTANCE;
        }
    }

}
