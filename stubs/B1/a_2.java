// Stands for androidx.appcompat.app.AlertDialog.Builder (R8 short name B1.a_2): c its parameters, h the dismiss listener, f shows the dialog.
package B1;

import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;

public class a_2 {
    public final AlertDialog.Builder builder;
    public final i.d_2 c;
    public DialogInterface.OnDismissListener onDismiss;

    public a_2(AlertDialog.Builder builder) {
        this.builder = builder;
        this.c = new i.d_2(builder.getContext());
    }

    public a_2 h(DialogInterface.OnDismissListener listener) { onDismiss = listener; return this; }
    /** With an item click listener: the listener of the (single-choice) items. */
    public a_2 h(DialogInterface.OnClickListener listener) { c.r = listener; return this; }

    public AlertDialog f() {
        if (c.d != null) builder.setTitle(c.d);
        if (c.f != null) builder.setMessage(c.f);
        if (c.s != null) builder.setView(c.s);
        if (c.p != null && c.t) builder.setSingleChoiceItems(c.p, c.u, c.r);
        else if (c.p != null) builder.setItems(c.p, c.r);
        builder.setCancelable(c.m);
        builder.setOnDismissListener(onDismiss);
        return builder.show();
    }
}
