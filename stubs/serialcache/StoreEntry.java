// Stands for kotlinx.serialization's cached serializer entry (library internal).
package serialcache;

public class StoreEntry<T> {
    public final kotlinx.serialization.KSerializer<T> serializer;
    public StoreEntry(kotlinx.serialization.KSerializer<T> serializer) { this.serializer = serializer; }
}
