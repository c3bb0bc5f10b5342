// Stands for kotlinx.serialization's cached serializer entry (internal of the library).
package serialcache;

public class CacheEntry {
    public final kotlinx.serialization.KSerializer<?> serializer;
    public CacheEntry(kotlinx.serialization.KSerializer<?> serializer) { this.serializer = serializer; }
}
