// Stands for androidx.navigation.NavDestination's getDisplayName (R8 short name j4.f6): a(id, context) names a destination id.
package j4;

import android.content.Context;
import androidx.navigation.NavDestination;

public final class f6 {
    private f6() {}
    public static String a(int id, Context context) { return NavDestination.getDisplayName(context, id); }
}
