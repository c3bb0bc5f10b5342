// Stands for com.google.firebase.components.Component (R8 short name B5.b_2), kept to what the code reads: f its factory. firebase-components is not on the class path.
package B5;

public final class b_2<T> {
    public final f_2<T> f;

    public b_2(f_2<T> factory) { this.f = factory; }
}
