// Stands for a navigation host/controller (AndroidX Navigation internal; release name app.route.host.RouteHost).
package app.route.host;

public class RouteHost {
}
