// Stands for the Airship layout text-input model (R8 short name Ma.p1_2): r identifier, u required, t the attribute name. Airship never takes off here.
package Ma;

public class p1_2 {
    public String r;
    public boolean u;
    public Oa.a_2 t;
}
