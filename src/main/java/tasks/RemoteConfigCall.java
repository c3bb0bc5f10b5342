package tasks;

import java.util.concurrent.Callable;

import remoteconfig.FirebaseSettingsBuilder;

/**
 * Stores the remote config settings (kind 3: the minimum fetch interval) in the client's fetch
 * metadata.
 */
public final class RemoteConfigCall implements Callable<Void> {
    private final l6.c_2 client;
    private final int kind;
    private final FirebaseSettingsBuilder settings;

    public RemoteConfigCall(l6.c_2 client, int kind, FirebaseSettingsBuilder settings) {
        this.client = client;
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public Void call() {
        client.fetchHandler.metadata.prefs.edit()
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalSeconds)
                .apply();
        return null;
    }
}
