/*
 * Read-only list view over an entry set's flat array that produces one fresh immutable key-value
 * entry per index, with its size taken from the backing set.
 */
package app.support;

import java.util.AbstractMap;
import preconditions.IndexChecks;

public final class MapEntryList extends ImmutableListBase {
    public final ImmutableEntrySet backingMap;

    public MapEntryList(ImmutableEntrySet backingMap) {
        this.backingMap = backingMap;
    }

    @Override
    public final Object get(int index) {
        ImmutableEntrySet immutableEntrySet = this.backingMap;
        IndexChecks.checkElementIndex(index, immutableEntrySet.size);
        // Keys and values alternate in entries, so index 2 reads the key from entries[4] and the
        // value from entries[5].
        int keyIndex = index + index;
        Object[] entries = immutableEntrySet.entries;
        Object key = entries[keyIndex];
        // A null key or value throws NullPointerException here instead of producing an entry.
        key.getClass();
        Object value = entries[keyIndex + 1];
        value.getClass();
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }

    @Override
    public final int size() {
        return this.backingMap.size;
    }
}
