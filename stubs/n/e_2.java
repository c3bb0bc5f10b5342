// Stands for appcompat's CascadingMenuPopup (R8 short name n.e_2): f its submenu hover handler, h the entries (n.d_2) it shows, in order.
package n;

import android.os.Handler;

import java.util.ArrayList;

public class e_2 {
    public Handler f;
    public final ArrayList h = new ArrayList();
}
