/*
 * Handles the values and errors delivered to OfferDetailsFragment. Error modes push an error or
 * result state into the fragment's ScanOfferDialogFragment view, mode 3 stores and renders a
 * loaded offer, and mode 1 adds an offer to the shopping list. Mode 5 processes barcode scan
 * results: it records a tracking event, then either navigates to product scanning or, as mode 6
 * does for errors, waits two seconds and re-enters this class in mode 10 or 9 to show a dialog.
 * Every mode returns Unit.INSTANCE, and every direct read of owner.view is null-checked, so a
 * detached fragment is tolerated there.
 */
package app.presenter2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.holder.FlightSelectionBinding;
import app.navigation.Navigator;
import app.shopping.TrackingRepository;
import app.shopping.AppPreferences;
import app.ui.ScanOfferDialogFragment;
import app.ui.ScanRetryEvent;
import layouts.ButtonRowBinding;
import presentation.NotificationPermissionFragment;

import com.velvalix.app.R;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Id;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.Product;
import com.velvalix.app.model.ProductScan;
import com.velvalix.app.repository.model.AppTrackingEvent;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Callbacks of OfferDetailsFragment; the mode selects which one runs.
public final class BarcodeScanCallback extends Lambda implements Function1 {
    /**
     * The mode is fixed at construction; any value outside 0 to 10 falls through to the default
     * error branch.
     */
    public final int mode;
    /**
     * The fragment whose view, targetOffer and repositories each mode reads or updates.
     */
    public final OfferDetailsFragment owner;

