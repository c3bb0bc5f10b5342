/*
 * Keeps the submit button of FeedbackActivity in step with its text input by calling
 * updateSubmitButton after every edit. Every kind value takes that same action in
 * afterTextChanged, and beforeTextChanged and onTextChanged do nothing in any branch. Whether the
 * button is enabled is decided entirely inside the activity.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.velvalix.app.ui.FeedbackActivity;

public final class FeedbackTextWatcher implements TextWatcher {
    public final int kind;
    public final FeedbackActivity activity;

    public FeedbackTextWatcher(FeedbackActivity feedbackActivity, int i) {
        this.kind = i;
        this.activity = feedbackActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        FeedbackActivity feedbackActivity = this.activity;
        switch (this.kind) {
            case 0: {
                int i = FeedbackActivity.ZERO;
                feedbackActivity.updateSubmitButton();
                return;
            }
            case 1: {
                int i = FeedbackActivity.ZERO;
                feedbackActivity.updateSubmitButton();
                return;
            }
            default: {
                int i = FeedbackActivity.ZERO;
                feedbackActivity.updateSubmitButton();
                return;
            }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }
}
