/*
 * Holds a LinkedHashMap of extra parameters as passed, keeping insertion order.
 */
package analytics;

import java.util.LinkedHashMap;

public final class ExtraParams {
    public final LinkedHashMap params;

    public ExtraParams(LinkedHashMap params) {
        this.params = params;
    }
}
