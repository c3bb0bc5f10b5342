/*
 * Holds an event name, an integer level and a map of values; the two-argument constructor leaves
 * values null.
 */
package app.measurement;

import java.util.HashMap;

public final class EventParams {
    public final String name;
    public HashMap values;
    public final int level;

    public EventParams(final String name, final HashMap values, final int level) {
        this.name = name;
        this.values = values;
        this.level = level;
    }

    public EventParams(final String name, final int level) {
        this.name = name;
        this.level = level;
    }
}
