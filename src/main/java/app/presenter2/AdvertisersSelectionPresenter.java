/*
 * Presenter for the recommended-advertisers step. It loads advertisers through the onboarding
 * store's API client, keeps the user's selection in recommendedAdvertisers, and saves that
 * selection to preferences when the view detaches. Attaching the view or asking it to show loading
 * either shows content at once, when the fragment already has data, or starts a load. That load's
 * results come back through AdvertiserSelectionCallback, which fills both the selection and the
 * view. onboardingRepository must be injected before any load or detach, otherwise those calls
 * throw. closeWithResult tells the parent fragment manager to close the sub-page.
 */
package app.presenter2;

import app.network.ApiClient;
import app.presenter3.TrackedPresenter;
import app.shopping.ActionAdapter;
import app.shopping.FavoriteMarker;
import app.shopping.OnboardingStore;
import app.prefs.PreferenceStore;
import app.ui.RecommendedAdvertisersFragment;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiRequestTask;
import com.velvalix.app.api.ResultMapper;
import com.velvalix.app.api.ResultsPostProcessor;
import com.velvalix.app.di.VelvalixApp;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import presentation.StatefulFragment;
import presentation.StatefulView;

import java.util.ArrayList;

public final class AdvertisersSelectionPresenter extends TrackedPresenter {
    /**
     * Set by injection in onInit; detachView and loadRecommendedAdvertisers throw an
     * uninitialized-property exception while it is null.
     */
    public OnboardingStore onboardingRepository;

    /**
     * Current selection. AdvertiserSelectionCallback replaces its contents with the favorites of
     * each loaded list, and detachView persists it.
     */
    public final ArrayList recommendedAdvertisers = new ArrayList();

    @Override
    public final void onInit() {
        VelvalixApp.inject(this);
        setTracking("com.velvalix.android.3.favorites", "personalization", 0);
    }

    @Override
    public final void detachView() {
        OnboardingStore onboardingStore = this.onboardingRepository;
        if (onboardingStore != null) {
            ArrayList recommendedAdvertisers = this.recommendedAdvertisers;
            PreferenceStore prefs = onboardingStore.prefs;
            Intrinsics.checkNotNullParameter(recommendedAdvertisers, "recommendedAdvertisers");
            try {
                // Both keys are written on each successful detach. The boolean is false when the
                // selection is empty, for example when the loaded list held no favorites.
                prefs.putString("selected_recommended_advertisers", onboardingStore.gson.toJson(recommendedAdvertisers));
                prefs.putBoolean("personalization_advertisers_selected", !recommendedAdvertisers.isEmpty());
            } catch (Exception e) {
                d2.d_2 logger = ch.a_2.a;
                Object[] args = new Object[0];
                logger.getClass();
                d2.d_2.v(args);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mOnboardingRepo");
            throw null;
        }
    }

    public final void loadRecommendedAdvertisers() {
        OnboardingStore onboardingStore = this.onboardingRepository;
        if (onboardingStore != null) {
            ApiClient apiClient = onboardingStore.apiClient;
            if (apiClient != null) {
                APIClient client = (APIClient) apiClient;
                // The request is wrapped step by step, each wrapper taking the previous one. The
                // results therefore pass through the mapper and then the onboarding-store action,
                // in that order, before they reach the callbacks.
                Le.b_2 request = client.createRequest(2, false, new ApiRequestTask(client, 10));
                ResultsPostProcessor resultsPostProcessor = new ResultsPostProcessor(client, 17);
                ResultMapper resultMapper = new ResultMapper(resultsPostProcessor, 9);
                Le.f_2 mapped = new Le.f_2(request, resultMapper, 0);
                FavoriteMarker onboardingLambda = new FavoriteMarker(onboardingStore, 1);
                ActionAdapter actionAdapter = new ActionAdapter(4, onboardingLambda);
                Le.d_2 scheduled = new Le.e_2(mapped, actionAdapter, 1).g(if_.f_2.b);
                ze.d_2 observeScheduler = ze.b_2.a();
                xe.r_2 single = new Le.d_2(scheduled, 2, observeScheduler);
                // Branch 0 of AdvertiserSelectionCallback receives the loaded list and branch 1
                // the failure; both are handed over together in the subscription two lines down.
                LambdaConsumer onSuccess = new LambdaConsumer(new AdvertiserSelectionCallback(this, 0), 24);
                LambdaConsumer onError = new LambdaConsumer(new AdvertiserSelectionCallback(this, 1), 25);
                single.e(new Ge.b_2(onSuccess, 1, onError));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("apiClient");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mOnboardingRepo");
            throw null;
        }
    }

    @Override
    public final void attachView(Object obj) {
        RecommendedAdvertisersFragment recommendedAdvertisersFragment = (RecommendedAdvertisersFragment) obj;
        Intrinsics.checkNotNullParameter(recommendedAdvertisersFragment, "view");
        // Calls the parent implementation directly, because this class's own showLoading would
        // repeat the data check below and could start a second request.
        super.showLoading(recommendedAdvertisersFragment);
        StatefulFragment baseGridFragment = (StatefulFragment) recommendedAdvertisersFragment;
        // hasData is set by a successful load, so re-attaching after a load shows the existing
        // content without a new request.
        if (baseGridFragment.hasData) {
            baseGridFragment.setStateContent();
        } else {
            loadRecommendedAdvertisers();
        }
    }

    @Override
    public final void loadData() {
        // Reloads unconditionally, unlike attachView and showLoading.
        loadRecommendedAdvertisers();
    }

    @Override
    public final void showLoading(StatefulView statefulView) {
        RecommendedAdvertisersFragment recommendedAdvertisersFragment = (RecommendedAdvertisersFragment) statefulView;
        Intrinsics.checkNotNullParameter(recommendedAdvertisersFragment, "view");
        // Same flow as attachView, including the direct parent call that avoids recursion into
        // this override.
        super.showLoading(recommendedAdvertisersFragment);
        StatefulFragment baseGridFragment = (StatefulFragment) recommendedAdvertisersFragment;
        if (baseGridFragment.hasData) {
            baseGridFragment.setStateContent();
        } else {
            loadRecommendedAdvertisers();
        }
    }

    public final void closeWithResult() {
        RecommendedAdvertisersFragment recommendedAdvertisersFragment = (RecommendedAdvertisersFragment) this.view;
        if (recommendedAdvertisersFragment != null) {
            // The parent fragment manager receives a result under "requestKey" whose Bundle has
            // subPageActionCloseKey set to true; when no view is attached nothing is sent.
            recommendedAdvertisersFragment.getParentFragmentManager().setFragmentResult("requestKey", l4.V4_2.a(new Pair[]{new Pair("subPageActionCloseKey", Boolean.TRUE)}));
        }
    }
}
