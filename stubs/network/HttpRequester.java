// Stands for the consent SDK's HTTP requester (the SDK is not served): nothing is fetched.
package network;

import java.io.IOException;
import java.util.Map;

public class HttpRequester {
    public Object get(String url, Map headers) throws IOException {
        throw new IOException("The consent service is not available: " + url);
    }
}
