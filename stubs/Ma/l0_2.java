// Stands for an Airship layout view model (R8 short name Ma.l0_2): u tells whether its view is hidden from accessibility. Airship never takes off here.
package Ma;

public class l0_2 {
    public boolean u;
}
