// Stand-in for Mixpanel (MixpanelAPI, under the name the app's tracking code gives it; analytics is not rebuilt): one client that sends nothing and has no people profile.
package analytics;

import android.content.Context;

import app.integration.ServiceAdapter;

import java.util.Map;

import org.json.JSONObject;

public class MixpanelClient {
    private static final MixpanelClient INSTANCE = new MixpanelClient();

    /** The endpoints the client would send to. */
    public final ClientConfig config = new ClientConfig();
    /** People profile updates: dropped. */
    public final People people = new People();
    public final Identity identity = new Identity();
    /** The message adapter of the real client: none here. */
    public ServiceAdapter adapter;
    /** The project token and device properties: none here. */
    public final String token = null;
    public final Map<String, String> deviceInfo = new java.util.HashMap<>();
    public final Metadata metadata = new Metadata();
    public final Messages messages = new Messages();

    /** Queues a people message: nothing is sent. */
    public static void recordPeopleMessage(MixpanelClient client, JSONObject message) {
    }

    /** The event metadata block. */
    public static final class Metadata {
        public JSONObject build(boolean isEvent) {
            return new JSONObject();
        }
    }

    /** The message worker: drops every message. */
    public static final class Messages {
        public final Worker worker = new Worker();

        public static final class Worker {
            public void runMessage(android.os.Message message) {
            }
        }
    }

    /** getInstance(context, token, ...): one instance that sends nothing. */
    public static MixpanelClient getInstance(Context context, String token, String legacyToken, Boolean trackAutomaticEvents) {
        return INSTANCE;
    }

    public boolean hasOptedOut() {
        return false;
    }

    /** The events tracked, in order, as the real client queues them for sending: kept here, never sent. */
    public final java.util.List<Map.Entry<String, JSONObject>> tracked = new java.util.ArrayList<>();

    public void track(String eventName, JSONObject properties, boolean isAutomatic) {
        synchronized (tracked) {
            tracked.add(new java.util.AbstractMap.SimpleImmutableEntry<>(eventName, properties));
        }
    }

    public void registerSuperProperties(Map<String, ?> properties) {
    }

    public void registerSuperPropertiesOnce(Map<String, ?> properties) {
    }

    public void registerProperties(Map properties) {
    }

    public void updateProperties(Map properties) {
    }

    /** Nothing to send. */
    public void flush() {
    }

    public static final class People {
        public void identify(String distinctId) {
        }

        public void set(JSONObject properties) {
        }
    }

    /** The ids of this install: none is made here. */
    public static final class Identity {
        public boolean loaded = true;
        public String peopleDistinctId;
        public String deviceId;
        public boolean hadPersistedDistinctId;

        public void load() {
        }

        public void save() {
        }

        public String eventsDistinctId() {
            return null;
        }

        public String distinctId() {
            return null;
        }
    }
}
