// Stands for an Airship automation component made with a trigger-context factory (R8 short name gb.s_2; the SDK is not served): it keeps the factory and runs nothing.
package gb;

public class s_2 {
    public final bc.i_2 a;

    public s_2(bc.i_2 factory) {
        this.a = factory;
    }
}
