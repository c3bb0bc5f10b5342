// Stands for androidx.appcompat.app.AlertController.AlertParams (R8 short name i.d_2): a context, d title, f message, m cancelable, p items, r item listener, s view, t single choice, u checked item.
package i;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class d_2 {
    public final Context a;
    public CharSequence d, f;
    public boolean m = true, t;
    public CharSequence[] p;
    public DialogInterface.OnClickListener r;
    public View s;
    public int u = -1;

    public d_2(Context context) { this.a = context; }
}
