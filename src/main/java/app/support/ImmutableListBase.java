/*
 * Read-only random-access List base in which subclasses supply size and get, and the searches,
 * equality, hashing and sublists here are built on those two calls. Every mutating method throws
 * UnsupportedOperationException. Empty lists share one iterator over EMPTY. Sublists are
 * SubListView windows rather than copies, except that full ranges return the list itself and empty
 * ranges return EMPTY.
 */
package app.support;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import preconditions.IndexChecks;

public abstract class ImmutableListBase extends AbstractCollectionBase implements List, RandomAccess {
    /**
     * listIterator returns this for any empty list, so no iterator is allocated in that case.
     */
    public static final ImmutableListIterator EMPTY_ITERATOR = new ImmutableListIterator(EmptyImmutableList.EMPTY, 0);

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final void add(int index, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object obj) {
        // Because indexOf returns -1 for null, contains(null) is always false.
        return indexOf(obj) >= 0;
    }

    @Override
    public int copyInto(Object[] target) {
        int size = size();
        for (int index = 0; index < size; index++) {
            target[index] = get(index);
        }
        return size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof List) {
            List list = (List) obj;
            int size = size();
            if (size == list.size()) {
                // RandomAccess lists are compared by index. Other lists are walked with their
                // iterator, and if that iterator still has elements after ours ends, the lists
                // differ.
                if (list instanceof RandomAccess) {
                    for (int index = 0; index < size; index++) {
                        Object own = get(index);
                        Object other = list.get(index);
                        // Two elements match when they are the same reference or own.equals(other)
                        // holds; a null own only matches a null other.
                        if (own != other && (own == null || !own.equals(other))) {
                            return false;
                        }
                    }
                    return true;
                }
                ImmutableListIterator ownIterator = listIterator(0);
                Iterator it = list.iterator();
                while (ownIterator.hasNext()) {
                    if (!it.hasNext()) {
                        return false;
                    }
                    Object next = ownIterator.next();
                    Object otherNext = it.next();
                    if (next != otherNext && (next == null || !next.equals(otherNext))) {
                        return false;
                    }
                }
                return !it.hasNext();
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the List contract formula so that equal lists hash alike. For example, elements
        // hashing to 2 and 5 give (1*31+2)*31+5 = 1028. Each element must be non-null for hashCode
        // to be called on it.
        int hash = 1;
        for (int index = 0; index < size(); index++) {
            hash = (hash * 31) + get(index).hashCode();
        }
        return hash;
    }

    @Override
    public final int indexOf(Object obj) {
        // Null is never searched for; the method returns -1 without scanning.
        if (obj == null) {
            return -1;
        }
        int size = size();
        int index = 0;
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            if (obj.equals(get(index))) {
                break;
            }
            index++;
        }
        return index;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        // Scans from the end, so the highest matching index is returned.
        for (int index = size() - 1; index >= 0; index--) {
            if (obj.equals(get(index))) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int index, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final ImmutableListIterator listIterator(int index) {
        int size = size();
        // The index may equal size, which places the iterator after the last element; for example,
        // size 3 accepts 0 to 3.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(IndexChecks.badPositionIndex(index, size, "index"));
        }
        if (isEmpty()) {
            return EMPTY_ITERATOR;
        }
        return new ImmutableListIterator(this, index);
    }

    @Override
    public ImmutableListBase subList(int fromIndex, int toIndex) {
        int size = size();
        // For example, with size 5, subList(1, 3) has length 2 and becomes a SubListView at offset
        // 1, subList(0, 5) returns this, and subList(2, 2) returns EMPTY.
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, size);
        int length = toIndex - fromIndex;
        if (length == size) {
            return this;
        }
        if (length == 0) {
            return EmptyImmutableList.EMPTY;
        }
        return new SubListView(this, fromIndex, length);
    }
}
