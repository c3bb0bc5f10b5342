// Stands for androidx.core.content.ContextCompat (permissions and color lists; R8 short name h0.i_2).
package h0;

import android.content.Context;
import androidx.core.content.ContextCompat;

public final class i_2 {
    private i_2() {}
    public static int b(Context context, String permission) { return ContextCompat.checkSelfPermission(context, permission); }
    public static android.content.res.ColorStateList d(int id, Context context) { return ContextCompat.getColorStateList(context, id); }
}
