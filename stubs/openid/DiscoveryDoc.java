// Stands for AppAuth's AuthorizationServiceDiscovery (sign-in is not served): the discovery JSON.
package openid;

import org.json.JSONObject;

public class DiscoveryDoc {
    public final JSONObject json;

    public DiscoveryDoc(JSONObject json) {
        this.json = json;
    }
}
