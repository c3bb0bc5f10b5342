// Stands for the Airship layout's binding of one toggle state (R8 short name L1.j): b its shape list, c its icon
// (an Na.p_2, or null).
package L1;

public class j {
    public final Object b;
    public final Object c;

    public j(Object b, Object c) {
        this.b = b;
        this.c = c;
    }
}
