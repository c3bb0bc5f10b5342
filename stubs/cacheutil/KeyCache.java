// Stands for Glide's LruCache of safe keys (Glide internals are stood in): keeps up to a size of entries.
package cacheutil;

public class KeyCache {
    private final java.util.LinkedHashMap<Object, Object> entries;
    public KeyCache(long maxSize) {
        final long limit = maxSize;
        this.entries = new java.util.LinkedHashMap<Object, Object>(100, 0.75f, true) {
            @Override protected boolean removeEldestEntry(java.util.Map.Entry<Object, Object> eldest) { return size() > limit; }
        };
    }
    public synchronized Object get(Object key) { return entries.get(key); }
    public synchronized Object put(Object key, Object value) { return entries.put(key, value); }
}
