// Stands for androidx.navigation.NavController (R8 short name W0.A_2), over the real controller: a context, c finds a destination, e current destination, f graph, i navigate.
package W0;

import android.content.Context;
import android.os.Bundle;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

public class A_2 {
    public final NavController controller;
    public final Context a;
    public A_2(NavController controller) { this.controller = controller; this.a = controller.getContext(); }
    public w_2 c(int id) {
        NavGraph graph = controller.getGraph();
        return w_2.of(graph.getId() == id ? graph : graph.findNode(id));
    }
    public w_2 e() { return w_2.of(controller.getCurrentDestination()); }
    public y_2 f() { return (y_2) w_2.of(controller.getGraph()); }
    public void i(int id, Bundle args, C_2 options) { controller.navigate(id, args, options == null ? null : options.options); }
}
