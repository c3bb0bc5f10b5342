package api;

/**
 * Subclassing fixes String in the class signature, where reflection can read it.
 */
public final class StringTypeToken2 extends x6.a_2<String> {
}
