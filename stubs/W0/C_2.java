// Stands for androidx.navigation.NavOptions (R8 short name W0.C_2), built with the real builder from the constructor's values.
package W0;

import androidx.navigation.NavOptions;

public class C_2 {
    public final NavOptions options;
    public C_2(boolean singleTop, boolean restoreState, int popUpTo, boolean inclusive, boolean saveState, int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim) {
        this.options = new NavOptions.Builder().setLaunchSingleTop(singleTop).setRestoreState(restoreState)
                .setPopUpTo(popUpTo, inclusive, saveState).setEnterAnim(enterAnim).setExitAnim(exitAnim)
                .setPopEnterAnim(popEnterAnim).setPopExitAnim(popExitAnim).build();
    }
}
