package app.presenter2;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

import app.presenter3.InjectablePresenter;
import app.shopping.TrackingRepository;
import app.shopping.OnboardingStore;
import kotlin.jvm.internal.Intrinsics;

/**
 * Tracks the time spent in the onboarding.
 */
public final class OnboardingTimer extends InjectablePresenter {

    public TrackingRepository trackingRepo;
    public OnboardingStore onboardingRepo;

    public boolean isFirstEvent;

    @Override
    public final void detachView() {
        getOnboardingRepo().updateElapsedSeconds();
    }

    @Override
    public final void attachView(Object view) {
        // Runs only while isFirstEvent is set, and then only once. toSeconds truncates before ceil
        // is applied, so 2999 ms adds 2 seconds, not 3.
        if(isFirstEvent) {
            OnboardingStore mOnboardingRepo = getOnboardingRepo();
            double previousElapsed = getOnboardingRepo().elapsedSeconds;
            mOnboardingRepo.elapsedSeconds = previousElapsed + (double) Math.ceil (TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime() - getOnboardingRepo().startTimeMillis) );
            isFirstEvent = false;
        }
        // The start time is reset on every attach, so the next measurement is taken from here.
        getOnboardingRepo().startTimeMillis = SystemClock.elapsedRealtime();
    }

    public final OnboardingStore getOnboardingRepo() {
        OnboardingStore mOnboardingRepo = this.onboardingRepo;
        if (mOnboardingRepo != null) {
            return mOnboardingRepo;
        }

        Intrinsics.throwUninitializedPropertyAccessException("mOnboardingRepo");
        throw null;
    }
}
