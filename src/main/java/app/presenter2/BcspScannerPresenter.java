/*
 * Sets up the BCSP barcode scanner screen from its launch intent, and can finish the screen with a
 * stored barcode as its result. attachView copies the intent extras into fields: scan flag,
 * product line, receipt, offer, source screen, product name and leaflet flag. It also derives the
 * receipt's barcode list, configures the overlay and orientation of the BcspScannerActivity, and
 * dispatches two tracking events. It then registers with Tg.d_2.b(), which detachView undoes, and
 * returns a stored barcode through setResult if one is still owed. BcspScanCallback reads and
 * writes these same fields.
 */
package app.presenter2;

import android.content.Intent;
import android.os.Bundle;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.BcspProductLine;
import com.velvalix.app.model.BcspReceipt;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.Product;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.BcspScannerActivity;
import com.velvalix.app.ui.BcspScannerOverlayPartView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.holder.AvailableStoresBinding;
import app.navigation.NavigationEvent;
import app.navigation.Navigator;
import app.presenter3.InjectablePresenter;
import app.shopping.TrackingRepository;
import app.shopping.AppPreferences;
import app.ui.ActivityResultHost;

public final class BcspScannerPresenter extends InjectablePresenter {
    /**
     * Must be set before attachView runs, because each read below throws
     * UninitializedPropertyAccessException while it is null.
     */
    public TrackingRepository trackingRepository;
    public boolean fromLeaflet;
    public AppPreferences globalPrefsRepository;
    /**
     * Starts as true, so attachView sends a result only after something sets this to false while a
     * barcode is stored. BcspScanCallback's scan branch sets it back to true.
     */
    public boolean resultSent = true;
    public boolean scannedBarcodeResult;
    public BcspProductLine product;
    public Offer offer;
    /**
     * Holds the barcodes of the receipt's product lines in receipt order. It is null when there is
     * no receipt or the receipt has no product list.
     */
    public ArrayList<String> listeners;
    public String barcode;
    public BcspReceipt receipt;
    public String productName = "";
    public final ArrayList pendingBarcodes = new ArrayList<>();
    public String sourceScreen = "";

