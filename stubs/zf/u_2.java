// Stands for kotlin.jvm.internal.Ref.ObjectRef (R8 short name zf.u_2).
package zf;

public final class u_2 {
    public Object a;
    @Override public String toString() { return String.valueOf(a); }
}
