/*
 * Handles location and submit results for the newsletter presenter, with caseIndex choosing the
 * step. Case 0 logs the location, puts a non-null zip code into the zip input, and on first
 * location setup sends one tracking event and marks that setup as done. Any other index maps a
 * failure to a result dialog: an ApiException coded newsletterAlreadySubscribed gives dialog 0 and
 * any other error gives dialog 1.
 */
package app.presenter2;

import android.widget.EditText;

import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.LocationData;
import com.velvalix.app.ui.NewsletterActivity;
import errors.ApiException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import app.shopping.TrackingRepository;
import app.shopping.LocationRepository;
import app.shopping.PromptScheduler;
import app.ui.FeedbackIntentSource;
import analytics.CashbackInfoBinding;
import app.base.BaseViewModel;

public final class NewsletterLocationLambda extends Lambda implements Function1 {
    public final int caseIndex;
    public final NewsletterPresenter presenter;

    public NewsletterLocationLambda(NewsletterPresenter newsletterPresenter, int value) {
        super(1);
        this.caseIndex = value;
        this.presenter = newsletterPresenter;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.caseIndex) {
            case 0: {
                Object[] logArgs = new Object[2];
                // getLocation() is dereferenced for the log and again for the provider, so a
                // LocationData without a location throws.
                LocationData locationData = (LocationData)object;
                d2.d_2 logger = ch.a_2.a;
                logArgs[0] = locationData.getLocation().toString();
                logArgs[1] = locationData.getZipCode();
                logger.getClass();
                d2.d_2.c(logArgs);
                NewsletterPresenter newsletterPresenter = this.presenter;
                newsletterPresenter.getClass();
                String currentZipCode = locationData.getZipCode();
                // A null zip code leaves whatever the user typed in the input unchanged.
                if (currentZipCode != null) {
                    FeedbackIntentSource newsletterView = (FeedbackIntentSource)newsletterPresenter.view;
                    if (newsletterView != null) {
                        CashbackInfoBinding cashbackInfoBinding = ((NewsletterActivity)newsletterView).binding;
                        if (cashbackInfoBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        ((EditText)cashbackInfoBinding.zipInput).setText(currentZipCode);
                    }
                }
                // This runs once: after markLocationInitDone, later results send no event.
                if (!newsletterPresenter.getGlobalPrefs().isLocationInitDone()) {
                    LocationRepository locationRepository = newsletterPresenter.locationRepository;
                    if (locationRepository == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("locationRepository");
                        throw null;
                    }
                    // When the repository has no location, nothing is sent or marked, so a later
                    // result can still record the setup.
                    if (!locationRepository.hasNoLocation()) {
                        TrackingRepository tracker = newsletterPresenter.getTrackingRepository();
                        AppTrackingEvent appTrackingEvent = new AppTrackingEvent(1301);
                        // The prompt repository is read from newsletterRepository; when it is
                        // missing, the exception names inContentPromptRepository.
                        PromptScheduler inContentPromptRepository = newsletterPresenter.newsletterRepository;
                        if (inContentPromptRepository == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("inContentPromptRepository");
                            throw null;
                        }
                        // Duration is the prompt repository's total seconds since start, and Type
                        // is manually only for a manual_override provider, compared ignoring case.
                        tracker.dispatchTrackingEvent(appTrackingEvent
                                .withParam("Duration", Integer.valueOf(inContentPromptRepository.getTotalSecondsSinceStart()))
                                .withParam("Type", StringsKt.equals(locationData.getLocation().getProvider(), "manual_override", true) ? "manually" : "automatically")
                                .withSource("Newsletter opt-in page"));
                        // Setup is marked as done after dispatch, so a throwing dispatch leaves it
                        // unmarked.
                        newsletterPresenter.getGlobalPrefs().markLocationInitDone();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Throwable error = (Throwable)object;
                // A null error throws here, before the view is checked.
                Intrinsics.checkNotNull(error);
                BaseViewModel viewModel = this.presenter;
                // With a view attached, an ApiException coded newsletterAlreadySubscribed gives
                // dialog 0; any other exception, or another code, gives dialog 1; with no view
                // neither dialog is shown.
                if (viewModel.view == null || !(error instanceof ApiException)
                        || !Intrinsics.areEqual(((ApiException)error).code, "newsletterAlreadySubscribed")) {
                    FeedbackIntentSource newsletterView = (FeedbackIntentSource)viewModel.view;
                    if (newsletterView != null) {
                        ((NewsletterActivity)newsletterView).showResultDialog(1);
                    }
                } else {
                    FeedbackIntentSource newsletterView = (FeedbackIntentSource)viewModel.view;
                    if (newsletterView != null) {
                        ((NewsletterActivity)newsletterView).showResultDialog(0);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
