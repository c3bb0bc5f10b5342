// Stands for Firebase Remote Config's ConfigCacheClient (not served): nothing cached.
package configstore;

public class ConfigCache {
    public ConfigContainer current() { return null; }
}
