// Stands for kotlinx.serialization's ClassValue cache (internal of the library): computes and keeps one entry a class.
package serialcache;

public class SerializerClassValue {
    private final Object owner;
    private final java.util.concurrent.ConcurrentHashMap<Class<?>, CacheEntry> entries = new java.util.concurrent.ConcurrentHashMap<>();
    public SerializerClassValue(Object owner) { this.owner = owner; }
    public Object get(Class<?> type) {
        return entries.computeIfAbsent(type, t -> new CacheEntry(null));
    }
}
