// Stands for androidx.navigation.NavGraph's findStartDestination (R8 short name j4.g6_2), over the real graph: a(graph) is the start destination.
package j4;

import androidx.navigation.NavGraph;

public final class g6_2 {
    private g6_2() {}
    public static W0.w_2 a(W0.y_2 graph) { return W0.w_2.of(NavGraph.findStartDestination(graph.graph)); }
}
