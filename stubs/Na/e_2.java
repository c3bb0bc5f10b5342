// Stands for the Airship layout's checkbox style (R8 short name Na.e_2): b holds the looks of the checked and the
// unchecked state (an L1.q_2 pair of L1.j bindings). It is StyleInfo under its shipped name.
package Na;

public class e_2 extends app.layout.style.StyleInfo {
    public L1.q_2 b;

    public e_2(L1.q_2 b) {
        this.b = b;
    }
}
