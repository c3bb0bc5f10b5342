// Stands for kotlin.jvm.internal.Ref.IntRef (R8 short name zf.s_2).
package zf;

public final class s_2 {
    public int a;
    @Override public String toString() { return String.valueOf(a); }
}