    @Override
    public final void attachView(Object obj) {
        // Extras handling, overlay setup and tracking run only when the host, its intent and its
        // extras are all present. Registration and result delivery after this block run in every
        // case.
        ActivityResultHost host = (ActivityResultHost) obj;
        if (host != null) {
            Intent intent = host.getIntent();
            if (intent != null) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    // Each key is read only when present, so a missing key leaves that field
                    // unchanged.
                    if (extras.containsKey("target_bcsp_scanned_barcode_result")) {
                        this.scannedBarcodeResult = extras.getBoolean("target_bcsp_scanned_barcode_result");
                    }
                    if (extras.containsKey("target_bcsp_product")) {
                        this.product = (BcspProductLine) k4.a4_2.a(extras, "target_bcsp_product", BcspProductLine.class);
                    }
                    if (extras.containsKey("target_bcsp_receipt")) {
                        this.receipt = (BcspReceipt) k4.a4_2.a(extras, "target_bcsp_receipt", BcspReceipt.class);
                    }
                    if (extras.containsKey("target_bcsp_source_screen")) {
                        String string = extras.getString("target_bcsp_source_screen", "");
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        this.sourceScreen = string;
                    }
                    if (extras.containsKey("target_bcsp_offer")) {
                        this.offer = (Offer) k4.a4_2.a(extras, "target_bcsp_offer", Offer.class);
                    }
                    // A product name that is present but null is stored as an empty string, which
                    // keeps the title fallback below non-null.
                    if (extras.containsKey("target_bcsp_product_name")) {
                        String string2 = extras.getString("target_bcsp_product_name");
                        if (string2 == null) {
                            string2 = "";
                        }
                        this.productName = string2;
                    }
                    // Read without a presence check, so a missing key gives false.
                    this.fromLeaflet = extras.getBoolean("target_bcsp_from_leaflet");
                    BcspReceipt bcspReceipt = this.receipt;
                    ArrayList<String> arrayList = null;
                    List<BcspProductLine> products;
                    if (bcspReceipt != null && (products = bcspReceipt.getProducts()) != null) {
                        Iterable iterable = products;
                        ArrayList<String> arrayList2 = new ArrayList<>();
                        Iterator it = iterable.iterator();
                        // Lines with a null barcode are skipped, so the list can be shorter than
                        // the product list. For example, three lines with one null barcode give
                        // two entries.
                        while (it.hasNext()) {
                            String barcode = ((BcspProductLine) it.next()).getBarcode();
                            if (barcode != null) {
                                arrayList2.add(barcode);
                            }
                        }
                        arrayList = arrayList2;
                    }
                    this.listeners = arrayList;
                    boolean z = this.scannedBarcodeResult;
                    BcspProductLine bcspProductLine = this.product;
                    String name;
                    // The title uses the product line's own name when it has one and otherwise
                    // falls back to productName. productName cannot be null here because of its
                    // default and the check above.
                    if (bcspProductLine == null || (name = bcspProductLine.getName()) == null) {
                        name = this.productName;
                    }
                    boolean z2 = this.fromLeaflet;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "productTitle");
                    BcspScannerActivity bcspScannerActivity = (BcspScannerActivity) host;
                    // When a scanned result is expected, the camera start flag is set, the header
                    // becomes INVISIBLE (it keeps its space) and the info view is VISIBLE.
                    // Otherwise the header is VISIBLE and the info view is GONE.
                    bcspScannerActivity.pendingCameraStart = z;
                    AvailableStoresBinding availableStoresBinding = bcspScannerActivity.binding;
                    if (availableStoresBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    ((BcspScannerOverlayPartView) availableStoresBinding.overlay).getHeader().setVisibility(z ? 4 : 0);
                    AvailableStoresBinding availableStoresBinding2 = bcspScannerActivity.binding;
                    if (availableStoresBinding2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    ((BcspScannerOverlayPartView) availableStoresBinding2.overlay).getInfo().setVisibility(z ? 0 : 8);
                    AvailableStoresBinding availableStoresBinding3 = bcspScannerActivity.binding;
                    if (availableStoresBinding3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    ((BcspScannerOverlayPartView) availableStoresBinding3.overlay).getTitle().setText(name);
                    // Orientation is locked to portrait (1) only when the screen was not opened
                    // from a leaflet.
                    if (!z2) {
                        bcspScannerActivity.setRequestedOrientation(1);
                    }
                    String str = this.offer != null ? "offer" : "cashback";
                    TrackingRepository tracker = this.trackingRepository;
                    if (tracker == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("trackingRepository");
                        throw null;
                    }
                    BcspProductLine productLine = this.product;
                    BcspReceipt bcspReceipt1 = this.receipt;
                    // Type is "retake" when the product line reports its code as already scanned.
                    // It is "initial" otherwise, including when there is no product line.
                    AppTrackingEvent appTrackingEvent = new AppTrackingEvent(1190).withParam("Type", productLine != null && productLine.isCodeScanned() ? "retake" : "initial").withParam("Retailer name", bcspReceipt1 != null ? bcspReceipt1.getRetailerName() : null);
                    BcspReceipt bcspReceipt2 = this.receipt;
                    AppTrackingEvent appTrackingEvent2 = appTrackingEvent.withParam("Retailer id", bcspReceipt2 != null ? bcspReceipt2.getRetailerId() : null);
                    BcspReceipt bcspReceipt3 = this.receipt;
                    AppTrackingEvent appTrackingEvent3 = appTrackingEvent2.withParam("Ticket id", bcspReceipt3 != null ? Integer.valueOf(bcspReceipt3.getId()) : null).withParam("Sub source", this.sourceScreen).withParam("Advertorial type", str);
                    Offer offer = this.offer;
                    if (offer != null) {
                        Advertiser advertiser = offer.getAdvertiser();
                        appTrackingEvent3.withParam("Advertiser name", advertiser != null ? advertiser.getName() : null);
                        Advertiser advertiser2 = offer.getAdvertiser();
                        appTrackingEvent3.withParam("Advertiser ID", advertiser2 != null ? Integer.valueOf(advertiser2.getNativeId()) : null);
                        appTrackingEvent3.withParam("Offer ID", Integer.valueOf(offer.getId()));
                        Advertiser brand = offer.getBrand();
                        appTrackingEvent3.withParam("Brand name", brand != null ? brand.getName() : null);
                        Product product = offer.getProduct();
                        appTrackingEvent3.withParam("Product name", product != null ? product.getName() : null);
                        appTrackingEvent3.withParam("Advertorial name", offer.getTrackingFullName());
                    }
                    tracker.dispatchTrackingEvent(appTrackingEvent3.withSource("Bcsp barcode scanner page"));
                    TrackingRepository tracker2 = this.trackingRepository;
                    if (tracker2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("trackingRepository");
                        throw null;
                    }
                    ActivityResultHost currentView = (ActivityResultHost) this.view;
                    // The second event records the page name with the attached view's simple class
                    // name, or null when no view is attached.
                    tracker2.dispatchTrackingEvent(new AppTrackingEvent(9300, "Bcsp barcode scanner page", currentView != null ? currentView.getClass().getSimpleName() : null));
                }
            }
        }
        // Registration happens on every attach and is undone by m(this) in detachView, so attach
        // and detach calls must stay paired.
        Tg.d_2.b().j(this);
        String str;
        // Returns early unless a result is still owed and a barcode is stored. For example, after
        // BcspScanCallback's scan branch has run, resultSent is true and nothing is sent.
        if (this.resultSent || (str = this.barcode) == null) {
            return;
        }
        ActivityResultHost activityResultHost = (ActivityResultHost) this.view;
        if (activityResultHost != null) {
            Intent intentPutExtra = new Intent().putExtra("target_bcsp_scanned_barcode", str);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(intentPutExtra, "putExtra(...)");
            // Result code -1 is Activity.RESULT_OK, and the barcode is carried under
            // "target_bcsp_scanned_barcode".
            activityResultHost.setResult(-1, intentPutExtra);
        }
        // Set before finish is called, so a later attach cannot send the same barcode twice.
        this.resultSent = true;
        ActivityResultHost activityResultHost2 = (ActivityResultHost) this.view;
        if (activityResultHost2 != null) {
            activityResultHost2.finish();
        }
    }

    @Override
    public final void detachView() {
        Tg.d_2.b().m(this);
    }

    @Tg.i_2
    public final void onEvent(NavigationEvent navigationEvent) {
        Navigator.openMaintenanceMode(this.view);
    }
}
