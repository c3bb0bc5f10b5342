/*
 * Presents the onboarding consent step. Each bind logs a tracking event, adds any pending timing
 * to the onboarding store's elapsed seconds, restarts the timer and adds a consent status
 * callback. loadData starts the consent load. acceptAllAndComplete publishes consents and then
 * calls completeOnboarding, which marks the user onboarded and starts a follow-up chain. Both
 * chains hand their results to ConsentStatusHandler instances tagged with case numbers.
 */
package app.presenter2;

import android.os.SystemClock;

import com.velvalix.app.repository.model.AppTrackingEvent;

import java.util.concurrent.TimeUnit;

import app.presenter3.LoadingPresenter;
import kotlin.jvm.internal.Intrinsics;
import presentation.StatefulView;
import presentation.StatefulView;
import app.prefs.PreferenceStore;
import app.shopping.TrackingRepository;
import app.shopping.ConsentManager;
import app.shopping.ConsentSource;
import app.shopping.OnboardingStore;
import app.ui.UCStatusListener;

public final class OnboardingConsentHandler extends LoadingPresenter {

    public OnboardingStore mOnboardingRepo;

    public ConsentManager userConsentRepository;

    public TrackingRepository mTrackingRepository;

    /**
     * When true, the next bindView adds the time since startTimeMillis to elapsedSeconds and
     * clears the flag.
     */
    public boolean isTimingPending;

    public final OnboardingStore getOnboardingRepository() {
        OnboardingStore v = this.mOnboardingRepo;
        if (v == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOnboardingRepo");
            throw null;
        } else {
            return v;
        }
    }

    /**
     * Puts the view into its loading state when one is attached. It then subscribes to the consent
     * observable, using consumers built on handler case 0 for results and case 1 for errors.
     */
    public final void loadConsent() {
        UCStatusListener v = (UCStatusListener) this.view;
        if (v != null) {
            ((StatefulView) v).setStateLoading();
        }
        Le.d_2 observe = this.getUserConsentRepository().createConsentObservable().g(if_.f_2.b);
        ze.d_2 mainThread = ze.b_2.a();
        xe.r_2 observe2 = new Le.d_2(observe, 2, mainThread);
        ConsentStatusHandler unchecked = new ConsentStatusHandler(this, 0);
        CallbackConsumer success = new CallbackConsumer(unchecked, 27);
        unchecked = new ConsentStatusHandler(this, 1);
        CallbackConsumer error = new CallbackConsumer(unchecked, 28);
        observe2.e(new Ge.b_2(success, 1, error));
    }

    public final ConsentManager getUserConsentRepository() {
        ConsentManager v = this.userConsentRepository;
        if (v == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userConsentRepository");
            throw null;
        }
        return v;
    }

    public final void completeOnboarding() {
        // The preference flags are written before the chain is built, so they stay set whatever
        // the chain later delivers to handler cases 2 or 3.
        PreferenceStore prefs = getOnboardingRepository().prefs;
        prefs.putBoolean("is_onboarded", true);
        prefs.putBoolean("is_new_user", false);

        ConsentManager repository = getUserConsentRepository();
        ConsentSource source = new ConsentSource(repository, 1);
        Le.d_2 onboardedObs = new Le.b_2(0, source).g(if_.f_2.b);
        ze.d_2 mainThread = ze.b_2.a();
        xe.r_2 delayed = new Le.d_2(onboardedObs, 2, mainThread).b(1L, TimeUnit.SECONDS);
        ConsentStatusHandler onSuccess = new ConsentStatusHandler(this, 2);
        CallbackConsumer success = new CallbackConsumer(onSuccess, 29);
        ConsentStatusHandler onError = new ConsentStatusHandler(this, 3);
        ConsumerAdapter error = new ConsumerAdapter(onError, 0);
        delayed.e(new Ge.b_2(success, 1, error));
    }

    public final void acceptAllAndComplete() {
        ConsentManager v = this.getUserConsentRepository();
        // A failure while publishing consents is caught, so completeOnboarding still runs.
        try {
            app.support.y4_2.a().b(1);
            v.publishConsents();
        } catch (Exception e) {
            d2.d_2.v(new Object[0]);
        }

        this.completeOnboarding();
    }

    public final void bindView(UCStatusListener view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.showLoading((StatefulView) view);
        TrackingRepository tracker = this.mTrackingRepository;
        if (tracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
            throw null;
        }
        tracker.dispatchTrackingEvent(new AppTrackingEvent(9300, "Onboarding CMP area", view.getClass().getSimpleName()));
        if (this.isTimingPending) {
            // Adds the time since the last start, rounded up to whole seconds.
            OnboardingStore repository = this.getOnboardingRepository();
            // Example: a start at 10,000 ms and a bind at 12,300 ms give 2,300 / 1,000 = 2.3,
            // which rounds up to 3 seconds added to the stored total.
            double elapsed = this.getOnboardingRepository().elapsedSeconds;
            repository.elapsedSeconds = Math.ceil((SystemClock.elapsedRealtime() - this.getOnboardingRepository().startTimeMillis) / (double) TimeUnit.SECONDS.toMillis(1L)) + elapsed;
            this.isTimingPending = false;
        }

        // The start time is reset on every bind, pending or not, so the next measurement starts
        // from this point.
        this.getOnboardingRepository().startTimeMillis = SystemClock.elapsedRealtime();
        // A new status callback with handler case 0 is added on each bind.
        this.getUserConsentRepository().addStatusCallback(new ConsentStatusHandler(this, 0));
    }

    @Override
    public final void loadData() {
        this.loadConsent();
    }

    @Override
    public final void attachView(Object view) {
        bindView((UCStatusListener) view);
    }

    @Override
    public final void showLoading(StatefulView view) {
        bindView((UCStatusListener) view);
    }

    @Override
    public final void detachView() {
        getOnboardingRepository().updateElapsedSeconds();
    }
}
