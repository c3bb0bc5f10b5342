/*
 * Builds a dialog in one of two forms, keeps it in the public dialog field, and show displays it.
 * The first constructor sets up a text-input dialog from a title, hint, default value, input type
 * and optional length limit, passes the listener wrapped in DialogInputCallback, then recolors its
 * background and text views. The second constructor inflates the leaflet confirmation layout,
 * wires its two buttons and close icon to the given actions, and passes cancelAction to a
 * CancelListener stored on the builder. show only forwards to the dialog that the constructor
 * built.
 */
package app.ui;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.presenter.DialogInputCallback;
import app.ui.helpers.ClickHandler;
import callbacks.Action;
import callbacks.CancelAction;
import callbacks.ClickListener;
import com.velvalix.app.R;

public final class CustomDialog {
    /**
     * Assigned once in each constructor; its views are read right after construction for styling
     * and wiring.
     */
    public final R1.k dialog;

    /**
     * A maxLength of 0 installs no length filter; any other value, e.g. 40, limits field g to 40
     * characters.
     */
    public CustomDialog(Context context, String title, String hint, String defaultValue, boolean multiLine, int inputType, int maxLength, final Object listener) {
        R1.g_2 alertDialogBuilder = new R1.g_2(context);
        alertDialogBuilder.b = title;
        alertDialogBuilder.U = inputType;
        // The listener is wrapped in DialogInputCallback with mode 2 and handed over with the
        // hint, default text and multiLine flag.
        alertDialogBuilder.e(hint, defaultValue, multiLine, new DialogInputCallback(listener, 2));
        // Views a, e, f, g and o are read from the built dialog only after this point, so all
        // styling has to follow construction.
        this.dialog = new R1.k(alertDialogBuilder);
        View dialogView = this.dialog.a;
        if (dialogView != null) {
            dialogView.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.primary_bg));
        }
        Window w = this.dialog.getWindow();
        if (w != null) {
            L1.l_2.q(0, w);
        }
        Window window = this.dialog.getWindow();
        if (window != null) {
            // 4 is SOFT_INPUT_STATE_VISIBLE, so the soft keyboard is requested when the dialog
            // window appears.
            window.setSoftInputMode(4);
        }
        TextView textView = this.dialog.f;
        if (textView != null) {
            textView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.card_text_color));
        }
        TextView textView2 = this.dialog.g;
        if (textView2 != null) {
            textView2.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.card_text_color));
        }
        TextView textView3 = this.dialog.e;
        if (textView3 != null) {
            textView3.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.card_text_color));
        }
        TextView textView4 = this.dialog.g;
        if (textView4 != null) {
            textView4.setHighlightColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorPrimary));
        }
        TextView textView5 = this.dialog.g;
        if (textView5 != null) {
            textView5.setHintTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.Grey));
            textView5.setHintTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.dialog_field_hint));
        }
        TextView textView6 = this.dialog.g;
        if (textView6 != null) {
            // Field g also gets the text watcher built with mode 3 and this wrapper, so it sees
            // every edit after construction.
            textView6.addTextChangedListener(new R1.f_2(3, this));
        }
        // setFilters replaces any filters already on field g with this single length filter.
        if (maxLength != 0) {
            TextView textView7 = this.dialog.g;
            if (textView7 != null) {
                textView7.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(maxLength)});
            }
        }
        // Unlike the other views, o is used without a null check, so the built dialog must provide
        // it.
        this.dialog.o.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.card_text_color));
    }

    /**
     * context must be non-null; the Kotlin check throws otherwise.
     */
    public CustomDialog(Context context, Action action, final Action action2, final CancelAction cancelAction) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        R1.g_2 alertDialogBuilder = new R1.g_2(context);
        alertDialogBuilder.c(R.layout.dialog_leaflet_confirmation, false);
        alertDialogBuilder.J = new CancelListener(cancelAction, 1);
        this.dialog = new R1.k(alertDialogBuilder);
        View view = this.dialog.a;
        // Each lookup is checked non-null, so the layout must contain positive_button,
        // negative_button and img_alert_cancel, or construction throws.
        View findViewById = view.findViewById(R.id.positive_button);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        Button button = (Button) findViewById;
        View findViewById2 = view.findViewById(R.id.negative_button);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        Button button2 = (Button) findViewById2;
        View findViewById3 = view.findViewById(R.id.img_alert_cancel);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        ImageView imageView = (ImageView) findViewById3;
        // The positive button runs action and the negative button runs action2, through
        // DialogButtonClickListener modes 0 and 1. The close icon passes cancelAction to
        // ClickHandler with mode 11.
        button.setOnClickListener(new DialogButtonClickListener(action, this, 0));
        button2.setOnClickListener(new DialogButtonClickListener(action2, this, 1));
        imageView.setOnClickListener(new ClickHandler(cancelAction, 11, this));
        Window window = this.dialog.getWindow();
        if (window != null) {
            L1.l_2.q(0, window);
        }
    }

    /**
     * Forwards to the dialog built by whichever constructor ran.
     */
    public void show() {
        this.dialog.show();
    }
}
