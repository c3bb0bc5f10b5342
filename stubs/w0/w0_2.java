// Stands for androidx.core's WindowInsetsCompat.BuilderImpl (R8 short name w0.w0_2): c sets the insets of the given types, b builds; hands on to WindowInsetsCompat.Builder.
package w0;

import androidx.core.view.WindowInsetsCompat;

public class w0_2 {
    public final WindowInsetsCompat.Builder builder = new WindowInsetsCompat.Builder();

    public void c(int typeMask, k0.g_2 insets) {
        builder.setInsets(typeMask, insets.insets);
    }

    public E0_2 b() {
        return E0_2.of(builder.build());
    }
}
