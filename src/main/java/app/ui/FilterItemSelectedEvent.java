package app.ui;

/**
 * Posted when the user selected one item (by id) of the filter list of the given filter type.
 */
public final class FilterItemSelectedEvent {
    public final String filterType;
    public final int id;

    public FilterItemSelectedEvent(String filterType, int id) {
        this.filterType = filterType;
        this.id = id;
    }
}
