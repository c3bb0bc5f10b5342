/*
 * Supplies a value on demand for FeedbackActivity, chosen by mode. Mode 0 returns the result of
 * Z3.a_2.l with fixed arguments. Any other mode builds a dialog for the activity with the
 * builder's A, B and D fields set to false. It gives the dialog's view a drawable background when
 * that view exists and passes the dialog's window to L1.l_2.q when there is one. Then it returns
 * the dialog.
 */
package app.ui;

import android.view.View;
import android.view.Window;

import com.velvalix.app.ui.FeedbackActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import R1.g_2;
import R1.k;

public final class FeedbackDialogProvider extends Lambda implements Function0 {

    public final int mode;
    public final FeedbackActivity activity;

    public FeedbackDialogProvider(FeedbackActivity feedbackActivity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = feedbackActivity;
    }

    @Override
    public final Object invoke() {
        FeedbackActivity feedbackActivity = this.activity;
        switch (this.mode) {
            case 0:
                int zeroFirst = FeedbackActivity.ZERO;
                feedbackActivity.getClass();
                return Z3.a_2.l(20000000, 2000000, 1);
            default:
                int zeroSecond = FeedbackActivity.ZERO;
                feedbackActivity.getClass();
                g_2 builder = new g_2(feedbackActivity);
                builder.a(2132017507);
                builder.A = false;
                builder.B = false;
                builder.D = false;
                builder.i();
                k dialog = builder.j();
                View view = dialog.a;
                // dialog.a may be null, so the background is only applied when that view exists.
                if (view != null) {
                    view.setBackground(androidx.core.content.ContextCompat.getDrawable(feedbackActivity, 2131230895));
                }
                Window window = dialog.getWindow();
                if (window != null) {
                    L1.l_2.q(0, window);
                }
                return dialog;
        }
    }
}
