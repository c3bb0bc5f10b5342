// Stands for kotlin.jvm.internal.Ref.BooleanRef (R8 short name zf.r_2).
package zf;

public final class r_2 {
    public boolean a;
    @Override public String toString() { return String.valueOf(a); }
}
