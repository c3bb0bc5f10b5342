/*
 * Presents the favorite keywords step of onboarding. When a view attaches without data, it
 * requests the onboarding list and the onboarding details together, and when the view detaches it
 * saves favoriteKeywords as JSON. onboardingRepo is filled by injection in onInit and must be set
 * before any other method runs, or those methods throw. sendCloseResult tells the parent fragment
 * manager that the sub page was closed.
 */
package app.presenter2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import network.ApiClient;
import app.holder.AppTrackingEvents;
import app.presenter.AppUtilsKt;
import app.presenter3.TrackedPresenter;
import app.shopping.FavoriteMarker;
import app.shopping.OnboardingStore;
import app.shopping.ResultCombiner;
import app.prefs.PreferenceStore;
import app.ui.SubPageFragment2;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiRequestTask;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.model.FavoriteKeyword;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import presentation.StatefulFragment;
import presentation.StatefulView;

import java.util.ArrayList;

public final class FavoritesOnboardingPresenter extends TrackedPresenter {
    /**
     * Written out by detachView. An empty list also stores the selected flag as false.
     */
    public final ArrayList<FavoriteKeyword> favoriteKeywords = new ArrayList<>();
    /**
     * Set by injection in onInit. Every method here that reads it throws if it is still null.
     */
    public OnboardingStore onboardingRepo;
    public int selectedIndex;

    @Override
    public final void onInit() {
        // Injection fills onboardingRepo, so this must run before attachView, showLoading or
        // loadData.
        VelvalixApp.inject(this);
        setTracking("com.velvalix.android.3.favorites", "personalization", 0);
    }

    @Override
    public final void detachView() {
        OnboardingStore onboardingStore = this.onboardingRepo;
        if (onboardingStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOnboardingRepo");
            throw null;
        }
        ArrayList<FavoriteKeyword> keywords = this.favoriteKeywords;
        PreferenceStore prefs = onboardingStore.prefs;
        Intrinsics.checkNotNullParameter(keywords, "favoriteKeywords");
        try {
            // The list is stored as JSON, and the flag records whether at least one keyword is in
            // it. For example, two keywords give true and none gives false.
            prefs.putString("selected_favorite_keywords", onboardingStore.gson.toJson(keywords));
            prefs.putBoolean("personalization_keywords_selected", !keywords.isEmpty());
        } catch (Exception e) {
            d2.d_2 logger = ch.a_2.a;
            Object[] args = new Object[0];
            logger.getClass();
            d2.d_2.v(args);
        }
    }

    @Override
    public final void attachView(Object obj) {
        SubPageFragment2 view = (SubPageFragment2) obj;
        Intrinsics.checkNotNullParameter(view, "view");
        super.showLoading((StatefulView) view);
        StatefulFragment baseGridFragment = (StatefulFragment) ((StatefulView) view);
        // A view that already holds data only switches to its content state; otherwise the data is
        // requested again.
        if (baseGridFragment.hasData) {
            baseGridFragment.setStateContent();
        } else {
            loadOnboardingData();
        }
    }

    @Override
    public final void showLoading(StatefulView view) {
        SubPageFragment2 view2 = (SubPageFragment2) view;
        Intrinsics.checkNotNullParameter(view2, "view");
        super.showLoading(view2);
        StatefulFragment baseGridFragment = (StatefulFragment) ((StatefulView) view2);
        if (baseGridFragment.hasData) {
            baseGridFragment.setStateContent();
        } else {
            loadOnboardingData();
        }
    }

    @Override
    public final void loadData() {
        loadOnboardingData();
    }

    public final void loadOnboardingData() {
        OnboardingStore onboardingStore = this.onboardingRepo;
        if (onboardingStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOnboardingRepo");
            throw null;
        }
        ApiClient apiService = onboardingStore.apiClient;
        if (apiService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apiClient");
            throw null;
        }
        APIClient apiClient = (APIClient) apiService;
        // The list request runs on the request scheduler, and its result goes through
        // FavoriteMarker, wrapped in CallbackConsumer, before it is combined.
        Le.d_2 listRequest = apiClient.requestOnboardingList(2, false, new ApiRequestTask(apiClient, 4)).g(AppUtilsKt.getRequestScheduler());
        FavoriteMarker dataHandler = new FavoriteMarker(onboardingStore, 0);
        CallbackConsumer mapper = new CallbackConsumer(dataHandler, 3);
        Le.e_2 mappedRequest = new Le.e_2(listRequest, mapper, 1);
        ApiClient apiService2 = onboardingStore.apiClient;
        if (apiService2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apiClient");
            throw null;
        }
        // both requests are combined into one result
        xe.r_2 request = xe.r_2.i(mappedRequest, ((APIClient) apiService2).requestOnboardingDetails().g(AppUtilsKt.getRequestScheduler()), new ResultCombiner(2)).g(AppUtilsKt.getResultScheduler());
        // Results are delivered on this scheduler. Success goes to FavoriteKeywordsCallback
        // variant 0 and errors to variant 1, both on this presenter.
        ze.d_2 mainScheduler = ze.b_2.a();
        FavoriteKeywordsCallback successHandler = new FavoriteKeywordsCallback(this, 0);
        LambdaConsumer onSuccess = new LambdaConsumer(successHandler, 20);
        FavoriteKeywordsCallback errorHandler = new FavoriteKeywordsCallback(this, 1);
        LambdaConsumer onError = new LambdaConsumer(errorHandler, 21);
        Ge.b_2 observer = new Ge.b_2(onSuccess, 1, onError);
        try {
            request.e(new Le.g_2(observer, mainScheduler));
            return;
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw AppTrackingEvents.nullPointerWithCause(e, "subscribeActual failed", e);
        }
    }

    public final void sendCloseResult() {
        // Nothing is sent when no view is attached. Otherwise the parent receives requestKey with
        // subPageActionCloseKey set to true.
        Fragment fragment = (SubPageFragment2) this.view;
        if (fragment != null) {
            FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
            Pair[] pairs = new Pair[1];
            Boolean closed = Boolean.TRUE;
            pairs[0] = new Pair("subPageActionCloseKey", closed);
            parentFragmentManager.setFragmentResult("requestKey", l4.V4_2.a(pairs));
        }
    }
}
