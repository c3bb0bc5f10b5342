// Stands for the Usercentrics SDK's request context (the SDK is not served): the settings API it calls and the headers it sends.
package requestcontext;

import java.util.HashMap;
import java.util.Map;

public class RequestContext {
    public Object api;

    public Map headers() {
        return new HashMap();
    }
}
