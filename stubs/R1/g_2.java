// Stands for com.afollestad.materialdialogs.MaterialDialog.Builder (R8 short name R1.g_2), kept to the fields and calls the app uses; j() builds and shows.
package R1;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;

public class g_2 {
    public final Context context;
    /** title, content, positive, neutral and negative texts */
    public CharSequence title, b, m, n, o;
    /** positive, negative and neutral button callbacks (R1.j: w for the negative text o, x for the neutral n), the dismiss and the cancel listener */
    public Object v, w, x, y, J;
    /** cancelable, canceled on touch outside, dismiss on a button press */
    public boolean A = true, B = true, D = true, Z;
    /** the custom view */
    public View p;
    /** a0: show an indeterminate progress bar */
    public boolean wrapInScrollView, a0;
    /** j: a text color; U: the input type of an input field */
    public int j, U;
    public ColorStateList r;

    public g_2(Context context) { this.context = context; }

    public g_2 k(int titleRes) { title = context.getText(titleRes); return this; }
    public g_2 a(int contentRes) { b = context.getText(contentRes); return this; }
    public g_2 b(CharSequence content) { b = content; return this; }
    public g_2 h(int positiveRes) { m = context.getText(positiveRes); return this; }
    public g_2 g(int negativeRes) { o = context.getText(negativeRes); return this; }
    public g_2 c(int layoutRes, boolean wrapInScrollView) { return d(LayoutInflater.from(context).inflate(layoutRes, null), wrapInScrollView); }
    public g_2 d(View view, boolean wrapInScrollView) { p = view; this.wrapInScrollView = wrapInScrollView; return this; }
    /** Shows an indeterminate progress bar. */
    public g_2 i() { a0 = true; return this; }
    public k j() { k dialog = new k(this); dialog.show(); return dialog; }

    /** The input field: hint, prefilled text, whether it may be empty, and its callback (R1.i_2). */
    public CharSequence inputHint, inputPrefill;
    public boolean inputAllowEmpty;
    public Object inputCallback;

    /** input(hint, prefill, allowEmptyInput, callback): the dialog gets a text field; the callback gets its text on the positive button. */
    public g_2 e(CharSequence hint, CharSequence prefill, boolean allowEmptyInput, Object callback) {
        inputHint = hint; inputPrefill = prefill; inputAllowEmpty = allowEmptyInput; inputCallback = callback;
        return this;
    }
}
