/*
 * Delivers the result of loading the industry list to the campaign-list presenter's view: variant
 * 0 handles a successful list and every other variant handles a failure. On success it stores the
 * list on the presenter, gives it to the view together with the asset image loader's Picasso
 * instance, refreshes the selected collections, and then switches the view to its content state.
 * On failure it puts the view into its error state with the throwable. When no view is attached,
 * only the presenter's own state changes.
 */
package app.presenter2;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.ui.CampaignListByIndustryActivity;
import app.ui.IntentProvider2;
import presentation.StatefulActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.List;

public final class IndustryListCallback extends Lambda implements Function1 {
    public final int variant;
    public final CampaignListPresenter presenter;

    public IndustryListCallback(CampaignListPresenter campaignListPresenter, int i) {
        super(1);
        this.variant = i;
        this.presenter = campaignListPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                List list = (List) obj;
                // The list is stored before the null-view check, so the presenter keeps it even
                // when no view is attached.
                this.presenter.industries = list;
                IntentProvider2 intentProvider2 = (IntentProvider2) this.presenter.view;
                if (intentProvider2 != null) {
                    ya.x_2 imageLoader = ((APIClient) this.presenter.apiClient).assetsImageLoader;
                    Intrinsics.checkNotNull(list);
                    ((CampaignListByIndustryActivity) intentProvider2).showCampaigns(imageLoader.picasso, list);
                }
                // Runs whether or not a view exists, and before the content state is set, so the
                // view leaves its loading state only after the collections are updated.
                this.presenter.updateSelectedCollections(true);
                IntentProvider2 intentProvider22 = (IntentProvider2) this.presenter.view;
                if (intentProvider22 != null) {
                    ((StatefulActivity) intentProvider22).setStateContent();
                }
                return Unit.INSTANCE;
            default:
                // Any variant other than 0 casts the argument to Throwable, so a non-Throwable
                // value would fail here.
                Throwable th2 = (Throwable) obj;
                IntentProvider2 errorView = (IntentProvider2) this.presenter.view;
                if (errorView != null) {
                    ((StatefulActivity) errorView).setStateError(th2);
                }
                return Unit.INSTANCE;
        }
    }
}
