// Stands for androidx.constraintlayout.widget.ConstraintLayout.LayoutParams (R8 short name c0.d_2).
package c0;

import android.view.ViewGroup;

public class d_2 extends androidx.constraintlayout.widget.ConstraintLayout.LayoutParams {
    public d_2(int width, int height) { super(width, height); }
    public d_2(ViewGroup.LayoutParams source) { super(source); }
}
