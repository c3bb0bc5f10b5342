/*
 * Holds a named timeout as an amount in a TimeUnit, for example 30 with SECONDS; only timeUnit is
 * checked for null, so name may be null.
 */
package net;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class TimeoutConfig {
    public final int amount;
    public final String name;
    public final TimeUnit timeUnit;

    public TimeoutConfig(String name, int amount, TimeUnit timeUnit) {
        Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
        this.name = name;
        this.amount = amount;
        this.timeUnit = timeUnit;
    }
}
