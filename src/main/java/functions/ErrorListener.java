package functions;

import kotlin.jvm.functions.Function0;

/**
 * A task or callback with no arguments, run through invoke(): Kotlin's Function0 under the name
 * its implementers import, so that Kotlin code can take them as () -> Any?.
 */
public interface ErrorListener extends Function0<Object> {
}
