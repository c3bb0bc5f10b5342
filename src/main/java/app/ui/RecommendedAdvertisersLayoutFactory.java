/*
 * Supplies the adapter and the layout manager for the recommended-advertisers list, both chosen by
 * the view's columnCount. The one-argument constructor makes a kind 0 factory that returns an
 * adapter; the two-argument constructor makes kind 1, which returns a layout manager. Both read
 * columnCount when invoked, so the view must be configured before either runs.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.leaflet.AdvertiserCardAdapter;
import app.leaflet.AdvertiserGridAdapter;
import com.velvalix.app.ui.RecommendedAdvertisersPartView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecommendedAdvertisersLayoutFactory extends Lambda implements Function0 {
    public final int kind;
    public final RecommendedAdvertisersPartView view;

    public RecommendedAdvertisersLayoutFactory(RecommendedAdvertisersPartView recommendedAdvertisersPartView) {
        super(0);
        this.kind = 0;
        this.view = recommendedAdvertisersPartView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A columnCount of exactly 2 gives the grid adapter, with advertisers set to
                // mf.r_2.a; every other value, such as 1 or 3, gives the card adapter.
                if (this.view.columnCount == 2) {
                    AdvertiserGridAdapter advertiserGridAdapter = new AdvertiserGridAdapter();
                    advertiserGridAdapter.advertisers = mf.r_2.a;
                    return advertiserGridAdapter;
                }
                return new AdvertiserCardAdapter();
            default:
                RecommendedAdvertisersPartView recommendedAdvertisersPartView = this.view;
                // Matches the adapter choice: 2 columns use a GridLayoutManager with spanCount
                // spans, and anything else uses a horizontal (orientation 0), non-reversed
                // LinearLayoutManager.
                return recommendedAdvertisersPartView.columnCount == 2 ? new GridLayoutManager(recommendedAdvertisersPartView.getContext(), recommendedAdvertisersPartView.spanCount) : new LinearLayoutManager(recommendedAdvertisersPartView.getContext(), 0, false);
        }
    }

    public RecommendedAdvertisersLayoutFactory(RecommendedAdvertisersPartView recommendedAdvertisersPartView, Context context) {
        super(0);
        this.kind = 1;
        this.view = recommendedAdvertisersPartView;
    }
}
