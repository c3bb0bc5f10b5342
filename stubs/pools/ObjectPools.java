// Stands for Glide's FactoryPools.threadSafe (stood in).
package pools;

public final class ObjectPools {
    public static pooling.ObjectPool threadSafe(int size, factories.PoolItemFactory factory) { return new pooling.ObjectPool(size, factory); }
}
