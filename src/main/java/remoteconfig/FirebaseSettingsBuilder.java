package remoteconfig;

import configstore.FetchHandler;

/**
 * Remote config settings: the minimum interval between fetches, in seconds.
 */
public final class FirebaseSettingsBuilder {
    public long minimumFetchIntervalSeconds = FetchHandler.defaultMinimumFetchInterval;
}
