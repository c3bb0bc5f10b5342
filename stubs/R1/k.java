// Stands for com.afollestad.materialdialogs.MaterialDialog (R8 short name R1.k), drawn as an AppCompat alert dialog; a is its custom view.
package R1;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import androidx.appcompat.app.AlertDialog;

public class k extends AlertDialog {
    public final g_2 builder;
    public final View a;

    public k(g_2 builder) {
        super(builder.context);
        this.builder = builder;
        View view = builder.p;
        if (view == null && builder.a0) {
            ProgressBar bar = new ProgressBar(builder.context);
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
        this.a = builder.p;
        if (builder.title != null) setTitle(builder.title);
        if (builder.b != null) setMessage(builder.b);
        if (builder.m != null) setButton(BUTTON_POSITIVE, builder.m, (d, w) -> press(builder.v, c_2.POSITIVE));
        if (builder.n != null) setButton(BUTTON_NEUTRAL, builder.n, (d, w) -> press(builder.w, c_2.NEUTRAL));
        if (builder.o != null) setButton(BUTTON_NEGATIVE, builder.o, (d, w) -> press(builder.x, c_2.NEGATIVE));
        setCancelable(builder.A);
        setCanceledOnTouchOutside(builder.B);
        if (builder.J instanceof DialogInterface.OnCancelListener) setOnCancelListener((DialogInterface.OnCancelListener) builder.J);
        if (builder.y instanceof DialogInterface.OnDismissListener) setOnDismissListener((DialogInterface.OnDismissListener) builder.y);
    }

    private void press(Object callback, c_2 which) {
        if (callback instanceof j) ((j) callback).j(this, which);
    }
}
