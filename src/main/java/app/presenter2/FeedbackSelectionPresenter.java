/*
 * Presenter for the feedback selection screen, registered on the default EventBus between onInit
 * and onDestroy. An OfferRefreshEvent only sets cashbackPending. The next attachView then opens
 * the cashback subsequent bookings page, clears the flag and skips tracking. Otherwise attachView
 * sends a 9300 tracking event and keeps the view intent's common_source extra in source. A
 * NavigationEvent opens the app settings for the current view.
 */
package app.presenter2;

import android.content.Intent;
import android.os.BaseBundle;

import app.presenter3.InjectablePresenter;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.repository.model.AppTrackingEvent;
import app.navigation.NavigationEvent;
import app.navigation.OfferRefreshEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.shopping.SignInPresenter;
import app.shopping.TrackingRepository;
import app.shopping.AppPreferences;
import app.ui.IntentSource;

public final class FeedbackSelectionPresenter extends InjectablePresenter {
    /**
     * Set by an OfferRefreshEvent and reset by the next attachView that has a view. Several events
     * before one attach therefore lead to a single navigation.
     */
    public boolean cashbackPending;
    public AppPreferences repository;
    /**
     * Keeps its previous value when the intent has no common_source extra.
     */
    public String source;
    public TrackingRepository trackingRepository;
    public SignInPresenter userAccountRepository;

    @Subscribe
    public final void onEvent(OfferRefreshEvent offerRefreshEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offerRefreshEvent, "event");
        this.cashbackPending = true;
    }

    @Subscribe
    public final void onEvent(NavigationEvent navigationEvent) {
        this.navigator.openAppSettings(this.view);
    }

    @Override
    public void onInit() {
        VelvalixApp.inject(this);
        // The bus keeps this presenter registered until onDestroy unregisters it, so the two calls
        // must pair up.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void attachView(Object obj) {
        IntentSource intentSource = (IntentSource) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intentSource, "view");
        if (this.view == null) {
            return;
        }
        if (this.cashbackPending) {
            this.navigator.openSubsequentBooking(intentSource, "Cashback subsequent bookings page");
            this.cashbackPending = false;
            return;
        }
        TrackingRepository mTrackingRepository = this.trackingRepository;
        if (mTrackingRepository != null) {
            mTrackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300, "Feedback selection page", intentSource.getClass().getSimpleName()));
            // The intent comes from the held view, not from the intentSource argument that was
            // tracked above.
            IntentSource view = (IntentSource) this.view;
            Intent intent = view != null ? view.getIntent() : null;
            BaseBundle extras = intent != null ? intent.getExtras() : null;
            if (extras != null && extras.containsKey("common_source")) {
                this.source = extras.getString("common_source");
                return;
            }
            return;
        }
        // This helper always throws, so the throw on the next line is never reached.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
        throw null;
    }
}
