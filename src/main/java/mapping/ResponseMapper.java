package mapping;

/** Maps one value to another, untyped (a zipper gets its values as an Object[]). */
public interface ResponseMapper {
    Object apply(Object input);
}
