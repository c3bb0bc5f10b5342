/*
 * Immutable key-set view of exactly one key. Iteration and copying delegate to the
 * SingleElementList, and contains checks the j4.L_2 for a non-null value.
 */
package app.support;

import java.util.Iterator;

public final class MapKeySetView extends ImmutableSetBase {
    public final transient SingleElementList keys;
    public final transient j4.L_2 map;

    public MapKeySetView(j4.L_2 map, SingleElementList keys) {
        this.map = map;
        this.keys = keys;
    }

    @Override
    public final int copyToArray(Object[] array) {
        return this.keys.copyToArray(array);
    }

    @Override
    public final Iterator iterator() {
        return this.keys.listIterator(0);
    }

    @Override
    public final int size() {
        // Size is fixed at 1 to match the single-element key list. getClass throws a
        // NullPointerException if map is null.
        this.map.getClass();
        return 1;
    }

    @Override
    public final boolean contains(Object obj) {
        // A key whose stored value is null counts as absent.
        return this.map.get(obj) != null;
    }
}
