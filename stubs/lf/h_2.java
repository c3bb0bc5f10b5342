// Stands for kotlin.Pair (R8 short name lf.h_2): fields a and b are first and second.
package lf;

import java.io.Serializable;
import java.util.Objects;

public final class h_2<A, B> implements Serializable {
    public final A a;
    public final B b;
    public h_2(A first, B second) { this.a = first; this.b = second; }
    public kotlin.Pair<A, B> toPair() { return new kotlin.Pair<>(a, b); }
    @Override public boolean equals(Object o) { return o instanceof h_2 && Objects.equals(a, ((h_2<?, ?>) o).a) && Objects.equals(b, ((h_2<?, ?>) o).b); }
    @Override public int hashCode() { return Objects.hash(a, b); }
    @Override public String toString() { return toPair().toString(); }
}
