// Stands for the Airship layout radio-group model (R8 short name Ma.Q0_2): p required, q the attribute name. Airship never takes off here.
package Ma;

public class Q0_2 {
    public boolean p;
    public Oa.a_2 q;
}
