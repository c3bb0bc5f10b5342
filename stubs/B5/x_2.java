// Stands for com.google.firebase.components.Qualified (R8 short name B5.x_2): a(type) is an unqualified type key. firebase-components is not on the class path.
package B5;

public final class x_2<T> {
    public final Class<?> qualifier;
    public final Class<T> type;

    private x_2(Class<?> qualifier, Class<T> type) { this.qualifier = qualifier; this.type = type; }

    public static <T> x_2<T> a(Class<T> type) { return new x_2<>(Unqualified.class, type); }

    private @interface Unqualified {}

    @Override public boolean equals(Object o) {
        return o instanceof x_2 && ((x_2<?>) o).type.equals(type) && ((x_2<?>) o).qualifier.equals(qualifier);
    }

    @Override public int hashCode() { return type.hashCode() * 1000003 ^ qualifier.hashCode(); }

    @Override public String toString() { return qualifier == Unqualified.class ? type.getName() : "@" + qualifier.getName() + " " + type.getName(); }
}
