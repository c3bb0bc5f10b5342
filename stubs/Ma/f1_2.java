// Stands for the Airship layout's score model (R8 short name Ma.f1_2) that a ScoreSelectorView is made for: b its
// border, c its background, o its style, r its content description, i the listener the view takes its visibility and
// enabled state from. Airship never takes off here, so no layout makes one.
package Ma;

public class f1_2 {
    public J5.o_2 b;
    public Object c;
    public Na.B_2 o;
    public String r;
    public q_2 i;
}
