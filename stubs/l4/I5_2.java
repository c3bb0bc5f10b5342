// Stands for androidx.viewbinding.ViewBindings (R8 short name l4.I5_2): a finds a child view by id.
package l4;

import android.view.View;

public final class I5_2 {
    private I5_2() {}
    public static <T extends View> T a(View rootView, int id) { return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id); }
}
