// Stands for Google datatransport's EventStoreConfig (not served): storage and payload limits.
package eventstore;

public final class StoreConfig {
    public static final StoreConfig DEFAULT = new StoreConfig(10485760L, 81920);
    public final long maxStorageSize;
    public final int maxBlobSize;

    public StoreConfig(long maxStorageSize, int maxBlobSize) {
        this.maxStorageSize = maxStorageSize;
        this.maxBlobSize = maxBlobSize;
    }
}
