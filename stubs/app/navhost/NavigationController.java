// Stands for AndroidX Navigation's NavController (R8 merged one of its internal lambdas into the app's ShoppingListActionLambda): addEntryToBackStack hands on to NavController's own method of that name.
package app.navhost;

import android.content.Context;
import android.os.Bundle;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import java.lang.reflect.Method;
import java.util.List;

public class NavigationController extends NavController {
    public NavigationController(Context context) {
        super(context);
    }

    public final void addEntryToBackStack(NavDestination node, Bundle finalArgs, NavBackStackEntry backStackEntry, List<NavBackStackEntry> restoredEntries) {
        try {
            Method method = NavController.class.getDeclaredMethod("addEntryToBackStack",
                    NavDestination.class, Bundle.class, NavBackStackEntry.class, List.class);
            method.setAccessible(true);
            method.invoke(this, node, finalArgs, backStackEntry, restoredEntries);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