    public BarcodeScanCallback(OfferDetailsFragment offerDetailsFragment, int mode) {
        super(1);
        this.mode = mode;
        this.owner = offerDetailsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                Throwable error = (Throwable) obj;
                ScanOfferDialogFragment scanOfferDialogFragment = (ScanOfferDialogFragment) this.owner.view;
                if (scanOfferDialogFragment != null) {
                    // This call passes TRUE, code 1 and FALSE with the throwable. Mode 8 calls
                    // showResult with code 0, and the default branch with code 2.
                    scanOfferDialogFragment.showResult(Boolean.TRUE, 1, Boolean.FALSE, error);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Id id = (Id) obj;
                OfferDetailsFragment.addOfferToShoppingList(this.owner, id.getId());
                return Unit.INSTANCE;
            }
            case 2: {
                Throwable error = (Throwable) obj;
                ScanOfferDialogFragment scanOfferDialogFragment = (ScanOfferDialogFragment) this.owner.view;
                // Modes 2 and 4 behave identically. The view must be a
                // NotificationPermissionFragment at runtime, or the cast throws.
                if (scanOfferDialogFragment != null) {
                    ((NotificationPermissionFragment) scanOfferDialogFragment).setStateError(error);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Offer offer = (Offer) obj;
                OfferDetailsFragment offerDetailsFragment = this.owner;
                // targetOffer and loadExtendedInfo receive the value before the null check. A null
                // offer is therefore stored and passed on, and the check only stops renderOffer
                // from being reached.
                offerDetailsFragment.targetOffer = offer;
                offerDetailsFragment.loadExtendedInfo(offer);
                kotlin.jvm.internal.Intrinsics.checkNotNull(offer);
                offerDetailsFragment.renderOffer(offer);
                return Unit.INSTANCE;
            }
            case 4: {
                Throwable error = (Throwable) obj;
                ScanOfferDialogFragment scanOfferDialogFragment = (ScanOfferDialogFragment) this.owner.view;
                if (scanOfferDialogFragment != null) {
                    ((NotificationPermissionFragment) scanOfferDialogFragment).setStateError(error);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                List list = (List) obj;
                OfferDetailsFragment offerDetailsFragment = this.owner;
                AppPreferences appPreferences = offerDetailsFragment.globalPrefsRepository;
                String productName = null;
                if (appPreferences == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mGlobalPrefsRepository");
                    throw null;
                }
                // The flag is written first, before any view check, so it is recorded even if the
                // view has already detached.
                appPreferences.prefs.putBoolean("barcode_successfully_scanned", true);
                // The type depends only on whether targetOffer is set: "offer" when it is,
                // "cashback" when it is not.
                String advertorialType = offerDetailsFragment.targetOffer != null ? "offer" : "cashback";
                TrackingRepository trackingRepository = offerDetailsFragment.getTrackingRepository();
                Offer offer = offerDetailsFragment.targetOffer;
                Advertiser advertiser;
                // Each parameter rereads targetOffer, and a missing offer, advertiser, brand or
                // product becomes a null value instead of an exception. For example, an offer with
                // no brand sends "Brand name" as null while the advertiser fields are still
                // filled.
                AppTrackingEvent event = new AppTrackingEvent(1192).withParam("Advertiser name", (offer == null || (advertiser = offer.getAdvertiser()) == null) ? null : advertiser.getName());
                offer = offerDetailsFragment.targetOffer;
                event = event.withParam("Advertiser ID", (offer == null || (advertiser = offer.getAdvertiser()) == null) ? null : advertiser.getNativeId());
                offer = offerDetailsFragment.targetOffer;
                event = event.withParam("Offer ID", offer != null ? Integer.valueOf(offer.getId()) : null);
                offer = offerDetailsFragment.targetOffer;
                Advertiser brand;
                event = event.withParam("Brand name", (offer == null || (brand = offer.getBrand()) == null) ? null : brand.getName());
                offer = offerDetailsFragment.targetOffer;
                Product product;
                event = event.withParam("Product name", (offer == null || (product = offer.getProduct()) == null) ? null : product.getName());
                offer = offerDetailsFragment.targetOffer;
                trackingRepository.dispatchTrackingEvent(event.withParam("Advertorial name", offer != null ? offer.getTrackingFullName() : null).withParam("Advertorial type", advertorialType).withSource("Bcsp scan barcodes page"));
                // A null list throws here, after the tracking event has already been dispatched.
                kotlin.jvm.internal.Intrinsics.checkNotNull(list);
                boolean scanRequired = false;
                // The loop stops at the first scan that requires a product scan. An empty list
                // leaves scanRequired false and takes the timed-dialog branch, so get(0) below is
                // never reached without elements.
                for (Object item : list) {
                    if (((ProductScan) item).getProductScanRequired()) {
                        scanRequired = true;
                        break;
                    }
                }
                if (scanRequired) {
                    Object attachedView = offerDetailsFragment.view;
                    ScanOfferDialogFragment scanOfferDialogFragment = (ScanOfferDialogFragment) attachedView;
                    if (scanOfferDialogFragment != null) {
                        scanOfferDialogFragment.setOfferScanned(true);
                    }
                    if (scanOfferDialogFragment != null) {
                        scanOfferDialogFragment.setPendingRefresh(true);
                    }
                    // The id comes from the first scan, not necessarily from the one that required
                    // scanning. For scans [A not required, B required], navigation uses A's id.
                    int id = ((ProductScan) list.get(0)).getId();
                    Offer scannedOffer = offerDetailsFragment.targetOffer;
                    if (scannedOffer != null) {
                        Product scannedProduct = scannedOffer.getProduct();
                        if (scannedProduct != null) {
                            productName = scannedProduct.getName();
                        }
                    }
                    // The second argument to openProductScan is always zero on this path.
                    Integer num = 0;
                    Navigator.openProductScan(id, num, attachedView, productName);
                } else {
                    // after two seconds, on the main thread, run mode 10 (dialog)
                    He.f_2 timer = He.g_2.a.a(2L, TimeUnit.SECONDS).g(ze.b_2.a());
                    ze.d_2 mainThread = ze.b_2.a();
                    He.f_2 observed = new He.f_2(timer, mainThread, 1);
                    BarcodeScanCallback barcodeScanCallback = new BarcodeScanCallback(offerDetailsFragment, 10);
                    ConsumerAdapter2 consumerAdapter2 = new ConsumerAdapter2(barcodeScanCallback, 18);
                    Z5.e_2 onError = Ee.d_2.c;
                    Ee.a_2 onComplete = Ee.d_2.b;
                    // The mode 10 instance is wrapped in ConsumerAdapter2 and paired with
                    // PresenterAction 1. Mode 6 uses mode 9 with PresenterAction 0 instead.
                    new He.k(observed, consumerAdapter2, onError, onComplete).b(new PresenterAction(offerDetailsFragment, 1)).c();
                }
                // This line is reached on both branches, so ScanRetryEvent goes to e on Tg.d_2.b()
                // after every non-null list.
                Tg.d_2.b().e(ScanRetryEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 6: {
                // The error itself is never inspected; every failure leads to the same two-second
                // dialog path.
                Throwable error = (Throwable) obj;
                OfferDetailsFragment offerDetailsFragment = this.owner;
                // after two seconds, on the main thread, run mode 9 (dialog)
                He.f_2 timer = He.g_2.a.a(2L, TimeUnit.SECONDS).g(ze.b_2.a());
                ze.d_2 mainThread = ze.b_2.a();
                He.f_2 observed = new He.f_2(timer, mainThread, 1);
                BarcodeScanCallback barcodeScanCallback = new BarcodeScanCallback(offerDetailsFragment, 9);
                ConsumerAdapter2 consumerAdapter2 = new ConsumerAdapter2(barcodeScanCallback, 17);
                Z5.e_2 onError = Ee.d_2.c;
                Ee.a_2 onComplete = Ee.d_2.b;
                new He.k(observed, consumerAdapter2, onError, onComplete).b(new PresenterAction(offerDetailsFragment, 0)).c();
                return Unit.INSTANCE;
            }
            case 7: {
                Throwable error = (Throwable) obj;
                d2.d_2 logger = ch.a_2.a;
                Integer targetOfferId = this.owner.targetOfferId;
                Object[] args = new Object[0];
                d2.d_2.v(args);
                return Unit.INSTANCE;
            }
            case 8: {
                // The Boolean is forwarded unchanged with code 0 and no error.
                Boolean bool = (Boolean) obj;
                ScanOfferDialogFragment scanOfferDialogFragment = (ScanOfferDialogFragment) this.owner.view;
                if (scanOfferDialogFragment != null) {
                    scanOfferDialogFragment.showResult(bool, 0, null, null);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                // The received value is not read; its arrival alone triggers building the dialog.
                Ae.c_2 disposable = (Ae.c_2) obj;
                ScanOfferDialogFragment scanOfferDialogFragment = (ScanOfferDialogFragment) this.owner.view;
                if (scanOfferDialogFragment != null) {
                    ButtonRowBinding buttonRowBinding = ButtonRowBinding.inflate(scanOfferDialogFragment.getLayoutInflater());
                    String string = scanOfferDialogFragment.getString(R.string.barcode_ean_required);
                    ((TextView) buttonRowBinding.messageView).setText(string);
                    ((ImageView) buttonRowBinding.iconView).setImageResource(R.drawable.ic_scan_barcode_inverted);
                    FragmentActivity activity = scanOfferDialogFragment.getActivity();
                    androidx.appcompat.app.AlertDialog dialog;
                    // Without an activity, no dialog is built and setActiveDialog receives null.
                    if (activity != null) {
                        O4.b_2 builder = new O4.b_2(R.style.AlertDialog, activity);
                        i.d_2 params = (i.d_2) builder.c;
                        // Both fields are set on builder.c before f() is called to produce the
                        // AlertDialog.
                        params.m = false;
                        params.s = (LinearLayout) buttonRowBinding.rootView;
                        dialog = builder.f();
                    } else {
                        dialog = null;
                    }
                    scanOfferDialogFragment.setActiveDialog(dialog);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Ae.c_2 disposable = (Ae.c_2) obj;
                ScanOfferDialogFragment scanOfferDialogFragment = (ScanOfferDialogFragment) this.owner.view;
                if (scanOfferDialogFragment != null) {
                    // The offer is marked as scanned before the dialog opens, just as mode 5's
                    // scan-required branch does before navigating.
                    scanOfferDialogFragment.setOfferScanned(true);
                    FlightSelectionBinding flightSelectionBinding = FlightSelectionBinding.inflate(scanOfferDialogFragment.getLayoutInflater());
                    String string = scanOfferDialogFragment.getString(2132017901);
                    ((TextView) flightSelectionBinding.message).setText(string);
                    // requireContext throws IllegalStateException when the fragment is not
                    // attached. Mode 9 instead checks getActivity for null.
                    O4.b_2 builder = new O4.b_2(R.style.AlertDialog, scanOfferDialogFragment.requireContext());
                    i.d_2 params = (i.d_2) builder.c;
                    params.m = false;
                    params.s = (TextView) flightSelectionBinding.root;
                    scanOfferDialogFragment.setActiveDialog(builder.f());
                }
                return Unit.INSTANCE;
            }
            // Modes above 10 or below 0 send FALSE, code 2, FALSE and the error to showResult.
            default: {
                Throwable error = (Throwable) obj;
                ScanOfferDialogFragment scanOfferDialogFragment = (ScanOfferDialogFragment) this.owner.view;
                if (scanOfferDialogFragment != null) {
                    Boolean bool = Boolean.FALSE;
                    scanOfferDialogFragment.showResult(bool, 2, bool, error);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
