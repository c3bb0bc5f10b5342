/*
 * Supplies a value on demand for the subsequent-booking screen, with the construction type
 * choosing which. Type 0 returns the result of a fixed numeric call. Any other type builds, styles
 * and returns a dialog bound to the activity. Each invoke call creates a new result.
 */
package app.ui;

import android.view.View;
import android.view.Window;

import app.holder.AppTrackingEvents;
import com.velvalix.app.ui.InStoreCashbackSubsequentBookingActivity;

public final class LoadingDialogFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final InStoreCashbackSubsequentBookingActivity activity;

    public LoadingDialogFactory(InStoreCashbackSubsequentBookingActivity inStoreCashbackSubsequentBookingActivity, int i) {
        super(0);
        this.type = i;
        this.activity = inStoreCashbackSubsequentBookingActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                int zero = InStoreCashbackSubsequentBookingActivity.zero;
                this.activity.getClass();
                // All three arguments are fixed literals. The activity is only checked for null
                // through getClass.
                return Z3.a_2.l(20000000, 2000000, 1);
            }
            default: {
                int zero = InStoreCashbackSubsequentBookingActivity.zero;
                InStoreCashbackSubsequentBookingActivity inStoreCashbackSubsequentBookingActivity = this.activity;
                inStoreCashbackSubsequentBookingActivity.getClass();
                R1.g_2 builder = new R1.g_2(inStoreCashbackSubsequentBookingActivity);
                builder.a(2132017355);
                // The three builder flags are switched off before i() and j() are called, so they
                // are set before the dialog is built.
                builder.A = false;
                builder.B = false;
                builder.D = false;
                builder.i();
                R1.k dialog = builder.j();
                View view = dialog.a;
                // The dialog's view may be null, and then the background step is skipped. The same
                // holds for a missing window below.
                if (view != null) {
                    view.setBackground(androidx.core.content.ContextCompat.getDrawable(inStoreCashbackSubsequentBookingActivity, 2131230895));
                }
                Window window = dialog.getWindow();
                if (window != null) {
                    AppTrackingEvents.applyToWindow(0, window);
                }
                return dialog;
            }
        }
    }
}
