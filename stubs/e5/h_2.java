// Stands for com.google.android.material.snackbar.Snackbar (R8 short name e5.h_2), handing on to the real Snackbar it wraps.
package e5;

import com.google.android.material.snackbar.Snackbar;

public class h_2 extends g_2 {
    public final Snackbar snackbar;

    public h_2(Snackbar snackbar) {
        super(snackbar);
        this.snackbar = snackbar;
    }

    public final void show() {
        snackbar.show();
    }
}
