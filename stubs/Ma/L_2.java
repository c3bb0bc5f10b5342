// Stands for the Airship layout's checkbox model (R8 short name Ma.L_2) that a ToggleViewFactory is made for. Airship
// never takes off here, so no layout makes one.
package Ma;

public class L_2 {
}
