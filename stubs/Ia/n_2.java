// Stands for the Airship layout checkbox-group state (R8 short name Ia.n_2): a its identifier, d the selection. Airship never takes off here.
package Ia;

import java.util.Set;

public class n_2 {
    public String a;
    public Set d;
}
