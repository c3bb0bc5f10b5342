// Stands for kotlin.collections.CollectionsKt (iterables part; R8 short name mf.l_2).
package mf;

public final class l_2 {
    private l_2() {}
    public static int i(Iterable<?> iterable, int defaultSize) { return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize); }
}
