// Stands for kotlin.ULong boxed (R8 short name lf.r_2): a holds the unsigned value's bits.
package lf;

public final class r_2 implements Comparable<r_2> {
    public final long a;
    public r_2(long data) { this.a = data; }
    @Override public int compareTo(r_2 other) { return Long.compareUnsigned(a, other.a); }
    @Override public boolean equals(Object o) { return o instanceof r_2 && ((r_2) o).a == a; }
    @Override public int hashCode() { return Long.hashCode(a); }
    @Override public String toString() { return Long.toUnsignedString(a); }
}
