package configstore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

/**
 * One set of remote config values (key to string value), when it was fetched, the template
 * version and the rollouts metadata.
 */
public final class ConfigContainer {
    public final JSONObject configs;
    public final Date fetchTime;
    public final long templateVersion;
    public final JSONArray rolloutMetadata;
    /** The A/B experiments and personalization metadata; empty when built by Builder. */
    public final JSONArray abtExperiments;
    public final JSONObject personalizationMetadata;

    private ConfigContainer(JSONObject configs, Date fetchTime, long templateVersion, JSONArray rolloutMetadata) {
        this(configs, fetchTime, new JSONArray(), new JSONObject(), templateVersion, rolloutMetadata);
    }

    public ConfigContainer(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalizationMetadata, long templateVersion, JSONArray rolloutMetadata) {
        this.configs = configs;
        this.fetchTime = fetchTime;
        this.abtExperiments = abtExperiments;
        this.personalizationMetadata = personalizationMetadata;
        this.templateVersion = templateVersion;
        this.rolloutMetadata = rolloutMetadata;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public JSONObject configs = new JSONObject();
        public Date fetchTime = new Date(0L);
        public long templateVersion;
        public JSONArray rolloutMetadata = new JSONArray();

        /** Copies the values, so later changes to the builder's object are not seen. */
        public ConfigContainer build() throws JSONException {
            return new ConfigContainer(new JSONObject(configs.toString()), fetchTime, templateVersion,
                    new JSONArray(rolloutMetadata.toString()));
        }
    }
}
