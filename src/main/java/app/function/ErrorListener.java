package app.function;

import kotlin.jvm.functions.Function0;

/** A lambda with no arguments that gives the message text of an error. */
public interface ErrorListener extends Function0<Object> {
}
