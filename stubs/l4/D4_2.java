// Stands for kotlin.collections.CollectionsKt (R8 short name l4.D4_2): b is listOf one element.
package l4;

public final class D4_2 {
    private D4_2() {}
    public static java.util.List b(Object element) { return kotlin.collections.CollectionsKt.listOf(element); }
}
