/*
 * A one-argument Kotlin lambda for the leaflet scanner list, where $r8$classId picks what invoke
 * does with its argument. Branch 0 takes a Category and reselects only if its id differs from the
 * current one. Branch 1 takes an Offer, shows the offer details dialog, and dispatches tracking
 * event 1100 with the offer's price, discount, advertiser, category and external-tracking data.
 * Any other value stores the Offer as selected. It then starts a barcode scan if a barcode has
 * ever been scanned successfully, or else shows an info sheet. Every branch returns Unit.INSTANCE.
 */
package app.ui;

import app.shopping.TrackingRepository;
import app.shopping.AppPreferences;
import app.util.DurationUtils;
import com.velvalix.app.model.Category;
import com.velvalix.app.model.ExternalTracking;
import com.velvalix.app.model.Flight;
import com.velvalix.app.model.Leaflet;
import com.velvalix.app.model.Offer;
import com.velvalix.app.provider.ExternalTrackingUrlProviderKt;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.ExternalUrl;
import com.velvalix.app.ui.LeafletScannerListActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class LeafletScannerOfferHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * 0 expects a Category, while 1 and any other value expect an Offer. An argument of the wrong
     * type throws ClassCastException.
     */
    public final int $r8$classId;
    public final LeafletScannerListActivity this$0;

    public LeafletScannerOfferHandler(LeafletScannerListActivity leafletScannerListActivity, int classId) {
        super(1);
        this.$r8$classId = classId;
        this.this$0 = leafletScannerListActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList arrayList;
        switch (this.$r8$classId) {
            case 0:
                Category category = (Category) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(category, "it");
                LeafletScannerListPresenter leafletScannerListPresenter = (LeafletScannerListPresenter) this.this$0.presenterHolder.i();
                leafletScannerListPresenter.getClass();
                // Tapping the category that is already selected does nothing, so selectCategory is
                // not called again for the same id.
                if (category.getId() != leafletScannerListPresenter.getSelectedCategoryId()) {
                    leafletScannerListPresenter.setSelectedCategoryId(category.getId());
                    leafletScannerListPresenter.selectCategory(leafletScannerListPresenter.getSelectedCategoryId(), false);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                Offer offer2 = (Offer) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offer2, "it");
                LeafletScannerListPresenter leafletScannerListPresenter2 = (LeafletScannerListPresenter) this.this$0.presenterHolder.i();
                leafletScannerListPresenter2.getClass();
                ActivityIntentProvider2 activityIntentProvider2 = (ActivityIntentProvider2) leafletScannerListPresenter2.view;
                // With no view attached, neither the dialog nor the tracking event happens.
                if (activityIntentProvider2 != null) {
                    LeafletScannerListActivity leafletScannerListActivity = (LeafletScannerListActivity) activityIntentProvider2;
                    // These five pairs become the dialog's argument Bundle. The scanning-mode flag
                    // is true, the bcsp-from-leaflet flag is false, and the presenter's leaflet is
                    // passed along.
                    lf.h_2[] pairs = new lf.h_2[5];
                    pairs[0] = new lf.h_2("target_offer", offer2);
                    pairs[1] = new lf.h_2("common_source", "Leaflet scanner offers page");
                    pairs[2] = new lf.h_2("target_leaflet_scanning_mode", Boolean.TRUE);
                    pairs[3] = new lf.h_2("target_leaflet", leafletScannerListPresenter2.getLeaflet());
                    pairs[4] = new lf.h_2("target_bcsp_from_leaflet", Boolean.FALSE);
                    ScanOfferDialogFragment scanOfferDialogFragment = new ScanOfferDialogFragment();
                    scanOfferDialogFragment.setArguments(l4.V4_2.a(pairs));
                    scanOfferDialogFragment.show(leafletScannerListActivity.getSupportFragmentManager(), "offerDetails");
                    LeafletScannerListPresenter leafletScannerListPresenter3 = (LeafletScannerListPresenter) leafletScannerListActivity.presenterHolder.i();
                    leafletScannerListPresenter3.getClass();
                    // Discount is 100 minus the price rounded as a percentage of the old price.
                    // For example, price 7.50 and old price 10.00 give 75, so the discount is 25.
                    // It is 0 when either price is null.
                    int percent = (offer2.getOldPrice() == null || offer2.getPrice() == null) ? 0 : 100 - DurationUtils.roundToInt((offer2.getPrice().doubleValue() * 100.0d) / offer2.getOldPrice().doubleValue());
                    ExternalTracking clickExternalTracking2 = offer2.getClickExternalTracking();
                    Boolean shouldBeFired;
                    // Without click tracking data, shouldBeFired stays null.
                    if (clickExternalTracking2 != null) {
                        AppPreferences globalPrefsRepository = leafletScannerListPresenter3.useCase;
                        // The prefs repository is needed only when the offer has click tracking,
                        // so its absence goes unchecked otherwise.
                        if (globalPrefsRepository == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mGlobalPrefsRepository");
                            throw null;
                        }
                        shouldBeFired = clickExternalTracking2.shouldBeFired(globalPrefsRepository.getLocalUserGroupId());
                    } else {
                        shouldBeFired = null;
                    }
                    // The URL is attached unless shouldBeFired is exactly FALSE, so a null from
                    // missing tracking data still gets the URL.
                    ExternalUrl urlForOfferOpened = !kotlin.jvm.internal.Intrinsics.areEqual(shouldBeFired, Boolean.FALSE) ? ExternalTrackingUrlProviderKt.urlForOfferOpened(offer2) : null;
                    TrackingRepository analyticsTracker = leafletScannerListPresenter3.trackingRepository;
                    if (analyticsTracker == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("trackingRepository");
                        throw null;
                    }
                    // Advertiser and product values become null params when the advertiser or
                    // product object is missing.
                    AppTrackingEvent event = new AppTrackingEvent(1100).withParam("Offer ID", Integer.valueOf(offer2.getId())).withParam("Advertiser name", offer2.getAdvertiser() != null ? offer2.getAdvertiser().getName() : null).withParam("Advertiser ID", offer2.getAdvertiser() != null ? Integer.valueOf(offer2.getAdvertiser().getNativeId()) : null).withParam("Product name", offer2.getProduct() != null ? offer2.getProduct().getName() : null).withParam("Advertorial name", offer2.getTrackingFullName());
                    // Null category names are dropped, and an offer with no categories sends an
                    // empty list, not null.
                    if (offer2.getCategories() != null) {
                        arrayList = new ArrayList();
                        Iterator it = offer2.getCategories().iterator();
                        while (it.hasNext()) {
                            String name = ((Category) it.next()).getName();
                            if (name != null) {
                                arrayList.add(name);
                            }
                        }
                    } else {
                        arrayList = new ArrayList();
                    }
                    // "Tracked externally" carries the raw shouldBeFired, which may be null.
                    event.withParam("Categories", arrayList).withParam("Leaflet Flight ID", offer2.getLeafletFlightId()).withParamFinancial("Offerprice", offer2.getPrice()).withParamFinancial("Recommended retail price", offer2.getOldPrice()).withParam("Discount", Integer.valueOf(percent)).withParam("Type", offer2.getType()).withParam("Loyalty membership required", offer2.getRequiresLoyalityMembership()).withParam("Interaction", "tap").withParam("Tracked externally", shouldBeFired).withExternalTrackingUrl(urlForOfferOpened).withParam("Presentation source", "Home page leaflets area").withSource("Leaflet scanner offers page");
                    if (offer2.getBrand() != null) {
                        String brandName = offer2.getBrand().getName();
                        // The brand name is added only when it has at least one character;
                        // otherwise the param is left out.
                        if (brandName != null && brandName.length() > 0) {
                            event.withParam("Brand name", brandName);
                        }
                    }
                    analyticsTracker.dispatchTrackingEvent(event);
                }
                return kotlin.Unit.INSTANCE;
            default:
                Offer offer3 = (Offer) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offer3, "it");
                LeafletScannerListActivity leafletScannerListActivity2 = this.this$0;
                LeafletScannerListPresenter leafletScannerListPresenter4 = (LeafletScannerListPresenter) leafletScannerListActivity2.presenterHolder.i();
                leafletScannerListPresenter4.getClass();
                f.b_2 barcodeResultLauncher = f.b_2.of(leafletScannerListActivity2.activityResultLauncher);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(barcodeResultLauncher, "barcodeResultLauncher");
                // The offer is stored first, before either path below runs.
                leafletScannerListPresenter4.setSelectedOffer(offer3);
                AppPreferences globalPrefsRepository2 = leafletScannerListPresenter4.useCase;
                if (globalPrefsRepository2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mGlobalPrefsRepository");
                    throw null;
                }
                // Once barcode_successfully_scanned is true, the scan starts directly. Until then
                // it defaults to false, and the info sheet is shown instead.
                if (globalPrefsRepository2.prefs.getBoolean("barcode_successfully_scanned", false)) {
                    leafletScannerListPresenter4.scanBarcode(barcodeResultLauncher);
                } else {
                    ActivityIntentProvider2 activityIntentProvider22 = (ActivityIntentProvider2) leafletScannerListPresenter4.view;
                    // With no view attached, the info-sheet path does nothing, but the offer stays
                    // selected.
                    if (activityIntentProvider22 != null) {
                        Flight flight = leafletScannerListPresenter4.getFlight();
                        Leaflet leaflet = leafletScannerListPresenter4.getLeaflet();
                        String trackingSource = leafletScannerListPresenter4.getSource();
                        LeafletScannerListActivity leafletScannerListActivity3 = (LeafletScannerListActivity) activityIntentProvider22;
                        // A null tracking source throws here, before the sheet is built.
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackingSource, "trackingSource");
                        InfoSheetFragment infoSheetFragment = new InfoSheetFragment();
                        infoSheetFragment.setArguments(l4.V4_2.a(new lf.h_2("common_source", trackingSource), new lf.h_2("common_sub_source", "Leaflet scanner offers page"), new lf.h_2("target_flight", flight), new lf.h_2("target_leaflet", leaflet)));
                        infoSheetFragment.show(leafletScannerListActivity3.getSupportFragmentManager(), "LeafletScannerTag");
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
