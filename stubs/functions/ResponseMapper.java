// Stands for androidx.arch.core's Function, untyped: maps one value to another.
package functions;

public interface ResponseMapper {
    Object apply(Object input);
}
