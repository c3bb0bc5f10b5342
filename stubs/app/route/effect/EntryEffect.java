// Stands for an R8-merged AndroidX Navigation disposable effect (release name app.route.effect.EntryEffect):
// holds the host, the effect kind and the back stack entry it was made for.
package app.route.effect;

import app.route.RouteEntry;
import app.route.host.RouteHost;

public final class EntryEffect {
    public final RouteHost host;
    public final int kind;
    public final RouteEntry entry;

    public EntryEffect(RouteHost host, int kind, RouteEntry entry) {
        this.host = host;
        this.kind = kind;
        this.entry = entry;
    }
}
