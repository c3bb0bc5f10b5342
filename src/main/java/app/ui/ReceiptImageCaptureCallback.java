/*
 * Handles a finished camera capture for the cashback receipt screen, whose image goes to the file
 * given at construction. It reads the path of the current page's original image and rotates that
 * file upright. It then asks the presenter's navigator to open the receipt preview for the page,
 * passing the activity's result launcher.
 */
package app.ui;

import com.geniusscansdk.camera.FileImageCaptureCallback;
import com.geniusscansdk.core.GeniusScanSDK;
import com.geniusscansdk.core.RotationAngle;
import com.velvalix.app.model.Image;
import com.velvalix.app.model.Page;
import com.velvalix.app.ui.CashbackReceiptGeniusActivity;

import java.io.File;

import app.navigation.Navigator;
import app.presenter2.CashbackReceiptPresenter;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiptImageCaptureCallback extends FileImageCaptureCallback {

    public final CashbackReceiptGeniusActivity activity;

    public ReceiptImageCaptureCallback(File file, CashbackReceiptGeniusActivity activity) {
        super(file);
        this.activity = activity;
    }

    @Override
    public void onError(Exception e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public void onImageCaptured(RotationAngle rotationAngle) {
        Intrinsics.checkNotNullParameter(rotationAngle, "imageOrientation");

        int selectedProductId = CashbackReceiptGeniusActivity.STABILITY;
        CashbackReceiptGeniusActivity activity = this.activity;

        // Throws if the current page has no original image.
        Image image = ((Page) activity.page.getValue()).getOriginalImage();
        Intrinsics.checkNotNull(image);
        String filePath = image.getAbsolutePath(activity);

        // Store the captured image upright; failures leave it as captured
        if (rotationAngle != RotationAngle.ROTATION_0) {
            try {
                // Rotates in place by using the same path as source and destination. A failed
                // rotation leaves the file unrotated and does not stop navigation.
                GeniusScanSDK.rotateImage(filePath, filePath, rotationAngle);
            } catch (Exception unused) {
            }
        }

        CashbackReceiptPresenter presenter = ((CashbackReceiptPresenter) activity.presenterDelegate.getPresenter());
        Page page = (Page) activity.page.getValue();
        ActivityResultLauncher resultLauncher = activity.activityResultLauncher;
        presenter.getClass();
        // A null page throws here, before any navigation.
        Intrinsics.checkNotNullParameter(page, "page");

        Navigator navigationManager = presenter.navigator;
        Intrinsics.checkNotNullExpressionValue(navigationManager, "mNavigationManager");
        // Passes the page together with the presenter's cashback id and common source, and wraps
        // the activity's result launcher for the call.
        Navigator.openCashbackReceiptPreview(navigationManager, presenter.view, page, presenter.cashbackId, null, presenter.commonSource, f.b_2.of(resultLauncher), 8);
    }
}
