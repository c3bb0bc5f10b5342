// Stands for kotlin.Triple (R8 short name lf.m_2): fields a, b and c are first, second and third.
package lf;

import java.io.Serializable;
import java.util.Objects;

public final class m_2<A, B, C> implements Serializable {
    public final A a;
    public final B b;
    public final C c;
    public m_2(A first, B second, C third) { this.a = first; this.b = second; this.c = third; }
    @Override public boolean equals(Object o) { return o instanceof m_2 && Objects.equals(a, ((m_2<?, ?, ?>) o).a) && Objects.equals(b, ((m_2<?, ?, ?>) o).b) && Objects.equals(c, ((m_2<?, ?, ?>) o).c); }
    @Override public int hashCode() { return Objects.hash(a, b, c); }
    @Override public String toString() { return new kotlin.Triple<>(a, b, c).toString(); }
}
