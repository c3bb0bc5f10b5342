// Stands for kotlin.jvm.internal.TypeIntrinsics (R8 short name zf.y_2).
package zf;

public final class y_2 {
    private y_2() {}
    public static java.util.List b(Object value) { return kotlin.jvm.internal.TypeIntrinsics.asMutableList(value); }
}
