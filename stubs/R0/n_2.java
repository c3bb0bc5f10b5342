// Stands for androidx.lifecycle.Lifecycle.Event (R8 short name R0.n_2), in the library's order; of maps a library event.
package R0;

public enum n_2 {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
    ON_ANY;

    public static n_2 of(androidx.lifecycle.Lifecycle.Event event) { return valueOf(event.name()); }
    public androidx.lifecycle.Lifecycle.Event toEvent() { return androidx.lifecycle.Lifecycle.Event.valueOf(name()); }
}
