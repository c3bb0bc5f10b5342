// Stands for a navigation deep link's query parameter (AndroidX Navigation internal NavDeepLink.ParamQuery;
// release name app.route.RouteParam): the argument names it fills.
package app.route;

import java.util.ArrayList;
import java.util.List;

public final class RouteParam {
    public final List<String> argNames = new ArrayList<>();
}
