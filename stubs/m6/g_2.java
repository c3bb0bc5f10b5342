// Stands for com.google.firebase.remoteconfig.internal.ConfigFetchHandler (R8 short name m6.g_2), not served here:
// there is no config backend, so b (fetch if the cache expired) finishes at once with no new config. g holds the
// fetch settings (ConfigMetadataClient).
package m6;

import java.util.Map;

public class g_2 {
    public final j g;

    public g_2(j metadataClient) {
        this.g = metadataClient;
    }

    public z4.n_2 b(z4.n_2 cachedConfigsTask, long minimumFetchIntervalInSeconds, Map customFetchHeaders) {
        return r9.a_2.e(null);
    }
}
