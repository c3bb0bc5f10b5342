/*
 * Immutable pairing of a UriPattern with an integer priority.
 */
package app.airship.deeplink;

public final class PatternEntry {
    public final int priority;
    public final UriPattern pattern;

    public PatternEntry(UriPattern uriPattern, int priority) {
        this.priority = priority;
        this.pattern = uriPattern;
    }
}
