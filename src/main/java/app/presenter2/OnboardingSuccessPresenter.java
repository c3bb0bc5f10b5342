/*
 * Presenter for the onboarding success view. Binding reports a tracking event, marks the user as
 * onboarded and no longer new in the preference store, then calls loadAdvertisers, which is also
 * what loadData runs. loadAdvertisers builds one piece of work for the selected advertisers and
 * one for the selected favourite keywords and combines them. It then subscribes with a
 * CallbackConsumer wrapping an ErrorCallback and with an ActionRunnable, both of which receive
 * this presenter.
 */
package app.presenter2;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.repository.model.AppTrackingEvent;

import java.util.ArrayList;

import app.dispatch.DispatchingCallback;
import app.integration.ErrorCallback;
import app.prefs.PreferenceStore;
import app.presenter.ActionRunnable;
import app.presenter3.LoadingPresenter;
import app.shopping.ActionAdapter;
import app.shopping.TrackingRepository;
import app.shopping.OnboardingStore;
import app.ui.BaseCallback;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingSuccessPresenter extends LoadingPresenter {
    public OnboardingStore onboardingRepo;
    public TrackingRepository trackingRepository;

    @Override
    public final void attachView(Object view) {
        this.bindView((BaseCallback) view);
    }

    @Override
    public final void loadData() {
        this.loadAdvertisers();
    }

    @Override
    public final void showLoading(presentation.StatefulView view) {
        bindView((BaseCallback) view);
    }

    public final OnboardingStore getOnboardingRepo() {
        // Throws through throwUninitializedPropertyAccessException when onboardingRepo was never
        // assigned.
        OnboardingStore repo = this.onboardingRepo;
        if (repo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOnboardingRepo");
        }
        return repo;
    }

    public final void bindView(BaseCallback view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.showLoading(view);

        TrackingRepository analyticsTracker = trackingRepository;
        if (analyticsTracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trackingRepository");
            throw null;
        }

        analyticsTracker.dispatchTrackingEvent(new AppTrackingEvent(
                9300,
                "Onboarding success area",
                view.getClass().getSimpleName()
        ));

        // The flags are written before loading starts, so they stay set even if the loading below
        // fails.
        PreferenceStore prefs = this.getOnboardingRepo().prefs;
        prefs.putBoolean("is_onboarded", true);
        prefs.putBoolean("is_new_user", false);
        this.loadAdvertisers();
    }

    public final void loadAdvertisers() {
        OnboardingStore repo = this.getOnboardingRepo();
        boolean empty = repo.getSelectedAdvertisers().isEmpty();
        xe.a_2 keywordsWork = He.g_2.a;
        xe.a_2 advertisersWork;
        // An empty selection keeps the shared He.g_2.a value in that slot, so both slots are
        // always filled.
        if (empty) {
            advertisersWork = keywordsWork;
        } else {
            Iterable advertisers = (Iterable) repo.getSelectedAdvertisers();
            // collectionSizeOrDefault presizes ids to the collection's size, or 10 if it is not a
            // Collection; three selected advertisers give a capacity of 3.
            ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(advertisers, 10));
            for (Advertiser advertiser : (Iterable<Advertiser>) advertisers) {
                ids.add(advertiser.getId());
            }
            advertisersWork = new He.b_2(0, new DispatchingCallback(repo, 14, ids));
        }

        if (!repo.getSelectedFavoriteKeywords().isEmpty()) {
            keywordsWork = new He.b_2(0, new ActionAdapter(5, repo));
        }

        // Both slots go into one array, advertisers first and keywords second.
        He.f_2 subscribed = new He.b_2(1, new xe.a_2[]{advertisersWork, keywordsWork})
                .g(if_.f_2.b);
        xe.a_2 observed = new He.f_2(subscribed, ze.b_2.a(), 1);
        observed.e(new Ge.b_2(new CallbackConsumer(new ErrorCallback(23, this), 26),
                0, new ActionRunnable(4, this)));
    }
}
