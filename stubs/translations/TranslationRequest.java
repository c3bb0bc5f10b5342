// Stands for the consent SDK's translations request (the SDK is not served): its helper (environment and requester) and headers.
package translations;

import java.util.HashMap;
import java.util.Map;

public class TranslationRequest {
    public final Object helper;

    public TranslationRequest(Object helper) {
        this.helper = helper;
    }

    public Map headers() {
        return new HashMap<String, String>();
    }
}
