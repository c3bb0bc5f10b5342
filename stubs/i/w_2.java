// Stands for the state of appcompat's AppCompatDelegateImpl that its window-insets listener reads and keeps (R8 short name i.w_2):
// k_2 the context, A the sub-decor, v the action-mode view, X the status guard view, b1 and c1 two reused Rects, G0 whether the action mode overlays the content.
package i;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class w_2 {
    public Context k_2;
    public ViewGroup A;
    public View v;
    public View X;
    public Rect b1;
    public Rect c1;
    public boolean G0;
}
