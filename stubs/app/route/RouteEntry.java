// Stands for a navigation back stack entry (AndroidX Navigation internal; release name app.route.RouteEntry).
package app.route;

public class RouteEntry {
}
