package clicklisteners;

import android.view.View;

import analytics.CashbackInfoBinding;
import app.ui.AdCollectionsFragment;
import app.ui.IndustryCampaignsFragment;
import camera.processing.ActivityBinding;
import com.velvalix.app.ui.CampaignListByIndustryActivity;
import com.velvalix.app.ui.IndustrySingleTopFilterNewPartView;
import com.velvalix.app.ui.IndustrySingleTopFilterPartView;
import com.velvalix.app.ui.OfferListByAdvertiserActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * The button of an empty filtered list (wired by LayoutReadyListener once the filter is measured):
 * a click selects the "all" entry of the host's industry filter. The kind picks the host: 3 is
 * CampaignListByIndustryActivity, 4 is IndustryCampaignsFragment, 5 is AdCollectionsFragment, and
 * any other kind is OfferListByAdvertiserActivity.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;

    public IndexedClickListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 3: {
                CashbackInfoBinding binding = ((CampaignListByIndustryActivity) this.host).binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                ((IndustrySingleTopFilterPartView) binding.industryFilter).showAllIndustries();
                return;
            }
            case 4: {
                ActivityBinding binding = ((IndustryCampaignsFragment) this.host).binding;
                Intrinsics.checkNotNull(binding);
                binding.filterView.showAllIndustries();
                return;
            }
            case 5: {
                ActivityBinding binding = ((AdCollectionsFragment) this.host).binding;
                Intrinsics.checkNotNull(binding);
                ((IndustrySingleTopFilterNewPartView) binding.second).showAllIndustries();
                return;
            }
            default: {
                // The activity passes its segment filter as the binding's third view.
                CashbackInfoBinding binding = ((OfferListByAdvertiserActivity) this.host).viewBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                ((IndustrySingleTopFilterPartView) binding.third).showAllIndustries();
                return;
            }
        }
    }
}
