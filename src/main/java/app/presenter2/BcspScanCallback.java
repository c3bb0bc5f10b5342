/*
 * Runs one of four reactions of the BCSP scanner screen for a shared BcspScannerPresenter, picked
 * by the action code fixed at construction. Action 2 handles a list of ProductScan results: it
 * stores the scan flag, dispatches a tracking event and may open the product scan screen. It then
 * builds a chain from a 2-second value whose consumer wraps a new action 1 instance. Any code
 * other than 0, 1 or 2 builds the same chain around an action 0 instance. Actions 0 and 1 inflate
 * a layout on the presenter's BcspScannerActivity, put a message in it and store what O4.b_2's f()
 * returns in the activity's sessionState.
 */
package app.presenter2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.Product;
import com.velvalix.app.model.ProductScan;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.BcspScannerActivity;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.holder.FlightSelectionBinding;
import app.navigation.Navigator;
import app.shopping.TrackingRepository;
import app.shopping.AppPreferences;
import app.ui.ActivityResultHost;
import app.navigation.ReceiptEvent;
import layouts.ButtonRowBinding;

/**
 * Every branch of invoke returns Unit. Only action 2 reads the argument, and it needs a non-null
 * List of ProductScan.
 */
public final class BcspScanCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the branch in invoke: 0 and 1 build a layout, 2 handles scan results, and every
     * other value falls to the default branch.
     */
    public final int action;
    public final BcspScannerPresenter presenter;

    public BcspScanCallback(BcspScannerPresenter bcspScannerPresenter, int action) {
        super(1);
        this.action = action;
        this.presenter = bcspScannerPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0: {
                // Does nothing when the presenter has no view. The cast below means an attached
                // view must be a BcspScannerActivity, or a ClassCastException follows.
                ActivityResultHost host = (ActivityResultHost) this.presenter.view;
                if (host != null) {
                    BcspScannerActivity bcspScannerActivity = (BcspScannerActivity) host;
                    ButtonRowBinding buttonRowBinding = ButtonRowBinding.inflate(bcspScannerActivity.getLayoutInflater());
                    String string = bcspScannerActivity.getString(2132017397);
                    TextView textView = (TextView) buttonRowBinding.messageView;
                    textView.setText(string);
                    ((ImageView) buttonRowBinding.iconView).setImageResource(2131231282);
                    // The same style id and activity are used in both layout branches. m is set
                    // false and s receives the inflated root before f() is called, so the built
                    // result already holds this layout when it replaces sessionState.
                    B1.a_2 builder = new O4.b_2(2132083001, bcspScannerActivity);
                    i.d_2 params = (i.d_2) builder.c;
                    params.m = false;
                    params.s = (LinearLayout) buttonRowBinding.rootView;
                    bcspScannerActivity.sessionState = builder.f();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                // Follows the same steps as action 0, but with the flight selection layout, a
                // different message and no icon.
                ActivityResultHost host2 = (ActivityResultHost) this.presenter.view;
                if (host2 != null) {
                    BcspScannerActivity bcspScannerActivity2 = (BcspScannerActivity) host2;
                    FlightSelectionBinding flightSelectionBinding = FlightSelectionBinding.inflate(bcspScannerActivity2.getLayoutInflater());
                    String string2 = bcspScannerActivity2.getString(2132017901);
                    TextView textView2 = (TextView) flightSelectionBinding.message;
                    textView2.setText(string2);
                    B1.a_2 builder2 = new O4.b_2(2132083001, bcspScannerActivity2);
                    i.d_2 params2 = (i.d_2) builder2.c;
                    params2.m = false;
                    params2.s = (TextView) flightSelectionBinding.root;
                    bcspScannerActivity2.sessionState = builder2.f();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                List list2 = (List) obj;
                BcspScannerPresenter bcspScannerPresenter = this.presenter;
                AppPreferences appPreferences = bcspScannerPresenter.globalPrefsRepository;
                // Stays null unless the offer has a product with a name, so the product scan
                // screen can receive a null name.
                String productName = null;
                if (appPreferences == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("globalPrefsRepository");
                    throw null;
                }
                // Stored before the tracking repository is checked, so the flag is set even when
                // that check then throws.
                appPreferences.prefs.putBoolean("barcode_successfully_scanned", true);
                // The advertorial type is "offer" when the presenter holds an offer and "cashback"
                // otherwise. With no offer, every offer-derived parameter below is null.
                String str = bcspScannerPresenter.offer != null ? "offer" : "cashback";
                TrackingRepository tracker = bcspScannerPresenter.trackingRepository;
                if (tracker == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("trackingRepository");
                    throw null;
                }
                Offer offer1 = bcspScannerPresenter.offer;
                Advertiser advertiser;
                AppTrackingEvent event = new AppTrackingEvent(1192).withParam("Advertiser name", (offer1 == null || (advertiser = offer1.getAdvertiser()) == null) ? null : advertiser.getName());
                Offer offer2 = bcspScannerPresenter.offer;
                Advertiser advertiser2;
                AppTrackingEvent event2 = event.withParam("Advertiser ID", (offer2 == null || (advertiser2 = offer2.getAdvertiser()) == null) ? null : Integer.valueOf(advertiser2.getNativeId()));
                Offer offer3 = bcspScannerPresenter.offer;
                AppTrackingEvent event3 = event2.withParam("Offer ID", offer3 != null ? Integer.valueOf(offer3.getId()) : null);
                Offer offer4 = bcspScannerPresenter.offer;
                Advertiser brand;
                AppTrackingEvent event4 = event3.withParam("Brand name", (offer4 == null || (brand = offer4.getBrand()) == null) ? null : brand.getName());
                Offer offer5 = bcspScannerPresenter.offer;
                Product product;
                AppTrackingEvent event5 = event4.withParam("Product name", (offer5 == null || (product = offer5.getProduct()) == null) ? null : product.getName());
                Offer offer6 = bcspScannerPresenter.offer;
                tracker.dispatchTrackingEvent(event5.withParam("Advertorial name", offer6 != null ? offer6.getTrackingFullName() : null).withParam("Advertorial type", str).withSource("Bcsp scan barcodes page"));
                // The null check comes after the event is dispatched, so a null list still
                // produces the tracking event before the call fails.
                kotlin.jvm.internal.Intrinsics.checkNotNull(list2);
                Iterable iterable = list2;
                // the product scan screen is opened only if any scan still needs a product photo
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        if (((ProductScan) it.next()).getProductScanRequired()) {
                            Object view = bcspScannerPresenter.view;
                            // Passes the id of the list's first element, not of the matching scan.
                            // The loop breaks after the first scan that requires a product scan,
                            // so the screen opens at most once per call.
                            int id = ((ProductScan) list2.get(0)).getId();
                            Offer offer7 = bcspScannerPresenter.offer;
                            if (offer7 != null) {
                                Product product7 = offer7.getProduct();
                                if (product7 != null) {
                                    productName = product7.getName();
                                }
                            }
                            Navigator.openProductScan(id, 0, view, productName);
                            break;
                        }
                    }
                }
                // This chain is built from a 2-second value. Its consumer wraps a new action 1
                // instance, ScannerDismissRunnable with code 1 is attached through b(...), and c()
                // is called last.
                He.f_2 timer = He.g_2.a.a(2L, TimeUnit.SECONDS).g(ze.b_2.a());
                ze.d_2 mainThread = ze.b_2.a();
                He.f_2 observedTimer = new He.f_2(timer, mainThread, 1);
                BcspScanCallback callback = new BcspScanCallback(bcspScannerPresenter, 1);
                FunctionConsumer consumer = new FunctionConsumer(callback, 23);
                new He.k(observedTimer, consumer, Ee.d_2.c, Ee.d_2.b).b(new ScannerDismissRunnable(bcspScannerPresenter, 1)).c();
                // Marks the result as delivered, so the presenter's attachView returns early
                // instead of setting an activity result and finishing the screen.
                bcspScannerPresenter.resultSent = true;
                // Posts a ReceiptEvent through the same Tg.d_2.b() object that the presenters
                // register with.
                Tg.d_2.b().e(new ReceiptEvent());
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Repeats the tail of action 2, but wraps an action 0 instance with
                // FunctionConsumer code 22 and ScannerDismissRunnable code 0. For example, an
                // instance built with action 5 ends by handing an action 0 instance to the chain.
                BcspScannerPresenter bcspScannerPresenter2 = this.presenter;
                He.f_2 timer2 = He.g_2.a.a(2L, TimeUnit.SECONDS).g(ze.b_2.a());
                ze.d_2 mainThread2 = ze.b_2.a();
                He.f_2 observedTimer2 = new He.f_2(timer2, mainThread2, 1);
                BcspScanCallback callback2 = new BcspScanCallback(bcspScannerPresenter2, 0);
                FunctionConsumer consumer2 = new FunctionConsumer(callback2, 22);
                new He.k(observedTimer2, consumer2, Ee.d_2.c, Ee.d_2.b).b(new ScannerDismissRunnable(bcspScannerPresenter2, 0)).c();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
