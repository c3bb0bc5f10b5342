// Stands for androidx.core.view.ViewCompat (R8 short name w0.G_2): g gives the view's window system UI visibility flags.
package w0;

import android.view.View;
import androidx.core.view.ViewCompat;

public final class G_2 {
    private G_2() {}
    @SuppressWarnings("deprecation")
    public static int g(View view) { return ViewCompat.getWindowSystemUiVisibility(view); }
}
