// Stands for an entry of that library's per-context configuration registry (the release build's name app.config.FlightLongClickHandler): the configuration registered for a context.
package app.config;

public class FlightLongClickHandler {
    public final Config config;

    public FlightLongClickHandler(Config config) {
        this.config = config;
    }
}
