/*
 * Serves as one of five callbacks for an OnboardingConsentHandler, chosen by mode: a consent
 * status change, a failure of that stream, the consent SDK's ready status, a failure of that
 * readiness, and new consent settings. Modes 1 to 3 end by dismissing the UCStatusListener view
 * when one is attached. Mode 0 dismisses only for statuses other than UCChanged, and the default
 * branch never dismisses but may complete onboarding. Every branch returns Unit.INSTANCE.
 */
package app.presenter2;

import android.os.SystemClock;

import app.logging.LoggerHolder;
import app.shopping.TrackingRepository;
import app.shopping.ConsentSource;
import app.shopping.ConsentManager;
import app.ui.UCStatusListener;

import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.UCStatus;
import com.usercentrics.sdk.UsercentricsReadyStatus;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConsentStatusHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Values 0 to 3 pick their own branch; any other value takes the default settings branch.
     */
    public final int mode;
    public final OnboardingConsentHandler callback;

    public ConsentStatusHandler(OnboardingConsentHandler handler, int mode) {
        super(1);
        this.mode = mode;
        this.callback = handler;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                {
                    UCStatus status = (UCStatus) obj;
                    OnboardingConsentHandler handler = callback;
                    // Only a UCChanged status starts further work; any other status just closes
                    // the view.
                    if (status instanceof UCStatus.UCChanged) {
                        ConsentManager consentRepository = handler.getUserConsentRepository();
                        UcStatusCallback changeHandler = new UcStatusCallback(handler, status);
                        // Waits for the consent SDK's TCF data (ConsentSource's default kind: an
                        // SDK that fails to initialise reports an error) before handling the
                        // changed status.
                        new Le.b_2(0, new ConsentSource(consentRepository, 2)).subscribe(new CallbackConsumer(changeHandler, 1));
                    } else {
                        UCStatusListener view = (UCStatusListener) handler.view;
                        if (view != null) {
                            view.onDismiss();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Throwable error = (Throwable) obj;
                    // A failed status stream closes the view without completing onboarding.
                    UCStatusListener view = (UCStatusListener) callback.view;
                    if (view != null) {
                        view.onDismiss();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    UsercentricsReadyStatus status2 = (UsercentricsReadyStatus) obj;
                    OnboardingConsentHandler handler2 = callback;
                    // Trackers are initialised before the completion event is dispatched through
                    // the same repository.
                    TrackingRepository.initTrackers(handler2.mTrackingRepository);
                    AppTrackingEvent event = new AppTrackingEvent(1174)
                            .withParam("Scenario", handler2.getOnboardingRepository().getOnboardingScenario())
                            .withParam("Page complete", "cmp");
                    // Example: startTime 10000 ms, now 15500 ms, previous 12.0. The 5.5
                    // seconds round up to 6, so Duration is 18.0.
                    double previousDuration = handler2.getOnboardingRepository().elapsedSeconds;
                    handler2.mTrackingRepository.dispatchTrackingEvent(event.withParam("Duration",
                            Double.valueOf(Math.ceil((SystemClock.elapsedRealtime()
                                    - handler2.getOnboardingRepository().startTimeMillis) / (double) TimeUnit.SECONDS.toMillis(1L)) + previousDuration))
                            .withSource("cmp"));
                    UCStatusListener view = (UCStatusListener) handler2.view;
                    if (view != null) {
                        view.onDismiss();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Throwable error = (Throwable) obj;
                    // The ready-status failure is logged with no arguments and then closes the
                    // view like success does.
                    LoggerHolder.d(new Object[0]);
                    UCStatusListener view = (UCStatusListener) callback.view;
                    if (view != null) {
                        view.onDismiss();
                    }
                    return Unit.INSTANCE;
                }

            default:
                {
                    gc.n_2 settings = (gc.n_2) obj;
                    OnboardingConsentHandler onboardingConsentHandler = callback;
                    // Consent state is updated first, even for null settings, before the
                    // completion check.
                    onboardingConsentHandler.getUserConsentRepository().updateConsentState(settings);
                    // Null settings count as state 0. Only states 1 and 3 complete onboarding; any
                    // other state just records the update.
                    int state = settings != null ? settings.a : 0;
                    if (state == 1 || state == 3) {
                        onboardingConsentHandler.completeOnboarding();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
