// Stands for the Kotlin lambda WorkManager uses to name a constraint controller in its log (its class's simple name).
package controllers;

import kotlin.jvm.functions.Function1;

public final class WorkNameFormatter implements Function1<Object, CharSequence> {
    public static final WorkNameFormatter INSTANCE = new WorkNameFormatter();

    @Override
    public CharSequence invoke(Object item) {
        return item.getClass().getSimpleName();
    }
}
