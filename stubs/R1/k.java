// Stands for com.afollestad.materialdialogs.MaterialDialog (R8 short name R1.k), drawn as an AppCompat alert dialog on its own light dialog theme (MessageDialog); a is its root view (MaterialDialog.view), that the app paints.
package R1;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import androidx.appcompat.app.AlertDialog;

public class k extends AlertDialog {
    public final g_2 builder;
    public final View a;
    /** The builder (MaterialDialog.builder). */
    public final g_2 c;
    /** The title and content text views and the positive button: set once an input dialog is created here, else null. */
    public android.widget.TextView e, f, o;
    /** The input field of an input dialog (MaterialDialog.input), else null. */
    public android.widget.EditText g;

    public k(g_2 builder) {
        super(builder.context, com.velvalix.app.R.style.Theme_Velvalix_MessageDialog);
        this.builder = builder;
        this.c = builder;
        View view = builder.p;
        if (builder.inputCallback != null) {
            g = new android.widget.EditText(getContext());
            if (builder.U != 0) g.setInputType(builder.U);
            g.setHint(builder.inputHint);
            if (builder.inputPrefill != null) { g.setText(builder.inputPrefill); g.setSelection(g.length()); }
            if (view == null) view = g;
        }
        if (view == null && builder.a0) {
            ProgressBar bar = new ProgressBar(getContext());
            bar.setIndeterminate(true);
            view = bar;
        }
        if (view != null && builder.wrapInScrollView) {
            ScrollView scroll = new ScrollView(builder.context);
            scroll.addView(view);
            setView(scroll);
        } else if (view != null) {
            setView(view);
        }
        if (builder.title != null) setTitle(builder.title);
        if (builder.b != null) setMessage(builder.b);
        // An input dialog always gets a submit button (the library's default is android's "OK").
        if (builder.inputCallback != null && builder.m == null) builder.m = builder.context.getText(android.R.string.ok);
        if (builder.m != null) setButton(BUTTON_POSITIVE, builder.m, (d, w) -> press(builder.v, c_2.POSITIVE));
        if (builder.n != null) setButton(BUTTON_NEUTRAL, builder.n, (d, w) -> press(builder.x, c_2.NEUTRAL));
        if (builder.o != null) setButton(BUTTON_NEGATIVE, builder.o, (d, w) -> press(builder.w, c_2.NEGATIVE));
        setCancelable(builder.A);
        setCanceledOnTouchOutside(builder.B);
        if (builder.J instanceof DialogInterface.OnCancelListener) setOnCancelListener((DialogInterface.OnCancelListener) builder.J);
        if (builder.y instanceof DialogInterface.OnDismissListener) setOnDismissListener((DialogInterface.OnDismissListener) builder.y);
        create();
        this.a = ((android.view.ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        if (g != null) {
            e = findViewById(androidx.appcompat.R.id.alertTitle);
            f = findViewById(android.R.id.message);
            o = getButton(BUTTON_POSITIVE);
            if (!builder.inputAllowEmpty && o != null) {
                o.setEnabled(g.length() > 0);
                g.addTextChangedListener(new android.text.TextWatcher() {
                    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                    @Override public void onTextChanged(CharSequence s, int start, int before, int count) { o.setEnabled(s.length() > 0); }
                    @Override public void afterTextChanged(android.text.Editable s) { }
                });
            }
        }
    }

    private void press(Object callback, c_2 which) {
        if (which == c_2.POSITIVE && g != null && builder.inputCallback instanceof i_2) ((i_2) builder.inputCallback).a(this, g.getText());
        if (callback instanceof j) ((j) callback).j(this, which);
    }
}
