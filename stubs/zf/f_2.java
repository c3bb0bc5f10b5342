// Stands for kotlin.jvm.internal.DefaultConstructorMarker (R8 short name zf.f_2).
package zf;

public final class f_2 {
    private f_2() {}
}
