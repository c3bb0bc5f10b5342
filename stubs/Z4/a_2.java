// Stands for material's CancelableFontCallback.ApplyFont (R8 short name Z4.a_2): i applies a fetched typeface.
package Z4;

import android.graphics.Typeface;

public interface a_2 {
    void i(Typeface typeface);
}
