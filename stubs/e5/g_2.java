// Stands for com.google.android.material.snackbar.BaseTransientBottomBar (R8 short name e5.g_2): a(event) dismisses the bar (event 3 is a manual dismiss).
package e5;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public abstract class g_2 {
    public final BaseTransientBottomBar<?> bar;

    protected g_2(BaseTransientBottomBar<?> bar) {
        this.bar = bar;
    }

    public final void a(int event) {
        bar.dismiss();
    }

    public final boolean isShown() {
        return bar.isShown();
    }
}
