/*
 * Accumulates onboarding time in OnboardingStore using SystemClock.elapsedRealtime, which keeps
 * counting in deep sleep and ignores wall-clock changes. attachView can add the seconds since
 * startTimeMillis to elapsedSeconds and always restarts startTimeMillis. detachView asks the store
 * to update its elapsed seconds.
 */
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

    /**
     * attachView adds time only while this is true and clears it after one addition.
     */
    public boolean isFirstEvent;

    @Override
    public final void detachView() {
        getOnboardingRepo().updateElapsedSeconds();
    }

    @Override
    public final void attachView(Object view) {
        // Runs only while isFirstEvent is set, and then only once. The time is rounded up to whole
        // seconds, so 2999 ms adds 3 seconds.
        if(isFirstEvent) {
            OnboardingStore mOnboardingRepo = getOnboardingRepo();
            double previousElapsed = getOnboardingRepo().elapsedSeconds;
            mOnboardingRepo.elapsedSeconds = previousElapsed + (double) Math.ceil ((SystemClock.elapsedRealtime() - getOnboardingRepo().startTimeMillis) / (double) TimeUnit.SECONDS.toMillis(1L));
            isFirstEvent = false;
        }
        // Restarted on every attach, so the next measurement counts from this moment.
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
