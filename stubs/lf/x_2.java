// Stands for kotlin.Unit (R8 short name lf.x_2); its one value is lf.x_2.a.
package lf;

public final class x_2 {
    public static final x_2 a = new x_2();
    private x_2() {}
    @Override public String toString() { return kotlin.Unit.INSTANCE.toString(); }
}
