package app.ui;

/**
 * Posted when the user deselected one item (by id) of the filter list of the given filter type.
 */
public final class FilterItemDeselectedEvent {
    public final String filterType;
    public final int id;

    public FilterItemDeselectedEvent(String filterType, int id) {
        this.filterType = filterType;
        this.id = id;
    }
}
