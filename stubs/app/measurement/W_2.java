// Stands for Google measurement's service object (R8 short name app.measurement.W_2; measurement is not served, nothing is measured or sent):
// b its custom app id, i its logger; h checks that a component was created.
package app.measurement;

public class W_2 {
    public String b;
    public E_2 i = new E_2();

    public static void h(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
