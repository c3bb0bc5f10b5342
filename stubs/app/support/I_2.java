// Stands for androidx.navigation.ui.NavigationUI's matchDestination (R8 short name app.support.I_2): a(destination, id) tells whether the destination or one of its parents has the id.
package app.support;

import androidx.navigation.NavDestination;

public final class I_2 {
    private I_2() {}
    public static boolean a(W0.w_2 destination, int destId) {
        for (NavDestination d = destination.destination; d != null; d = d.getParent()) {
            if (d.getId() == destId) return true;
        }
        return false;
    }
}
