// Stands for the Airship layout's text appearance (R8 short name H4.l_2) that a checkable button's text takes in one
// state. Airship never takes off here, so it is only kept.
package H4;

public class l_2 {
}
