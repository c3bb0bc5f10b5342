// Stands for the Airship layout's number-range score style (R8 short name Na.B_2): scores a to b inclusive, c the
// spacing between the toggles in dp, d the looks of the selected and the unselected toggle (a y9.o_2 pair of u8.c_2
// bindings).
package Na;

public class B_2 {
    public int a;
    public int b;
    public int c;
    public Object d;
}
