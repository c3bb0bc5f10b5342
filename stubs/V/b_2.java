// Stands for androidx.collection.ArrayMap (R8 short name V.b_2).
package V;

public class b_2<K, V> extends androidx.collection.ArrayMap<K, V> {
    public b_2() { super(); }

    public b_2(int capacity) { super(capacity); }
}
