// Stands for a library pair of two values (R8 short name u8.c_2): in the Airship layout the binding of one score
// toggle state (b its shape list, c its text appearance).
package u8;

public class c_2 {
    public Object b;
    public Object c;

    public c_2(Object b, Object c) {
        this.b = b;
        this.c = c;
    }
}
