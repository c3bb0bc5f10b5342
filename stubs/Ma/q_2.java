// Stands for the Airship layout model's view listener (R8 short name Ma.q_2): m sets the view's visibility, setEnabled its enabled state. Airship never takes off here, so no layout calls it.
package Ma;

public interface q_2 {
    void m(boolean visible);

    void setEnabled(boolean enabled);
}
