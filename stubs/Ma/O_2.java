// Stands for the Airship layout checkbox-group model (R8 short name Ma.O_2): p required, q and r the least and most selections. Airship never takes off here.
package Ma;

public class O_2 {
    public boolean p;
    public int q;
    public int r;
}
