// Stands for androidx.navigation.NavDestination (R8 short name W0.w_2), over the real destination: b parent, g arguments (a put adds one), h id.
package W0;

import androidx.navigation.ActivityNavigator;
import androidx.navigation.NavArgument;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class w_2 {
    public final NavDestination destination;
    public final y_2 b;
    public final Map<String, f_2> g;
    public final int h;

    public w_2(NavDestination destination) {
        this.destination = destination;
        this.b = destination.getParent() == null ? null : (y_2) of(destination.getParent());
        this.h = destination.getId();
        this.g = new AbstractMap<String, f_2>() {
            @Override public Set<Map.Entry<String, f_2>> entrySet() {
                Map<String, f_2> copy = new LinkedHashMap<>();
                for (Map.Entry<String, NavArgument> e : destination.getArguments().entrySet()) copy.put(e.getKey(), new f_2(e.getValue()));
                return copy.entrySet();
            }
            @Override public f_2 put(String name, f_2 argument) {
                f_2 old = get(name);
                destination.addArgument(name, argument.argument);
                return old;
            }
        };
    }

    /**
     * Each call makes a new wrapper, so two wrappers of one destination are never the same object,
     * unlike the library, which hands back the same destination instance.
     */
    public static w_2 of(NavDestination destination) {
        if (destination == null) return null;
        if (destination instanceof NavGraph) return new y_2((NavGraph) destination);
        if (destination instanceof ActivityNavigator.Destination) return new a_2((ActivityNavigator.Destination) destination);
        return new w_2(destination);
    }
}
