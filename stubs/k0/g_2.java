// Stands for androidx.core.graphics.Insets (R8 short name k0.g_2): e is Insets.NONE.
package k0;

import androidx.core.graphics.Insets;

public final class g_2 {
    public static final g_2 e = new g_2(Insets.NONE);
    public final Insets insets;

    public g_2(Insets insets) {
        this.insets = insets;
    }
}
