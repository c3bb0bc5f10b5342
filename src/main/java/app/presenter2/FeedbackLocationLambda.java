/*
 * Handles the location result for the feedback presenter, with caseIndex choosing the step. Case 0
 * logs the location, writes a formatted zip-and-place text with links into the feedback activity's
 * label, and on first location setup sends one tracking event and marks that setup as done. Any
 * other index handles a failure: it stores an error holder when no view is attached, and otherwise
 * shows the failure dialog.
 */
package app.presenter2;

import android.widget.TextView;

import com.velvalix.app.LocalConfig;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.LocationData;
import com.velvalix.app.ui.FeedbackActivity;
import app.lib.version.ComponentHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import app.binding.GridBinding;
import app.shopping.LocationRepository;
import app.support.LinkTextSetter;
import app.ui.FeedbackLinkHandler;
import app.ui.IntentHost3;

import java.util.Arrays;

public final class FeedbackLocationLambda extends Lambda implements Function1 {
    public final int caseIndex;
    public final FeedbackPresenter presenter;

    public FeedbackLocationLambda(FeedbackPresenter feedbackPresenter, int value) {
        super(1);
        this.caseIndex = value;
        this.presenter = feedbackPresenter;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.caseIndex) {
            case 0: {
                Object[] logArgs = new Object[2];
                // getLocation() is dereferenced here and again in the tracking step, so a
                // LocationData without a location throws.
                LocationData locationData = (LocationData)object;
                d2.d_2 logger = ch.a_2.a;
                logArgs[0] = locationData.getLocation().toString();
                logArgs[1] = locationData.getZipCode();
                logger.getClass();
                d2.d_2.c(logArgs);
                FeedbackPresenter feedbackPresenter2 = this.presenter;
                IntentHost3 feedbackView = (IntentHost3)feedbackPresenter2.view;
                // Without an attached view the label update is skipped, but the tracking step
                // below still runs.
                if (feedbackView != null) {
                    FeedbackActivity feedbackActivity2 = (FeedbackActivity)feedbackView;
                    String format = feedbackActivity2.getString(2132017494);
                    Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
                    // The format receives the zip code first and the place name second, formatted
                    // with LocalConfig.DEFAULT_LOCALE.
                    String rawText = String.format(LocalConfig.DEFAULT_LOCALE, format,
                            Arrays.copyOf(new Object[]{locationData.getZipCode(), locationData.getPlaceName()}, 2));
                    GridBinding gridBinding = feedbackActivity2.sectionBinding;
                    if (gridBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vbhr");
                        throw null;
                    }
                    // Clicks on links in the label go to a FeedbackLinkHandler built with index 1
                    // for this activity.
                    LinkTextSetter.setLinkText((TextView)gridBinding.label, rawText, new FeedbackLinkHandler(feedbackActivity2, 1));
                }
                // This runs once: after markLocationInitDone, later results skip the tracking
                // event.
                if (!feedbackPresenter2.getGlobalPrefs().isLocationInitDone()) {
                    LocationRepository locationRepository = feedbackPresenter2.locationRepository;
                    if (locationRepository == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mLocationRepository");
                        throw null;
                    }
                    // When the repository has no location, nothing is sent or marked, so a later
                    // result can still send the event.
                    if (!locationRepository.hasNoLocation()) {
                        // The provider is compared ignoring case: MANUAL_OVERRIDE gives manually,
                        // and any other provider, null included, gives automatically.
                        feedbackPresenter2.getTrackingRepository().dispatchTrackingEvent(new AppTrackingEvent(1301)
                                .withParam("Duration", Integer.valueOf(feedbackPresenter2.getInContentPromptRepository().getTotalSecondsSinceStart()))
                                .withParam("Type", StringsKt.equals(locationData.getLocation().getProvider(), "manual_override", true) ? "manually" : "automatically")
                                .withParam("Source", "Feedback retailer page"));
                        // Setup is marked as done only after the event has been dispatched.
                        feedbackPresenter2.getGlobalPrefs().markLocationInitDone();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Throwable error = (Throwable)object;
                FeedbackPresenter feedbackPresenter2 = this.presenter;
                // With no view, checkNotNull throws on a null error; otherwise a ComponentHolder
                // with payload false is kept in locationErrorState instead of the error.
                Object view = feedbackPresenter2.view;
                if (view == null) {
                    Boolean value = Boolean.FALSE;
                    Intrinsics.checkNotNull(error);
                    ComponentHolder holder = new ComponentHolder(12, false);
                    holder.payload = value;
                    feedbackPresenter2.locationErrorState = holder;
                } else {
                    ((FeedbackActivity)(IntentHost3)view).showFailureDialog();
                    ch.a_2.a.getClass();
                    d2.d_2.p();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
