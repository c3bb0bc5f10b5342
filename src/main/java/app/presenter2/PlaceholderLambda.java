/*
 * A Kotlin Lambda carrying only a caller-chosen arity; it defines no invoke.
 */
package app.presenter2;

import kotlin.Function;
import kotlin.jvm.internal.Lambda;

public final class PlaceholderLambda extends Lambda implements Function {
    public PlaceholderLambda(int arity) {
        super(arity);
    }
}
