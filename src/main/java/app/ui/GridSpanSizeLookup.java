/*
 * Tells a grid how many spans each adapter position takes, for one of four screens chosen by mode.
 * target is cast to that screen's type on every call, so a mode paired with the wrong object
 * throws ClassCastException on first layout. Each branch reads the screen's current adapter, so it
 * follows adapter swaps without needing a new lookup.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import app.leaflet.FlyerContentAdapter;
import app.leaflet.HomeFeedAdapter2;
import app.leaflet.RetailerFeedAdapter;
import com.velvalix.app.ui.CampaignListByIndustryActivity;
import com.velvalix.app.ui.RetailerFeedActivity;
import kotlin.jvm.internal.Intrinsics;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int mode;
    public final Object target;

    public GridSpanSizeLookup(int i, Object obj) {
        super();
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final int getSpanSize(int i) {
        switch (this.mode) {
            case 0:
                FlyerContentAdapter flyerContentAdapter = ((CampaignListByIndustryActivity) this.target).adapter;
                // View type 1 spans 2, and every other type spans 1. A null adapter also gives 1.
                return (flyerContentAdapter == null || flyerContentAdapter.getItemViewType(i) != 1) ? 1 : 2;
            case 1:
                FlyerContentAdapter flyerContentAdapter2 = ((IndustryCampaignsFragment) this.target).adapter;
                // The same rule as mode 0, read from the industry campaigns fragment's adapter.
                return (flyerContentAdapter2 == null || flyerContentAdapter2.getItemViewType(i) != 1) ? 1 : 2;
            case 2:
                HomeLeafletsTabFragment homeLeafletsTabFragment = (HomeLeafletsTabFragment) this.target;
                HomeFeedAdapter2 homeFeedAdapter2 = homeLeafletsTabFragment.adapter;
                Integer valueOf = homeFeedAdapter2 != null ? Integer.valueOf(homeFeedAdapter2.getItemViewType(i)) : null;
                int i2 = 1;
                // View types 1 and 14 span 1 at tablet width and 2 otherwise. Any other type spans
                // 4, and so does every position while the adapter is null.
                if ((valueOf == null || valueOf.intValue() != 1) && (valueOf == null || valueOf.intValue() != 14)) {
                    i2 = 4;
                } else if (!homeLeafletsTabFragment.isTabletWidth()) {
                    i2 = 2;
                }
                return i2;
            default:
                RetailerFeedActivity retailerFeedActivity = (RetailerFeedActivity) this.target;
                RetailerFeedAdapter retailerFeedAdapter = retailerFeedActivity.adapter;
                if (retailerFeedAdapter != null) {
                    Intrinsics.checkNotNull(retailerFeedAdapter);
                    // Types 1 and 3 span the activity's whole columnCount, so with a columnCount
                    // of 3 they return 3. Other types, or a null adapter, return 1.
                    if (retailerFeedAdapter.getItemViewType(i) == 1 || retailerFeedAdapter.getItemViewType(i) == 3) {
                        return retailerFeedActivity.columnCount;
                    }
                }
                return 1;
        }
    }
}
