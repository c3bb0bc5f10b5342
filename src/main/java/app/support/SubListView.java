/*
 * Read-only window of length elements starting at offset in a source list, sharing the source's
 * storage and reading through the source's get instead of copying.
 */
package app.support;

import preconditions.IndexChecks;

public final class SubListView extends ImmutableListBase {
    public final transient int offset;
    public final ImmutableListBase source;
    public final transient int length;

    public SubListView(ImmutableListBase listBase, int offset, int newLength) {
        this.source = listBase;
        this.offset = offset;
        this.length = newLength;
    }

    @Override
    public final int arrayEnd() {
        // Offsets add onto the source's own start; for example, a source start of 0, offset 2 and
        // length 3 give start 2 and end 5 in the shared array.
        return this.source.arrayStart() + this.offset + this.length;
    }

    @Override
    public final int arrayStart() {
        return this.source.arrayStart() + this.offset;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkElementIndex(index, this.length);
        return this.source.get(index + this.offset);
    }

    @Override
    public final Object[] internalArray() {
        return this.source.internalArray();
    }

    @Override
    public final ImmutableListBase subList(int fromIndex, int toIndex) {
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, this.length);
        int start = this.offset;
        // Re-bases the request onto the source so views never nest; for example, offset 2 with
        // subList(1, 2) asks the source for 3 to 4.
        return this.source.subList(fromIndex + start, toIndex + start);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
