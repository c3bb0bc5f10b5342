// Stands for RxJava 3's Function4 (the zip of four sources), untyped: maps four values to one.
package mapping;

public interface FourArgMapper {
    Object apply(Object first, Object second, Object third, Object fourth);
}
