/*
 * Handles the feedback screen's button clicks by an integer chosen at construction. Type 0 is the
 * submit path: it refreshes the submit button first. For the report-issue feedback type it then
 * submits straight away. For other types it shows a confirmation dialog, but only when no errors
 * are counted. Any other button type opens the presenter's file chooser.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import app.presenter2.FeedbackPresenter;
import app.tasks3.ComponentHolder;
import com.velvalix.app.ui.FeedbackActivity;
import databinding.FeedbackBinding;

public final class FeedbackSubmitClickListener implements View.OnClickListener {
    public final int type;
    public final FeedbackActivity activity;

    public FeedbackSubmitClickListener(FeedbackActivity feedbackActivity, int i) {
        this.type = i;
        this.activity = feedbackActivity;
    }

    @Override
    public final void onClick(View view) {
        FeedbackActivity feedbackActivity = this.activity;
        switch (this.type) {
            case 0: {
                int zero = FeedbackActivity.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                feedbackActivity.updateSubmitButton();
                // areEqual compares the presenter's feedbackType with the literal without
                // throwing, so a null type takes the confirmation path.
                if (kotlin.jvm.internal.Intrinsics.areEqual(((FeedbackPresenter) feedbackActivity.presenterDelegate.i()).feedbackType, "reportissue")) {
                    feedbackActivity.submitFeedback();
                    return;
                } else if (feedbackActivity.errorCount == 0) {
                    FeedbackBinding vbm = feedbackActivity.binding;
                    if (vbm != null) {
                        String text = ((EditText) vbm.messageInput).getText().toString();
                        ((R1.k) new ComponentHolder(feedbackActivity, text, new FeedbackActionHandler(feedbackActivity, 4), new FeedbackActionHandler(feedbackActivity, 5)).value).show();
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vbm");
                    throw null;
                } else {
                    return;
                }
            }
            case 1: {
                int zero = FeedbackActivity.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                ((FeedbackPresenter) feedbackActivity.presenterDelegate.i()).showFileChooser();
                return;
            }
            default: {
                int zero = FeedbackActivity.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                ((FeedbackPresenter) feedbackActivity.presenterDelegate.i()).showFileChooser();
                return;
            }
        }
    }
}
