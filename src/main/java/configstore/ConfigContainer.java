package configstore;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

/**
 * One set of remote config values (key to string value) and when it was fetched.
 */
public final class ConfigContainer {
    public final JSONObject configs;
    public final Date fetchTime;

    private ConfigContainer(JSONObject configs, Date fetchTime) {
        this.configs = configs;
        this.fetchTime = fetchTime;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public JSONObject configs = new JSONObject();
        public Date fetchTime = new Date(0L);

        /** Copies the values, so later changes to the builder's object are not seen. */
        public ConfigContainer build() throws JSONException {
            return new ConfigContainer(new JSONObject(configs.toString()), fetchTime);
        }
    }
}
