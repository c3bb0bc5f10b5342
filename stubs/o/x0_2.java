// Stands for androidx.appcompat.widget.ListPopupWindow (R8 short name o.x0_2) as its scroll listener
// reaches it: z its PopupWindow, v its handler, r its resize runnable (o.v0_2).
package o;

import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;

public class x0_2 {
    public final PopupWindow z;
    public final Handler v = new Handler(Looper.getMainLooper());
    public final v0_2 r = new v0_2(this);

    public x0_2(PopupWindow popup) {
        this.z = popup;
    }
}
