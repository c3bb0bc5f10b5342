package app.callback;

/**
 * The callback a stacked leaflet row takes for its horizontal scrolling: a function without
 * arguments, like the one the plain leaflet row takes.
 */
public interface ErrorListener extends kotlin.jvm.functions.Function0<Object> {
}
