/*
 * Single-argument callback for HomeCampaignsPresenter. Branch 0 receives the list of industry
 * groups. Branch 1 and every other index receive a failure that puts the attached fragment into
 * its error state. HomeCampaignsPresenter.loadAdCollections uses index 2, which lands in the
 * default branch.
 */
package app.presenter2;

import app.ui.IndustryCampaignsFragment;
import com.velvalix.app.api.APIClient;
import presentation.StatefulFragment;

import java.util.List;

public final class ResultListCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final int caseIndex;
    public final HomeCampaignsPresenter owner;

    public ResultListCallback(HomeCampaignsPresenter owner, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (caseIndex) {
            case 1:
                {
                    Throwable t = (Throwable) obj;
                    IndustryCampaignsFragment view = (IndustryCampaignsFragment) owner.view;
                    if (null != view) {
                        ((StatefulFragment) view).setStateError(t);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    Throwable t = (Throwable) obj;
                    IndustryCampaignsFragment view = (IndustryCampaignsFragment) owner.view;
                    if (null != view) {
                        ((StatefulFragment) view).setStateError(t);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 0:
                {
                    // The groups are stored before the view check, so filterIndustry and
                    // refreshCollectionIds can use them even when no view is attached.
                    owner.industries = (List) obj;
                    IndustryCampaignsFragment view = (IndustryCampaignsFragment) owner.view;
                    if (null != view) {
                        ya.x_2 assetsImageLoader = ((APIClient) owner.apiClient).assetsImageLoader;
                        List industries = owner.industries;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(industries);
                        view.showIndustryCampaigns(assetsImageLoader, industries);
                    }
                    // Runs after the groups are shown and notifies the adapter with the ids that
                    // have shopping-list entries; the content state is set last.
                    owner.refreshCollectionIds(true);
                    IndustryCampaignsFragment view2 = (IndustryCampaignsFragment) owner.view;
                    if (null != view2) {
                        ((StatefulFragment) view2).setStateContent();
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
