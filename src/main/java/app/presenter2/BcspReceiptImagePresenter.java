/*
 * Shows one receipt image from the extras of the view's intent. Each time a view arrives through
 * showLoading or attachView, handleIntent keeps the receipt and product line it already holds,
 * fills in those that are missing, and reads the download and scan flags again. It then either
 * shows existing content or starts a load, sends tracking events, and registers on the default
 * EventBus. detachView unregisters it. Share and save request the same large image again, each
 * with its own callback.
 */
package app.presenter2;

import android.content.Intent;
import android.os.Bundle;

import app.navigation.NavigationEvent;
import app.navigation.Navigator;
import app.presenter3.LoadingPresenter;
import app.shopping.TrackingRepository;
import app.support.BundleUtils;
import app.ui.ActivityResultView;
import presentation.StatefulActivity;
import presentation.StatefulView;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.model.BcspProductLine;
import com.velvalix.app.model.BcspReceipt;
import com.velvalix.app.model.BcspReceiptImageURL;
import com.velvalix.app.repository.model.AppTrackingEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class BcspReceiptImagePresenter extends LoadingPresenter {

    public TrackingRepository trackingRepository;

    public BcspReceipt receipt;
    public BcspProductLine productLine;

    /**
     * Set from the first intent that carries a receipt. Later intents leave it alone, so the
     * receipt and its URL stay matched.
     */
    public BcspReceiptImageURL receiptImageUrl;
    /**
     * These two flags are read again on every handleIntent and fall back to false when the extra
     * is missing.
     */
    public boolean showDownload;
    public boolean showScan;

    /**
     * A single callback instance is built with the presenter and reused for every load, so each
     * result reaches this presenter.
     */
    public final ImageLoadCallback2 loadCallback = new ImageLoadCallback2(this, 0);

    @Override
    public final void loadData() {
        loadReceiptImage();
    }

    @Override
    public final void showLoading(StatefulView view) {
        handleIntent((ActivityResultView) view);
    }

    @Override
    public final void attachView(Object view) {
        handleIntent((ActivityResultView) view);
    }

    @Override
    public final void detachView() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * The parent's showLoading runs first, before any extras are read. The EventBus registration
     * at the end runs even when there is no view or no extras.
     */
    public final void handleIntent(ActivityResultView view) {
        super.showLoading(view);
        Intent data;
        if (view != null && (data = view.getIntent()) != null) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                if (receiptImageUrl == null) {
                    if (extras.containsKey("target_bcsp_receipt")) {
                        receipt = BundleUtils.getParcelable(extras, "target_bcsp_receipt", BcspReceipt.class);

                        BcspReceiptImageURL urlModel = null;
                        if (receipt != null) {
                            int receiptId = receipt.getId();
                            // For receipt id 42 the path is the API base URL followed by
                            // "/tickets/42/images/default/0/{{profile}}{{extension}}". The
                            // placeholders are kept as they are and handed to BcspReceiptImageURL.
                            String path = ((APIClient) apiClient).getApiBaseUrl() + "/tickets/" + receiptId + "/images/default/0" + "/{{profile}}{{extension}}";
                            urlModel = new BcspReceiptImageURL(path);
                        }

                        // A receipt that is present but null leaves the URL null. Later intents
                        // can then still set both, because this block runs again while the URL is
                        // null.
                        receiptImageUrl = urlModel;
                    }
                }
                if (productLine == null) {
                    if (extras.containsKey("target_bcsp_product")) {
                        productLine = (BcspProductLine) BundleUtils.getParcelable(extras, "target_bcsp_product", BcspProductLine.class);
                    }
                }
                showDownload = extras.getBoolean("target_bcsp_receipt_image_show_download", false);
                showScan = extras.getBoolean("target_bcsp_receipt_image_show_scan", false);
                // A view that already has data goes straight to content, which skips a second
                // network load when the view is attached again.
                if (((StatefulActivity) view).hasData) {
                    ((StatefulActivity) view).setStateContent();
                } else {
                    loadReceiptImage();
                }
                // Event 1187 is sent with whatever receipt and product line are known at this
                // point. Any missing values go out as null parameters.
                trackEvent(1187);
                trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(
                        9300,
                        "Bcsp image page",
                        view.getClass().getSimpleName()
                ));
            }
        }
        EventBus.getDefault().register(this);
    }

    public final void loadReceiptImage() {
        ActivityResultView view = (ActivityResultView) this.view;
        if (view != null) {
            ((StatefulActivity)view).setStateLoading();
        }
        // With no URL, null is passed to the loader rather than skipping the call. The loading
        // state set above stays until loadCallback responds.
        String url = receiptImageUrl != null ? receiptImageUrl.getUrl("large") : null;
        ((APIClient) apiClient).mainImageLoader
                .d(url)
                .e(loadCallback);
    }

    public final void trackEvent(final int action) {
        TrackingRepository tracker = trackingRepository;
        // Each parameter falls back to null on its own, so an event with only a product line still
        // carries the line item fields.
        AppTrackingEvent event = new AppTrackingEvent(action)
                .withParam("Retailer name", receipt != null ? receipt.getRetailerName() : null)
                .withParam("Retailer id", receipt != null ? receipt.getRetailerId() : null)
                .withParam("Ticket id", receipt != null ? receipt.getId() : null)
                .withParam("Line item name", productLine != null ? productLine.getName() : null)
                .withParam("Line item quantity", productLine != null ? productLine.getQuantity() : null)
                .withParam("Line item total price", productLine != null ? productLine.getPrice() : null)
                .withSource("Bcsp image page");
        tracker.dispatchTrackingEvent(event);
    }

    /**
     * Returns without loading or tracking when no view is attached. The share callback receives
     * both the view and this presenter.
     */
    public final void shareImage() {
        ActivityResultView activity = (ActivityResultView) view;
        if (activity != null) {
            ((APIClient) apiClient).mainImageLoader.d(receiptImageUrl != null ? receiptImageUrl.getUrl("large") : null)
                    .e(new ReceiptShareCallback(activity, this));
            trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(1189)
                    .withParam("Action", "shared")
                    .withSource("Bcsp image page"));
        }
    }

    /**
     * Does nothing when no view is attached. Otherwise it requests the large image again and saves
     * it to the device's pictures.
     */
    public final void saveImage() {
        ActivityResultView activity = (ActivityResultView) view;
        if (activity != null) {
            ((APIClient) apiClient).mainImageLoader.d(receiptImageUrl != null ? receiptImageUrl.getUrl("large") : null)
                    .e(new ReceiptSaveCallback((android.content.Context) activity));
            // Uses the same event 1189 as sharing, told apart only by the "Action" value.
            trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(1189)
                    .withParam("Action", "saved")
                    .withSource("Bcsp image page"));
        }
    }

    @Subscribe
    public final void onEvent(NavigationEvent event) {
        // Any NavigationEvent posted on the default bus while the presenter is registered sends
        // the current view to maintenance mode, whatever the event holds.
        Navigator.openMaintenanceMode(view);
    }
}
