/*
 * Immutable list over an array in which only the first count slots are visible. EMPTY is the
 * zero-length instance that the base class hands out for empty sublists and empty iterators.
 */
package app.support;

import preconditions.IndexChecks;

public final class EmptyImmutableList extends ImmutableListBase {
    public static final EmptyImmutableList EMPTY = new EmptyImmutableList(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int count;

    public EmptyImmutableList(int count, Object[] elements) {
        this.elements = elements;
        this.count = count;
    }

    @Override
    public final int copyInto(Object[] target) {
        Object[] source = this.elements;
        int length = this.count;
        // The target must have at least count slots or arraycopy throws; the return value is the
        // number of elements copied.
        System.arraycopy(source, 0, target, 0, length);
        return length;
    }

    @Override
    public final int arrayEnd() {
        // Together with arrayStart of 0, this marks the slice of internalArray that the list
        // covers, which SubListView offsets from.
        return this.count;
    }

    @Override
    public final int arrayStart() {
        return 0;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkElementIndex(index, this.count);
        Object obj = this.elements[index];
        // getClass throws NullPointerException on a null slot, so get never returns null.
        obj.getClass();
        return obj;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int size() {
        return this.count;
    }
}
