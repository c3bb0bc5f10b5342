// Stands for com.google.firebase.remoteconfig.FirebaseRemoteConfig (R8 short name l6.c_2), not served here: defaults, fetched and activated values held in configstore caches.
package l6;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import configstore.ConfigCache;
import configstore.ConfigContainer;
import configstore.FetchHandler;
import configstore.FetchMetadata;
import configstore.RealtimeHandler;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class c_2 {
    public final Context context;
    public final Executor executor;
    /** The same executor under its short name. */
    public final Executor c;
    public final ConfigCache defaultsStore = new ConfigCache();
    /** Fetched values. */
    public final ConfigCache d = new ConfigCache();
    /** Activated values. */
    public final ConfigCache e = new ConfigCache();
    public final FetchHandler fetchHandler;
    public final RealtimeHandler realtimeHandler = new RealtimeHandler();

    public c_2(Context context) {
        this.context = context;
        this.executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "remote-config");
            t.setDaemon(true);
            return t;
        });
        this.c = executor;
        this.fetchHandler = new FetchHandler(executor, new FetchMetadata(context, "frc_settings"), defaultsStore, d, e);
    }

    /** Makes the fetched values active; false when nothing new was fetched. */
    public Task<Boolean> activate() {
        ConfigContainer fetched = d.getBlocking();
        if (fetched == null) return Tasks.forResult(false);
        ConfigContainer activated = e.getBlocking();
        if (activated != null && fetched.fetchTime.equals(activated.fetchTime)) return Tasks.forResult(false);
        e.put(fetched);
        return Tasks.forResult(true);
    }

    /** getString: the active value, else the default, else "". */
    public String a(String key) {
        for (ConfigCache cache : new ConfigCache[]{e, defaultsStore}) {
            ConfigContainer container = cache.getBlocking();
            if (container != null && container.configs.has(key)) return container.configs.optString(key);
        }
        return "";
    }
}
