// Stands for the Airship layout state (R8 short name Ia.p_2): a maps keys to values. Airship never takes off here.
package Ia;

import java.util.Map;

public class p_2 {
    public final Map a;

    public p_2(Map a) {
        this.a = a;
    }
}
