/*
 * Routes clicks on the subsequent-booking screen to a behaviour chosen by an integer fixed at
 * construction. Types 0 and 1 both ask the screen's presenter to open its file chooser. Any other
 * type refreshes the submit button and then, only when the activity reports no invalid fields,
 * opens a dialog built from the entered text. The listener keeps just the activity and the type,
 * so every click reads the activity's current presenter and binding at that moment.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import app.presenter2.InStoreCashbackPresenter;
import app.tasks3.ComponentHolder;
import com.velvalix.app.ui.InStoreCashbackSubsequentBookingActivity;
import app.bindings.BalanceRemovalItemBinding;

/**
 * One instance is created per button, each with its own type.
 */
public final class BookingClickListener implements View.OnClickListener {
    public final int type;
    public final InStoreCashbackSubsequentBookingActivity activity;

    public BookingClickListener(InStoreCashbackSubsequentBookingActivity inStoreCashbackSubsequentBookingActivity, int i) {
        this.type = i;
        this.activity = inStoreCashbackSubsequentBookingActivity;
    }

    @Override
    public final void onClick(View view) {
        InStoreCashbackSubsequentBookingActivity inStoreCashbackSubsequentBookingActivity = this.activity;
        switch (this.type) {
            case 0: {
                int zero = InStoreCashbackSubsequentBookingActivity.zero;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inStoreCashbackSubsequentBookingActivity, "this$0");
                ((InStoreCashbackPresenter) inStoreCashbackSubsequentBookingActivity.presenterDelegate.i()).showFileChooser();
                return;
            }
            case 1: {
                int zero = InStoreCashbackSubsequentBookingActivity.zero;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inStoreCashbackSubsequentBookingActivity, "this$0");
                ((InStoreCashbackPresenter) inStoreCashbackSubsequentBookingActivity.presenterDelegate.i()).showFileChooser();
                return;
            }
            default: {
                int zero = InStoreCashbackSubsequentBookingActivity.zero;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inStoreCashbackSubsequentBookingActivity, "this$0");
                // The invalid field count is read only after updateSubmitButton has run. Any
                // nonzero count ends the click with no dialog shown.
                inStoreCashbackSubsequentBookingActivity.updateSubmitButton();
                if (inStoreCashbackSubsequentBookingActivity.invalidFieldCount == 0) {
                    BalanceRemovalItemBinding balanceRemovalItemBinding = inStoreCashbackSubsequentBookingActivity.binding;
                    if (balanceRemovalItemBinding != null) {
                        String text = ((EditText) balanceRemovalItemBinding.textInput).getText().toString();
                        // Two CashbackAttachmentCallback objects with types 2 and 0 are passed to
                        // ComponentHolder along with the entered text. The dialog is then taken
                        // from the holder's value and shown at once.
                        CashbackAttachmentCallback confirmHandler = new CashbackAttachmentCallback(inStoreCashbackSubsequentBookingActivity, 2);
                        ((R1.k) new ComponentHolder(inStoreCashbackSubsequentBookingActivity, text, confirmHandler, new CashbackAttachmentCallback(inStoreCashbackSubsequentBookingActivity, 0)).value).show();
                        return;
                    }
                    // Reached only when the binding was never set, so the click throws instead of
                    // reading the text.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vbi");
                    throw null;
                }
                return;
            }
        }
    }
}
