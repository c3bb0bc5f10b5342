/*
 * Immutable entry-set view over a j4.L_2 and a flat array of alternating keys and values.
 * Iteration and array copying go through a MapEntryList built on first use and cached in the
 * inherited cachedList. Membership is answered by looking the key up in the j4.L_2.
 */
package app.support;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends ImmutableSetBase {
    /**
     * Keys sit at even slots and values at odd slots, so the length must be even.
     */
    public final transient Object[] entries;
    public final transient j4.L_2 map;
    public final transient int size;

    public ImmutableEntrySet(j4.L_2 map, Object[] entries) {
        this.map = map;
        this.entries = entries;
        // Entries hold alternating keys and values, so the size is half their length.
        size = entries.length / 2;
    }

    @Override
    public final int copyToArray(Object[] array) {
        // copyToArray and iterator share this lazily cached list, so it is built at most once per
        // instance on a single thread.
        ImmutableListBase immutableListBase = this.cachedList;
        if (immutableListBase == null) {
            immutableListBase = new MapEntryList(this);
            this.cachedList = immutableListBase;
        }
        return immutableListBase.copyToArray(array);
    }

    @Override
    public final Iterator iterator() {
        ImmutableListBase immutableListBase = this.cachedList;
        if (immutableListBase == null) {
            immutableListBase = new MapEntryList(this);
            this.cachedList = immutableListBase;
        }
        return immutableListBase.listIterator(0);
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // Only an entry whose value is non-null and equal to the stored value matches. An
            // entry with a null value is never contained.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }
}
