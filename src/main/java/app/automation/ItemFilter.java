package app.automation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** A one-argument Kotlin lambda that tells whether an item passes (FilterPredicate's other ids). */
public abstract class ItemFilter extends Lambda<Boolean> implements Function1<Object, Boolean> {
    protected ItemFilter() {
        super(1);
    }
}
