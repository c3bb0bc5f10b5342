/*
 * A zero-argument function whose result depends on mode. Mode 0 takes the scan presenter from the
 * activity's presenter provider, opens the barcode-scanning FAQ page in a custom tab through the
 * presenter's navigator and view, and returns Unit. Any other mode builds a ProductLineAdapter
 * wired to two receipt-detail callbacks on the same activity.
 */
package app.ui;

import app.leaflet.ProductLineAdapter;
import app.navigation.Navigator;
import app.presenter2.BcspScanBarcodesPresenter;
import com.velvalix.app.ui.BcspReceiptDetailsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BcspReceiptDetailsFunction extends Lambda<Object> implements Function0<Object> {
    public final int mode;
    public final BcspReceiptDetailsActivity activity;

    public BcspReceiptDetailsFunction(BcspReceiptDetailsActivity activity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                BcspScanBarcodesPresenter presenter = (BcspScanBarcodesPresenter) this.activity.presenterProvider.get();
                Navigator.openCustomTab(presenter.navigator, presenter.view, "https://info.shop.example/faq/#Barcode-Scanning");
                return Unit.INSTANCE;
            default:
                // Every mode except 0 reaches this branch, not only mode 1, and each call returns
                // a new adapter.
                return new ProductLineAdapter(new BcspReceiptDetailsCallbacks(this.activity, 3), new BcspReceiptDetailsCallbacks(this.activity, 4));
        }
    }
}
