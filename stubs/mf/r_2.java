// Stands for kotlin.collections.EmptyList (R8 short name mf.r_2): the shared empty, read-only list a.
package mf;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class r_2 extends AbstractList<Object> implements RandomAccess, java.io.Serializable {
    public static final r_2 a = new r_2();
    private r_2() {}
    @Override public Object get(int index) { return kotlin.collections.CollectionsKt.emptyList().get(index); }
    @Override public int size() { return 0; }
}
