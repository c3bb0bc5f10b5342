package app.location;

/**
 * Told to put the map back to its starting state.
 */
public interface MyLocationCallbacks {
    void resetMapState();
}
