// Stands for the Airship layout's root view model (R8 short name Ma.M0_2) that a LayoutContainerView is made for: b its
// border, c its background, i the listener the view takes its visibility and enabled state from. Airship never takes
// off here, so no layout makes one.
package Ma;

public class M0_2 {
    public J5.o_2 b;
    public Object c;
    public q_2 i;
}
