// Stand-in for the Airship SDK (AssociatedIdentifiers; the SDK is not served): the identifiers associated with the channel.
package associations;

import java.util.HashMap;
import java.util.Map;

public class IdentifierSet {
    public final Map<String, String> ids;

    public IdentifierSet(Map<String, String> ids) {
        this.ids = new HashMap<>(ids);
    }
}
