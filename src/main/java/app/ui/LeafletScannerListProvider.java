/*
 * Builds one of two list adapters for a LeafletScannerListActivity on demand, chosen by kind. Kind
 * 0 yields a CategoryAdapter; any other value yields an OffersAdapter with two handlers. Each
 * handler is a LeafletScannerOfferHandler on the same activity with its own mode: 0 for
 * categories, 1 and 2 for offers.
 */
package app.ui;

import app.leaflet.CategoryAdapter;
import app.leaflet.OffersAdapter;
import com.velvalix.app.ui.LeafletScannerListActivity;

public final class LeafletScannerListProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final LeafletScannerListActivity activity;

    public LeafletScannerListProvider(LeafletScannerListActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new CategoryAdapter(new LeafletScannerOfferHandler(this.activity, 0));
            default:
                LeafletScannerListActivity leafletScannerListActivity = this.activity;
                return new OffersAdapter(new LeafletScannerOfferHandler(leafletScannerListActivity, 1), new LeafletScannerOfferHandler(leafletScannerListActivity, 2));
        }
    }
}
