package app.ui;

/**
 * Posted on the event bus when the search results change their filter type; type may be null.
 */
public final class FilterTypeEvent {
    public final String type;

    public FilterTypeEvent(String type) {
        this.type = type;
    }
}
