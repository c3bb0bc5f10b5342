package bindings;

/**
 * Where a message layout reports what happened on it: an event with the layout's data.
 */
public interface SharedBinding {
    void report(Object event, Object layoutData);
}
