// Stands for kotlin.enums.EnumEntries (R8 short name sf.a_2).
package sf;

public interface a_2<E> extends java.util.List<E> {
}
