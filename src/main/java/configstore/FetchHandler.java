/*
 * Each fetch call either returns the fetched values already cached or builds a new container from
 * the default values, stamped with the current time. The time of the last new fetch is kept in the
 * FetchMetadata preferences, so calls share it, and across restarts if those preferences persist.
 * Caches are read with getBlocking and the new container is stored with put. A JSON error becomes
 * a failed task rather than a thrown exception.
 */
package configstore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Fetches the remote config values. This host has no remote config server, so a fetch yields the
 * defaults (no remote values); a fetch within the minimum interval of the last one yields the
 * values fetched then.
 */
public final class FetchHandler {
    /**
     * 12 hours in seconds, that is 43200; callers can pass it as minimumFetchIntervalSeconds.
     */
    public static final long defaultMinimumFetchInterval = TimeUnit.HOURS.toSeconds(12L);
    /**
     * Preferences key for the millisecond time of the last new fetch; while it is unset, fetch
     * reads it as 0.
     */
    private static final String LAST_FETCH = "last_fetch_time_in_millis";

    public final Executor executor;
    public final FetchMetadata metadata;
    public final Map<String, String> customHeaders = new HashMap<>();
    public final ConfigCache defaultConfigs;
    public final ConfigCache fetchedConfigs;
    public final ConfigCache activatedConfigs;

    public FetchHandler(Executor executor, FetchMetadata metadata, ConfigCache defaultConfigs,
            ConfigCache fetchedConfigs, ConfigCache activatedConfigs) {
        this.executor = executor;
        this.metadata = metadata;
        this.defaultConfigs = defaultConfigs;
        this.fetchedConfigs = fetchedConfigs;
        this.activatedConfigs = activatedConfigs;
    }

    public Task<ConfigContainer> fetch(long minimumFetchIntervalSeconds, Map<String, String> headers) {
        long now = System.currentTimeMillis();
        // With no stored time, last is 0, so now - last is the whole epoch time and exceeds any
        // usual interval.
        long last = metadata.prefs.getLong(LAST_FETCH, 0L);
        ConfigContainer fetched = fetchedConfigs.getBlocking();
        // Reuse needs both cached fetched values and too little elapsed time; with an interval of
        // 43200 s (43,200,000 ms), a fetch made 1,000,000 ms ago is reused.
        if (fetched != null && now - last < TimeUnit.SECONDS.toMillis(minimumFetchIntervalSeconds)) {
            return Tasks.forResult(fetched);
        }
        try {
            ConfigContainer.Builder builder = ConfigContainer.newBuilder();
            ConfigContainer defaults = defaultConfigs.getBlocking();
            if (defaults != null) {
                // If there are no defaults, the builder keeps its empty JSONObject; build() copies
                // configs through toString, so the defaults' object is not shared.
                builder.configs = defaults.configs;
            }
            builder.fetchTime = new Date(now);
            ConfigContainer container = builder.build();
            // Recorded only after build succeeds, so a failed build leaves the last fetch time as
            // it was; apply writes in the background.
            metadata.prefs.edit().putLong(LAST_FETCH, now).apply();
            return fetchedConfigs.put(container);
        } catch (org.json.JSONException e) {
            // The JSONException comes back inside the task, and the caller sees it only through
            // the task's failure.
            return Tasks.forException(e);
        }
    }
}
