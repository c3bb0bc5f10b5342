// Stands for the list iterator of Kotlin's reversed list view (kotlin.collections.ReversedListReadOnly, internal to the
// stdlib): it walks the given list, which already reads its source back to front, from the given index.
package collections;

import java.util.List;
import java.util.ListIterator;

public final class ReversedListIterator implements ListIterator<Object> {
    private final ListIterator<Object> delegate;

    public ReversedListIterator(List list, int index) {
        this.delegate = ((List<Object>) list).subList(0, list.size()).listIterator(index);
    }

    @Override public boolean hasNext() { return delegate.hasNext(); }
    @Override public Object next() { return delegate.next(); }
    @Override public boolean hasPrevious() { return delegate.hasPrevious(); }
    @Override public Object previous() { return delegate.previous(); }
    @Override public int nextIndex() { return delegate.nextIndex(); }
    @Override public int previousIndex() { return delegate.previousIndex(); }
    @Override public void remove() { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }
    @Override public void set(Object o) { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }
    @Override public void add(Object o) { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }
}
