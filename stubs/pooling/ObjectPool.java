// Stands for androidx.core Pools.SynchronizedPool as Glide's FactoryPools wrap it (stood in).
package pooling;

/**
 * Lends pooled objects or makes new ones; release, unlike androidx Pools, does not reject an
 * object that is already pooled.
 */
public class ObjectPool {
    private final java.util.ArrayDeque<Object> items = new java.util.ArrayDeque<>();
    private final int maxSize;
    private final factories.PoolItemFactory factory;
    public ObjectPool(int maxSize, factories.PoolItemFactory factory) { this.maxSize = maxSize; this.factory = factory; }
    public synchronized Object acquire() {
        Object item = items.poll();
        return item != null ? item : factory.create();
    }
    public synchronized boolean release(Object item) {
        if (items.size() >= maxSize) return false;
        items.push(item);
        return true;
    }
}
