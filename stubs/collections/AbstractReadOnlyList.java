// Stands for Kotlin's read-only list base (kotlin.collections.AbstractList) as the release build merged it: subclasses
// give their size under the short name size2 and their elements by get; everything else is the stdlib's.
package collections;

public abstract class AbstractReadOnlyList extends kotlin.collections.AbstractList<Object> {
    protected AbstractReadOnlyList() {
        super();
    }

    public abstract int size2();

    @Override
    public int getSize() {
        return size2();
    }
}
