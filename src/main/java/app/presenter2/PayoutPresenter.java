/*
 * A presenter for a payout view that loads the user profile and handles navigation events.
 * attachView and showLoading both go through bindView. bindView runs the base showLoading,
 * dispatches tracking event 9300 labelled with the view's class name, loads the profile if the
 * view has no data yet, and finally calls Tg.d_2.b().j(this); detachView calls m(this) on the same
 * object. The profile request is subscribed with PayoutCheckCallback indexes 0 and 1, wrapped in
 * SwitchingCallback modes 11 and 12.
 */
package app.presenter2;

import app.navigation.NavigationEvent;
import app.navigation.Navigator;
import app.presenter3.LoadingPresenter;
import app.shopping.TrackingRepository;
import app.shopping.SignInPresenter;
import app.ui.ActionMarker;
import com.velvalix.app.model.UserProfile;
import com.velvalix.app.repository.model.AppTrackingEvent;
import presentation.StatefulActivity;
import presentation.StatefulView;

public final class PayoutPresenter extends LoadingPresenter {

    public SignInPresenter userAccountRepository;
    public TrackingRepository trackingRepository;

    public UserProfile userProfile;

    @Override
    public final void detachView() {
        Tg.d_2.b().m(this);
    }

    @Override
    public final void attachView(Object view) {
        bindView((ActionMarker) view);
    }

    @Override
    public final void showLoading(StatefulView view) {
        bindView((ActionMarker) view);
    }

    @Override
    public final void loadData() {
        loadUserAccount();
    }

    public final void bindView(ActionMarker view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.showLoading(view);

        // If the base call left no view, nothing is tracked, loaded or registered.
        if (this.view == null) {
            return;
        }

        TrackingRepository tracker = this.trackingRepository;
        // Throws if the tracking repository was never set, before any load starts.
        if (tracker == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
            throw null;
        }
        // The label is the view's simple class name, so each view class produces its own label.
        AppTrackingEvent event = new AppTrackingEvent(9300, "Payout page", view.getClass().getSimpleName());
        tracker.dispatchTrackingEvent(event);

        // The view must be a StatefulActivity. A view that already has data skips the reload,
        // whereas loadData always reloads.
        if (!((StatefulActivity) this.view).hasData) {
            loadUserAccount();
        }

        // Runs last, after tracking and the optional load have been started.
        Tg.d_2.b().j(this);

    }

    public final void loadUserAccount() {
        SignInPresenter repository = this.userAccountRepository;
        if (repository == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mUserAccountRepository");
            throw null;
        }
        Le.d_2 request = repository.loadUserProfile(true).g(if_.f_2.b);
        // deliver the result on the main thread
        xe.r_2 single = new Le.d_2(request, 2, ze.b_2.a());
        // Both outcomes reach PayoutCheckCallback, told apart by index 0 and 1.
        single.e(new Ge.b_2(new SwitchingCallback(11, new PayoutCheckCallback(this, 0)), 1,
                new SwitchingCallback(12, new PayoutCheckCallback(this, 1))));
    }

    /**
     * Ignores the event's contents and always opens maintenance mode for the current view.
     */
    @Tg.i_2
    public final void onEvent(NavigationEvent event) {
        Navigator navigator = this.navigator;
        Object view = this.view;
        // getClass() throws NullPointerException if navigator is null, even though the static call
        // below does not use the instance.
        navigator.getClass();
        Navigator.openMaintenanceMode(view);
    }
}
