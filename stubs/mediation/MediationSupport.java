// Stands for the consent SDK's mediation support (the SDK is not served): its logger and an empty registry.
package mediation;

import java.util.HashMap;

import log.Logger;

public class MediationSupport {
    public static class Registry {
        public final Object map = new HashMap<String, Object>();
    }

    public final Logger logger = new Logger();
    public final Registry registry = new Registry();
}
