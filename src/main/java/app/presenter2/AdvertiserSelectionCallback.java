/*
 * Handles the result of the recommended-advertisers load for AdvertisersSelectionPresenter. Branch
 * 0 takes the loaded list, and any other branch takes the failure. On success it resets the
 * presenter's selection to the favorites in the list and fills the attached
 * RecommendedAdvertisersFragment's part view with the whole list. It then marks the fragment as
 * having data, so later attachView or showLoading calls on the presenter show content instead of
 * loading again. On failure it only puts the fragment into its error state.
 */
package app.presenter2;

import app.binding.GridBinding;
import app.lambda.CaseDispatchLambda;
import app.ui.CallbackFunction;
import app.ui.MultiCallback;
import app.ui.RecommendedAdvertisersFragment;
import com.google.android.gms.internal.measurement.H1_2;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.ui.RecommendedAdvertisersPartView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class AdvertiserSelectionCallback extends Lambda implements Function1 {

    /**
     * Chooses the path in invoke: 0 for the success result, any other value for the error; the
     * presenter creates one instance of each.
     */
    public final int branch;
    public final AdvertisersSelectionPresenter presenter;

    public AdvertiserSelectionCallback(AdvertisersSelectionPresenter advertisersSelectionPresenter, int i) {
        super(1);
        this.branch = i;
        this.presenter = advertisersSelectionPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.branch;
        AdvertisersSelectionPresenter advertisersSelectionPresenter = this.presenter;
        switch (i) {
            case 0:
                List list = (List) obj;
                // The selection is cleared first so that a reload replaces it rather than
                // appending to it. For example, a list of five advertisers with two favorites
                // leaves exactly those two selected, while the part view still receives all five.
                advertisersSelectionPresenter.recommendedAdvertisers.clear();
                ArrayList recommendedAdvertisers = advertisersSelectionPresenter.recommendedAdvertisers;
                // A null list throws here, before the view is touched.
                Intrinsics.checkNotNull(list);
                // Only advertisers already marked as favorite are preselected
                ArrayList favorites = new ArrayList();
                for (Object item : list) {
                    if (((Advertiser) item).isFavorite()) {
                        favorites.add(item);
                    }
                }
                recommendedAdvertisers.addAll(favorites);
                // The selection is updated even when no view is attached; only the UI work below
                // is skipped.
                RecommendedAdvertisersFragment recommendedAdvertisersFragment = (RecommendedAdvertisersFragment) advertisersSelectionPresenter.view;
                if (recommendedAdvertisersFragment != null) {
                    ya.x_2 picasso = ((APIClient) advertisersSelectionPresenter.apiClient).assetsImageLoader;
                    Intrinsics.checkNotNullParameter(picasso, "picasso");
                    GridBinding recommendedAdvertisersBinding = recommendedAdvertisersFragment.binding;
                    Intrinsics.checkNotNull(recommendedAdvertisersBinding);
                    RecommendedAdvertisersPartView recommendedAdvertisersPartView = (RecommendedAdvertisersPartView) recommendedAdvertisersBinding.second;
                    recommendedAdvertisersPartView.picasso = picasso;
                    // Items and the image loader are assigned before setupRecyclerView and the
                    // dispatch lambda run, so both see this load's data.
                    ArrayList arrayList = recommendedAdvertisersPartView.items;
                    arrayList.clear();
                    arrayList.addAll(list);
                    recommendedAdvertisersPartView.imageLoader = new MultiCallback(11, recommendedAdvertisersFragment);
                    recommendedAdvertisersPartView.advertiserAdapter = new CallbackFunction(1, 2);
                    recommendedAdvertisersPartView.setupRecyclerView(2);
                    ya.x_2 picasso2 = recommendedAdvertisersPartView.picasso;
                    CaseDispatchLambda caseDispatchLambda = new CaseDispatchLambda(5, recommendedAdvertisersPartView);
                    if (picasso2 != null && arrayList != null) {
                        caseDispatchLambda.invoke(picasso2, arrayList);
                    }
                    // Setting hasData before setStateContent is what lets the presenter skip a new
                    // request on the next attach or showLoading.
                    recommendedAdvertisersFragment.hasData = true;
                    recommendedAdvertisersFragment.setStateContent();
                }
                return Unit.INSTANCE;
            default:
                // Anything other than a Throwable here fails the cast.
                Throwable th = (Throwable) obj;
                RecommendedAdvertisersFragment recommendedAdvertisersFragment2 = (RecommendedAdvertisersFragment) advertisersSelectionPresenter.view;
                if (recommendedAdvertisersFragment2 != null) {
                    recommendedAdvertisersFragment2.setStateError(th);
                }
                return Unit.INSTANCE;
        }
    }
}
