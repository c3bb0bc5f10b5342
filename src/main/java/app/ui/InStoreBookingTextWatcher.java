/*
 * Watches text fields of the in-store cashback booking screen so that the submit button is
 * re-evaluated after every edit. The mode tells the three watched fields apart, but each mode
 * leads to the same call. All three fields therefore trigger updateSubmitButton after a change,
 * and the before and during hooks do nothing.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.velvalix.app.ui.InStoreCashbackSubsequentBookingActivity;

public final class InStoreBookingTextWatcher implements TextWatcher {
    /**
     * Identifies the watched field as 0, 1 or any other value for the third; afterTextChanged
     * calls the same method for all of them.
     */
    public final int mode;
    public final InStoreCashbackSubsequentBookingActivity activity;

    public InStoreBookingTextWatcher(InStoreCashbackSubsequentBookingActivity inStoreCashbackSubsequentBookingActivity, int mode) {
        this.mode = mode;
        this.activity = inStoreCashbackSubsequentBookingActivity;
    }

    private final void beforeFirstFieldChanged(int start, int count, int after, CharSequence charSequence) {
    }

    private final void onFirstFieldChanged(int start, int count, int after, CharSequence charSequence) {
    }

    private final void beforeSecondFieldChanged(int start, int count, int after, CharSequence charSequence) {
    }

    private final void onSecondFieldChanged(int start, int count, int after, CharSequence charSequence) {
    }

    private final void beforeThirdFieldChanged(int start, int count, int after, CharSequence charSequence) {
    }

    private final void onThirdFieldChanged(int start, int count, int after, CharSequence charSequence) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        InStoreCashbackSubsequentBookingActivity inStoreCashbackSubsequentBookingActivity = this.activity;
        switch (this.mode) {
            case 0:
                int zeroFirst = InStoreCashbackSubsequentBookingActivity.zero;
                // This runs after the edit is applied, so updateSubmitButton sees the field's new
                // contents.
                inStoreCashbackSubsequentBookingActivity.updateSubmitButton();
                return;
            case 1:
                int zeroSecond = InStoreCashbackSubsequentBookingActivity.zero;
                inStoreCashbackSubsequentBookingActivity.updateSubmitButton();
                return;
            default:
                int zeroThird = InStoreCashbackSubsequentBookingActivity.zero;
                inStoreCashbackSubsequentBookingActivity.updateSubmitButton();
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Every mode returns without doing any work, because only the text after the change
        // matters here.
        switch (this.mode) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }
}
