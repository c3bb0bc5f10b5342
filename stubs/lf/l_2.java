// Stands for kotlin.Lazy (R8 short name lf.l_2).
package lf;

public interface l_2<T> extends kotlin.Lazy<T> {
}
