/*
 * Routes taps on the interstitial message screen to its presenter, taken from presenterHolder.i().
 * actionId 0 and 1 both call onActionClicked. Any other value records the outcome "negative" and
 * then finishes the presenter's view, if one is attached.
 */
package app.ui;

import android.view.View;

import app.presenter2.InterstitialMessagePresenter;
import com.velvalix.app.ui.InterstitialMessageActivity;

public final class InterstitialMessageClickListener implements View.OnClickListener {
    public final int actionId;
    public final InterstitialMessageActivity activity;

    public InterstitialMessageClickListener(InterstitialMessageActivity interstitialMessageActivity, int actionId) {
        this.actionId = actionId;
        this.activity = interstitialMessageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        InterstitialMessageActivity interstitialMessageActivity = this.activity;
        switch (this.actionId) {
            // Actions 0 and 1 make the same call, so either id gives the same result.
            case 0: {
                int defaultValue = InterstitialMessageActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(interstitialMessageActivity, "this$0");
                ((InterstitialMessagePresenter) interstitialMessageActivity.presenterHolder.i()).onActionClicked();
                return;
            }
            case 1: {
                int defaultValue = InterstitialMessageActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(interstitialMessageActivity, "this$0");
                ((InterstitialMessagePresenter) interstitialMessageActivity.presenterHolder.i()).onActionClicked();
                return;
            }
            default: {
                int defaultValue = InterstitialMessageActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(interstitialMessageActivity, "this$0");
                InterstitialMessagePresenter interstitialMessagePresenter2 = (InterstitialMessagePresenter) interstitialMessageActivity.presenterHolder.i();
                // The outcome is tracked before finish, and it is tracked even when no view is
                // attached.
                interstitialMessagePresenter2.trackOutcome("negative");
                // The view is cast to FinishableActivity here, so a view of another type throws
                // ClassCastException.
                FinishableActivity finishableActivity = (FinishableActivity) interstitialMessagePresenter2.view;
                if (finishableActivity != null) {
                    finishableActivity.finish();
                    return;
                }
                return;
            }
        }
    }
}
