/*
 * Handles links tapped in FeedbackActivity, and the mode picks the action. The link text is only
 * null-checked and never inspected. Mode 0 opens a FAQ page in a custom tab. Other modes check the
 * location repository: in mode 102 they show a location dialog on the activity and dispatch a
 * tracking event. In any other location mode they open the zip-code location screen. The dialogs
 * are stored in the activity's primary and secondary component fields, so a tap while one is
 * showing does not stack a second copy.
 */
package app.ui;

import com.velvalix.app.LocalConfig;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.FeedbackActivity;

import app.map.ActionDelegate;
import app.navigation.Navigator;
import app.presenter.AppUtilsKt;
import app.presenter2.FeedbackPresenter;
import app.shopping.LocationRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import presentation.StatefulActivity;

public final class FeedbackLinkHandler extends Lambda implements Function1 {

    public final int mode;
    public final FeedbackActivity activity;

    public FeedbackLinkHandler(FeedbackActivity feedbackActivity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = feedbackActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // The link text is ignored, so every tap in this mode opens the same page.
                Intrinsics.checkNotNullParameter((String) obj, "<anonymous parameter 0>");
                FeedbackPresenter feedbackPresenter = (FeedbackPresenter) this.activity.presenterDelegate.getPresenter();
                Navigator navigationManager = feedbackPresenter.navigator;
                Intrinsics.checkNotNullExpressionValue(navigationManager, "mNavigationManager");
                Navigator.openCustomTab(navigationManager, feedbackPresenter.view, "https://info.shop.example/faq/#fehlende-haendler");
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((String) obj, "url");
                FeedbackPresenter feedbackPresenter2 = (FeedbackPresenter) this.activity.presenterDelegate.getPresenter();
                LocationRepository locationRepository = feedbackPresenter2.locationRepository;
                StatefulActivity statefulActivity = null;
                if (locationRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mLocationRepository");
                    throw null;
                }
                // Outside automatic location mode (102), the location selection screen opens instead, and no
                // event is tracked.
                if (locationRepository.locationMode == 102) {
                    // The view may be null once the screen is gone; then neither a dialog nor a
                    // tracking event follows.
                    IntentHost3 mapWrapper = (IntentHost3) feedbackPresenter2.view;
                    if (mapWrapper != null) {
                        statefulActivity = (StatefulActivity) mapWrapper;
                    }
                    if (statefulActivity != null) {
                        String str;
                        String str2;
                        // This branch decides both which dialog is offered and the Type and Point
                        // values sent in the event below.
                        if (!AppUtilsKt.hasLocationPermission(statefulActivity)) {
                            // Without permission a dialog offers the default location
                            IntentHost3 mapWrapper3 = (IntentHost3) feedbackPresenter2.view;
                            if (mapWrapper3 != null) {
                                Intrinsics.checkNotNullExpressionValue(LocalConfig.LOCATION_DEFAULT_PLACE, "LOCATION_DEFAULT_PLACE");
                                Intrinsics.checkNotNullExpressionValue(LocalConfig.LOCATION_DEFAULT_ZIP, "LOCATION_DEFAULT_ZIP");
                                FeedbackActivity feedbackActivity2 = (FeedbackActivity) mapWrapper3;
                                ActionDelegate actionDelegate2 = feedbackActivity2.primaryComponent;
                                // A new dialog is built only when none is stored or the stored one
                                // is not showing, so repeated taps while it is open add nothing.
                                if (actionDelegate2 == null || !((H4.j) actionDelegate2.target).isShowing()) {
                                    // The dialog text joins the default zip and place with a
                                    // comma; for example, zip 12345 and place Town give "12345,
                                    // Town".
                                    String str3 = LocalConfig.LOCATION_DEFAULT_ZIP + ", " + LocalConfig.LOCATION_DEFAULT_PLACE;
                                    (feedbackActivity2.primaryComponent = new ActionDelegate(feedbackActivity2, str3, new FeedbackActionHandler(feedbackActivity2, 7), new FeedbackActionHandler(feedbackActivity2, 8), new FeedbackActionHandler(feedbackActivity2, 9))).show();
                                }
                            }
                            str2 = "permission";
                            str = "pd1";
                        } else {
                            IntentHost3 mapWrapper2 = (IntentHost3) feedbackPresenter2.view;
                            if (mapWrapper2 != null) {
                                FeedbackActivity feedbackActivity = (FeedbackActivity) mapWrapper2;
                                ActionDelegate actionDelegate = feedbackActivity.secondaryComponent;
                                // Same guard as above, but on the secondary component, and the
                                // dialog gets no text.
                                if (actionDelegate == null || !((H4.j) actionDelegate.target).isShowing()) {
                                    (feedbackActivity.secondaryComponent = new ActionDelegate(feedbackActivity, null, new FeedbackActionHandler(feedbackActivity, 1), new FeedbackActionHandler(feedbackActivity, 2), new FeedbackActionHandler(feedbackActivity, 3))).show();
                                }
                            }
                            str2 = "trouble";
                            str = "ad1";
                        }
                        // The event is sent even when the guard above skipped the dialog, so every
                        // tap in this mode is tracked. Duration is the prompt repository's total
                        // seconds since start.
                        feedbackPresenter2.getTrackingRepository().dispatchTrackingEvent(new AppTrackingEvent(1300).withParam("Duration", Integer.valueOf(feedbackPresenter2.getInContentPromptRepository().getTotalSecondsSinceStart())).withParam("Type", str2).withParam("Point", str));
                    }
                } else {
                    Navigator navigationManager2 = feedbackPresenter2.navigator;
                    Intrinsics.checkNotNullExpressionValue(navigationManager2, "mNavigationManager");
                    Navigator.openLocationSetZipDefault(navigationManager2, feedbackPresenter2.view, false);
                }
                return Unit.INSTANCE;
        }
    }
}
