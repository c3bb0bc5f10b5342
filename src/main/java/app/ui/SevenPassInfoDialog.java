/*
 * Builds an info dialog in the constructor from a custom layout, fills in its title and
 * description, and wires its three controls. The title is formatted with a day count derived from
 * d6, and the description with a fixed address string. The call-to-action button goes to
 * ViewClickHandler mode 25 with userDataEditListener, while the cancel and close controls use
 * DismissClickListener modes 0 and 1 bound to this object. The builder also receives a
 * ModeListener in mode 1 wrapping userDataEditAction.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvalix.app.R;

import handlers.ModeListener;
import app.ui.listeners.ViewClickHandler;
import app.holder.AppTrackingEvents;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public final class SevenPassInfoDialog {
    public final R1.k dialog;

    public SevenPassInfoDialog(Context context, double d6, UserDataEditListener userDataEditListener, UserDataEditAction userDataEditAction) {
        R1.g_2 alertDialogBuilder = new R1.g_2(context);
        alertDialogBuilder.c(2131558530, false);
        alertDialogBuilder.J = new ModeListener(1, userDataEditAction);
        // The dialog is created here but not shown; callers reach it through the final dialog
        // field.
        this.dialog = new R1.k(alertDialogBuilder);
        View view = this.dialog.a;
        // Each lookup result is null-checked, so a layout missing any of the five ids throws
        // NullPointerException during construction.
        View findViewById = view.findViewById(R.id.dialog_title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        TextView textView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.dialog_description);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        TextView textView2 = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.dialog_cta);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        Button button = (Button) findViewById3;
        View findViewById4 = view.findViewById(R.id.dialog_cancel);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        Button button2 = (Button) findViewById4;
        View findViewById5 = view.findViewById(R.id.closeBtn);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        ImageView imageView = (ImageView) findViewById5;
        Window window = this.dialog.getWindow();
        if (window != null) {
            AppTrackingEvents.applyWindowFlags(0, window);
        }
        String string = context.getString(2132018389);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // d6 is truncated to a long and treated as hours. For example, 50.7 becomes 50 hours,
        // which toDays turns into 2.
        String format = String.format(string, Arrays.copyOf(new Object[]{Long.valueOf(TimeUnit.HOURS.toDays((long) d6))}, 1));
        textView.setText(format);
        String string2 = context.getString(2132018379);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        String format2 = String.format(string2, Arrays.copyOf(new Object[]{"https://profile.7pass.de"}, 1));
        textView2.setText(format2);
        button.setOnClickListener(new ViewClickHandler(25, userDataEditListener));
        button2.setOnClickListener(new DismissClickListener(this, 0));
        imageView.setOnClickListener(new DismissClickListener(this, 1));
    }
}
