package pools;

/** The view pool shared by the leaflet lists of one screen. */
public final class LeafletViewPool extends SharedRecycledViewPool {
}
