// Stands for com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback (R8 short name H4.c_2): c is told the new state; b is told the sheet was laid out (the library here does not report that); slides are ignored.
package H4;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public abstract class c_2 extends BottomSheetBehavior.BottomSheetCallback {
    public void b(View bottomSheet) { }
    public abstract void c(View bottomSheet, int newState);
    @Override public void onStateChanged(View bottomSheet, int newState) { c(bottomSheet, newState); }
    @Override public void onSlide(View bottomSheet, float slideOffset) { }
}
