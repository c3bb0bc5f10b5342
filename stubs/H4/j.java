// Stands for com.google.android.material.bottomsheet.BottomSheetDialog (R8 short name H4.j): g is getBehavior.
package H4;

import android.content.Context;
import android.widget.FrameLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class j extends BottomSheetDialog {
    public j(int theme, Context context) { super(context, theme); }
    public BottomSheetBehavior<FrameLayout> g() { return getBehavior(); }
}
