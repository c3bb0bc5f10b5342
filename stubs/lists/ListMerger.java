// Stands for the Usercentrics SDK's service list merge (the SDK is not served): the services shown, followed by the fetched ones not among them.
package lists;

import java.util.ArrayList;
import java.util.List;

public final class ListMerger {
    private ListMerger() {}

    public static List merge(List current, List fetched) {
        ArrayList merged = new ArrayList(current);
        for (Object service : fetched) {
            if (!merged.contains(service)) {
                merged.add(service);
            }
        }
        return merged;
    }
}
