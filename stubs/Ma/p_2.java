// Stands for the Airship layout nested form model (R8 short name Ma.p_2): l gives the form's data from its state. Airship never takes off here.
package Ma;

public class p_2 {
    public Object l(Ia.o_2 state) {
        return state;
    }
}
