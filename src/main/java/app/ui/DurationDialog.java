/*
 * Builds and wires a themed confirmation dialog that shows a duration, given in hours, as whole
 * days in both its title and its description. The constructor does all the work: it applies the
 * style and layout, looks up four views, formats the two texts and attaches handlers to the OK and
 * Cancel buttons. The dialog is only stored in the field and is not shown here, so the caller must
 * show it.
 */
package app.ui;

import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.velvalix.app.R;

import app.dialog.ThemedDialog;
import app.holder.AppTrackingEvents;
import app.ui.listeners.ViewClickHandler;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

public final class DurationDialog {
    public final ThemedDialog dialog;

    public DurationDialog(Context context, double d, UserDataEditAction durationCallback) {

        // The dialog exists before its content is set, and the view lookups below only work after
        // setContentView has run.
        ThemedDialog dialog2 = new ThemedDialog(2132082993, context);
        dialog = dialog2;
        dialog2.setContentView(2131558531);

        TextView findViewById = (TextView) dialog2.findViewById(R.id.title);
        TextView findViewById2 = (TextView) dialog2.findViewById(R.id.description);
        Button findViewById3 = (Button) dialog2.findViewById(R.id.action_ok);
        Button findViewById4 = (Button) dialog2.findViewById(R.id.action_cancel);
        Window window = dialog2.getWindow();
        // getWindow may be null, and then the window flags are skipped.
        if (window != null) {
            AppTrackingEvents.setWindowFlags(0, window);
        }
        // Each looked-up view is optional, and a missing one is skipped rather than failing the
        // constructor.
        if (findViewById != null) {
            String string = context.getString(2132018364);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");

            // d is cut to whole hours by the long cast and then to whole days by toDays. For
            // example, 50.7 becomes 50 hours, which becomes 2 days, and 23.9 shows as 0.
            findViewById.setText(String.format(string, Arrays.copyOf(new Object[]{Long.valueOf(TimeUnit.HOURS.toDays((long) d))}, 1)));

        }
        if (findViewById2 != null) {
            String string2 = context.getString(2132018376);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");

            findViewById2.setText(String.format(string2, Arrays.copyOf(new Object[]{Long.valueOf(TimeUnit.HOURS.toDays((long) d))}, 1)));

        }
        if (findViewById3 != null) {
            // OK hands durationCallback to a ViewClickHandler of kind 13. Cancel passes this
            // wrapper with kind 14, so that handler can reach the dialog field.
            findViewById3.setOnClickListener(new ViewClickHandler(13, durationCallback));
        }
        if (findViewById4 != null) {
            findViewById4.setOnClickListener(new ViewClickHandler(14, this));
        }
    }
}
