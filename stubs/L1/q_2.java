// Stands for the Airship layout's toggle bindings (R8 short name L1.q_2): b the look of the checked state, c the look
// of the unchecked state (each an L1.j).
package L1;

public final class q_2 {
    public final Object b;
    public final Object c;

    public q_2(Object b, Object c) {
        this.b = b;
        this.c = c;
    }
}
