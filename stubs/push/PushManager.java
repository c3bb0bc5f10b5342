// Stands for the push SDK's PushManager internals as the release build named them: its preferences, features, config and permission requests. The push SDK never takes off here: nothing is started, no channel exists.
package push;

import app.airship.deeplink.FeatureManager;
import permissions.PermissionRequester;

import java.util.HashMap;
import java.util.Map;

public class PushManager {
    public final Preferences preferences = new Preferences();
    public final FeatureManager features = new FeatureManager();
    public final Config config = new Config();
    public boolean started;
    public final Airship airship = new Airship();
    public final PermissionRequester permissionRequester = new PermissionRequester();
    public final UpdateScheduler updateScheduler = new UpdateScheduler();

    public void enableNotifications() {
    }

    /** The push SDK's preference data store, in memory. */
    public static class Preferences {
        private final Map<String, Boolean> values = new HashMap<>();

        public synchronized void putBoolean(String key, boolean value) {
            values.put(key, value);
        }

        public synchronized boolean getBoolean(String key, boolean defaultValue) {
            Boolean value = values.get(key);
            return value != null ? value : defaultValue;
        }
    }

    /** The push part of the runtime config. */
    public static class Config {
        public boolean pushEnabled;
    }

    /** The SDK's runtime config holder. */
    public static class Airship {
        private final RuntimeConfig config = new RuntimeConfig();

        public RuntimeConfig getConfig() {
            return config;
        }
    }

    public static class RuntimeConfig {
        public boolean enabled;
    }

    /** Schedules registration updates; nothing runs here. */
    public static class UpdateScheduler {
        public void schedule(int conflictStrategy) {
        }
    }
}
