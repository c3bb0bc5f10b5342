// Stands for androidx.navigation.NavGraph (R8 short name W0.y_2): l finds a node, m sets the start destination.
package W0;

import androidx.navigation.NavGraph;

public class y_2 extends w_2 {
    public final NavGraph graph;
    public y_2(NavGraph graph) { super(graph); this.graph = graph; }
    public w_2 l(int id, boolean searchParents) { return of(graph.findNode(id, searchParents)); }
    public void m(int startId) { graph.setStartDestination(startId); }
}
