/*
 * Handles taps on the feedback selection screen, and actionId selects the action. Actions 0 to 2
 * open the feedback form through Navigator.openFeedback, using the presenter's view and source
 * plus a topic string. Action 3 starts an asynchronous load of the user account, and two
 * CashbackPageCallback variants built on the same presenter handle the result. Any other value
 * dispatches tracking event 9300 for the FAQ page and then opens an external help URL. Each branch
 * gets its presenter from presenterHolder.i().
 */
package app.ui;

import android.view.View;

import app.navigation.Navigator;
import app.presenter2.FeedbackSelectionPresenter;
import app.presenter2.FunctionConsumer;
import app.presenter2.CashbackPageCallback;
import app.shopping.AnalyticsTracker;
import app.shopping.SignInPresenter;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.FeedbackSelectionActivity;

public final class FeedbackSelectionClickListener implements View.OnClickListener {
    public final int actionId;
    public final FeedbackSelectionActivity activity;

    public FeedbackSelectionClickListener(FeedbackSelectionActivity feedbackSelectionActivity, int actionId) {
        this.actionId = actionId;
        this.activity = feedbackSelectionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Stays null and serves as the tracking source in the default branch when the presenter
        // has no view.
        String fallbackName = null;
        FeedbackSelectionActivity feedbackSelectionActivity = this.activity;
        switch (this.actionId) {
            case 0: {
                int initialValue = FeedbackSelectionActivity.INITIAL_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedbackSelectionActivity, "this$0");
                FeedbackSelectionPresenter feedbackSelectionPresenter = (FeedbackSelectionPresenter) feedbackSelectionActivity.presenterHolder.i();
                Navigator navigator = feedbackSelectionPresenter.navigator;
                // The navigator is only null-checked here, because openFeedback is called
                // statically and does not receive it.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(navigator, "mNavigationManager");
                // Actions 0, 1 and 2 differ only in the topic string passed last: "technical",
                // "retailers" or "general".
                Navigator.openFeedback(null, feedbackSelectionPresenter.view, feedbackSelectionPresenter.source, "technical");
                return;
            }
            case 1: {
                int initialValue = FeedbackSelectionActivity.INITIAL_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedbackSelectionActivity, "this$0");
                FeedbackSelectionPresenter feedbackSelectionPresenter2 = (FeedbackSelectionPresenter) feedbackSelectionActivity.presenterHolder.i();
                Navigator navigator2 = feedbackSelectionPresenter2.navigator;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(navigator2, "mNavigationManager");
                Navigator.openFeedback(null, feedbackSelectionPresenter2.view, feedbackSelectionPresenter2.source, "retailers");
                return;
            }
            case 2: {
                int initialValue = FeedbackSelectionActivity.INITIAL_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedbackSelectionActivity, "this$0");
                FeedbackSelectionPresenter feedbackSelectionPresenter3 = (FeedbackSelectionPresenter) feedbackSelectionActivity.presenterHolder.i();
                Navigator navigator3 = feedbackSelectionPresenter3.navigator;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(navigator3, "mNavigationManager");
                Navigator.openFeedback(null, feedbackSelectionPresenter3.view, feedbackSelectionPresenter3.source, "general");
                return;
            }
            case 3: {
                int initialValue = FeedbackSelectionActivity.INITIAL_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedbackSelectionActivity, "this$0");
                FeedbackSelectionPresenter feedbackSelectionPresenter4 = (FeedbackSelectionPresenter) feedbackSelectionActivity.presenterHolder.i();
                SignInPresenter userAccountRepository = feedbackSelectionPresenter4.userAccountRepository;
                // A null repository throws before any load starts.
                if (userAccountRepository == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mUserAccountRepository");
                    throw null;
                }
                // The account load runs asynchronously; the click returns at once and the result
                // is handled by CashbackPageCallback variants 0 and 1.
                xe.r_2 singleSource = new Le.d_2(userAccountRepository.loadUserAccount(true).g(if_.f_2.b), 2, ze.b_2.a());
                CashbackPageCallback responseMapper = new CashbackPageCallback(feedbackSelectionPresenter4, 0);
                FunctionConsumer functionConsumer = new FunctionConsumer(responseMapper, 25);
                CashbackPageCallback responseMapper2 = new CashbackPageCallback(feedbackSelectionPresenter4, 1);
                // Variant 0 is wrapped with id 25 and variant 1 with id 26, and both go into
                // Ge.b_2, which is handed to singleSource.e.
                singleSource.e(new Ge.b_2(functionConsumer, 1, new FunctionConsumer(responseMapper2, 26)));
                return;
            }
            default: {
                int initialValue = FeedbackSelectionActivity.INITIAL_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedbackSelectionActivity, "this$0");
                FeedbackSelectionPresenter feedbackSelectionPresenter5 = (FeedbackSelectionPresenter) feedbackSelectionActivity.presenterHolder.i();
                app.shopping.TrackingRepository analyticsTracker = feedbackSelectionPresenter5.trackingRepository;
                // A missing tracking repository throws, so neither the event nor the FAQ page
                // happens.
                if (analyticsTracker != null) {
                    IntentSource intentSource = (IntentSource) feedbackSelectionPresenter5.view;
                    // The event source is the simple class name of the view, so a view of class
                    // Foo gives "Foo". With no view attached it is null.
                    analyticsTracker.dispatchTrackingEvent(new AppTrackingEvent(9300, "Feedback faqs page", intentSource != null ? intentSource.getClass().getSimpleName() : fallbackName));
                    Navigator navigator4 = feedbackSelectionPresenter5.navigator;
                    Object target = feedbackSelectionPresenter5.view;
                    navigator4.getClass();
                    // The event is dispatched before the page is opened, so it is recorded even if
                    // opening the URL throws.
                    Navigator.openExternalUrl(target, "https://help.example/faq");
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                throw null;
            }
        }
    }
}
