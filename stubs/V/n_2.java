// Stands for an R8-merged iterator class of the collection library (short name V.n_2): the kind picks
// what it walks; as the app builds it (kind 7, over an enum's entries) it walks a list in order.
package V;

import java.util.Iterator;
import java.util.List;

public final class n_2 implements Iterator<Object> {
    public final int kind;
    private final Iterator<?> items;

    public n_2(int kind, List<?> list) {
        this.kind = kind;
        this.items = list.iterator();
    }

    @Override
    public boolean hasNext() { return items.hasNext(); }

    @Override
    public Object next() { return items.next(); }
}
