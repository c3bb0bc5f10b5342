// Stands for a navigation deep link (AndroidX Navigation internal NavDeepLink; release name app.route.RouteLink):
// its path argument names, its query parameters by name and its extra argument names, the last two built lazily.
package app.route;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

public final class RouteLink {
    public final ArrayList<String> pathArgs;
    public final Lazy<Map<String, RouteParam>> queryParams;
    public final Lazy<List<String>> extraArgs;

    public RouteLink(ArrayList<String> pathArgs, Lazy<Map<String, RouteParam>> queryParams, Lazy<List<String>> extraArgs) {
        this.pathArgs = pathArgs;
        this.queryParams = queryParams;
        this.extraArgs = extraArgs;
    }
}
