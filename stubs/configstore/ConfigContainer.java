// Stands for Firebase Remote Config's ConfigContainer (not served): template version, rollout metadata and configs.
package configstore;

public class ConfigContainer {
    public long templateVersion;
    public org.json.JSONArray rolloutMetadata = new org.json.JSONArray();
    public org.json.JSONObject configs = new org.json.JSONObject();
}
