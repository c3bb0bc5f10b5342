// Stands for kotlin.collections.CollectionsKt (mutable collections part; R8 short name mf.p_2).
package mf;

import java.util.Collection;
import java.util.List;

public final class p_2 {
    private p_2() {}
    public static boolean l(Collection collection, Iterable elements) { return kotlin.collections.CollectionsKt.addAll(collection, elements); }
    public static boolean p(List list, kotlin.jvm.functions.Function1 predicate) { return kotlin.collections.CollectionsKt.removeAll(list, predicate); }
}
