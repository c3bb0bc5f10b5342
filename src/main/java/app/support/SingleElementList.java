/*
 * Immutable list of size 1 that reads from a flat properties array, taking every second slot
 * starting at offset.
 */
package app.support;

public final class SingleElementList extends ImmutableListBase {
    public final transient Object[] properties;
    public final transient int offset;
    public final transient int size;

    public SingleElementList(int offset, Object[] properties) {
        this.properties = properties;
        this.offset = offset;
        size = 1;
    }

    @Override
    public final Object get(int index) {
        l4.S3_2.a(index, size);
        // With index 0 and offset 1, this reads properties[1]. An offset of 0 reads properties[0].
        Object obj = this.properties[(index * 2) + this.offset];
        // getClass makes a null slot throw a NullPointerException instead of being returned.
        obj.getClass();
        return obj;
    }

    @Override
    public final int size() {
        return size;
    }
}
