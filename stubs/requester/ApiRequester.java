// Stands for the Usercentrics SDK's HTTP requester (the SDK is not served): get fetches a URL with headers.
package requester;

import java.util.Map;

public interface ApiRequester {
    Object get(String url, Map headers);
}
