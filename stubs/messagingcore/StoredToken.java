// Stands for Firebase Messaging's Store.Token (not served): a token with when and for which app version it was stored.
package messagingcore;

import org.json.JSONException;
import org.json.JSONObject;

public final class StoredToken {
    public final String token;

    public StoredToken(String token) {
        this.token = token;
    }

    public static String encode(String token, long timestamp, String appVersion) {
        try {
            JSONObject json = new JSONObject();
            json.put("token", token);
            json.put("appVersion", appVersion);
            json.put("timestamp", timestamp);
            return json.toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
