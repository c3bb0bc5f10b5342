// Stand-in for the consent SDK's remote repository (Usercentrics, not served): its endpoint api and request headers.
package app.consent.remote;

import java.util.Collections;
import java.util.Map;

public class ConsentRepository {
    public Object api;

    public Map requestHeaders() {
        return Collections.emptyMap();
    }
}
