// Stands for the Airship layout's border of a view (R8 short name J5.o_2). Airship never takes off here, so it is
// only kept.
package J5;

public class o_2 {
}
