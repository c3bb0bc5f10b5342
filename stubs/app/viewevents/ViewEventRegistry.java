// Stands for the Facebook SDK's suggested-event view mappings (the release build's name ViewEventRegistry; the SDK is not served): none are loaded.
package app.viewevents;

import java.util.HashSet;

public final class ViewEventRegistry {
    public static final HashSet mappings = new HashSet();

    private ViewEventRegistry() {}
}
