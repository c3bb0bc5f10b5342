/*
 * Times how long the onboarding welcome screen stays shown and sends one view event when it
 * appears. attachView marks the start time and dispatches event 9300. detachView adds the elapsed
 * whole seconds to totalSeconds, so it needs attachView to have run first.
 */
package app.presenter2;

import android.os.SystemClock;

import com.velvalix.app.repository.model.AppTrackingEvent;

import java.util.concurrent.TimeUnit;

import app.presenter3.InjectablePresenter;
import app.shopping.OnboardingStore;
import app.shopping.TrackingRepository;
import app.ui.OnboardingFragment;
import kotlin.jvm.internal.Intrinsics;

public final class WelcomeViewTracker extends InjectablePresenter {
    public OnboardingStore sessionRepository;
    public double totalSeconds;
    public long startTime;
    public TrackingRepository trackingRepository;

    @Override
    public final void detachView() {
        // toSeconds truncates before Math.ceil sees the value, so part seconds are dropped: 2,500
        // ms adds 2.0. Repeated attach and detach cycles accumulate.
        this.totalSeconds += (double) Math.ceil(TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime() - this.startTime));
    }

    @Override
    public final void attachView(Object view) {
        OnboardingFragment fragment = (OnboardingFragment) view;
        Intrinsics.checkNotNullParameter(fragment, "view");
        // elapsedRealtime keeps counting during sleep and ignores wall-clock changes, so clock
        // adjustments do not skew the measured time.
        this.startTime = SystemClock.elapsedRealtime();
        TrackingRepository repository = this.trackingRepository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trackingRepository");
            throw null;
        }
        AppTrackingEvent event = new AppTrackingEvent(
                9300,
                "Onboarding welcome area",
                fragment.getClass().getSimpleName()
        );
        repository.dispatchTrackingEvent(event);
    }
}
