package app.support;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavArgument;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.util.Collections;
import java.util.Map;

/**
 * The navigation controller of a fragment's host, as the screens read it: the current back-stack
 * entry and the arguments its destination declares (empty when nothing is on the back stack).
 */
public final class NavControllerHelper {
    private NavControllerHelper() {
    }

    public static Controller findNavController(Fragment fragment) {
        return new Controller(NavHostFragment.findNavController(fragment));
    }

    public static final class Controller {
        public final NavController navController;

        Controller(NavController navController) {
            this.navController = navController;
        }

        public Entry currentBackStackEntry() {
            return new Entry(navController.getCurrentBackStackEntry());
        }
    }

    public static final class Entry {
        public final NavBackStackEntry entry;
        public final Map<String, NavArgument> arguments;

        Entry(NavBackStackEntry entry) {
            this.entry = entry;
            this.arguments = entry == null ? Collections.emptyMap() : entry.getDestination().getArguments();
        }
    }
}
