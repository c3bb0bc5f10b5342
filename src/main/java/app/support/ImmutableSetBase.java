/*
 * Base for read-only sets that gives equals and hashCode the Set contract's meaning, so these sets
 * compare and hash like any other Set holding the same elements.
 */
package app.support;

import java.util.Iterator;
import java.util.Set;

public abstract class ImmutableSetBase extends AbstractCollectionBase implements Set {
    public transient ImmutableListBase cachedList;

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof Set) {
                try {
                    // Equal sizes plus containment of every element of the other set means the
                    // sets are equal. A NullPointerException or ClassCastException from
                    // containsAll is read as not equal.
                    if (size() == ((Set) obj).size() && containsAll((Set) obj)) {
                        return true;
                    }
                } catch (NullPointerException | ClassCastException ignored) {
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Iterator it = iterator();
        int hash = 0;
        while (it.hasNext()) {
            Object next = it.next();
            // A sum of element hashes, with null counting as 0, so iteration order does not change
            // the result.
            hash += next != null ? next.hashCode() : 0;
        }
        return hash;
    }
}
