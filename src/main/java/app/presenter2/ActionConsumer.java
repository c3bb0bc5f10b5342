/*
 * Adapts a Kotlin lambda to the accept(Object) method that Ce.c_2 requires: each value received is
 * passed straight to the lambda, and whatever the lambda returns is dropped. Both fields are
 * final, so an instance keeps the lambda and index it was built with. Every branch of the switch,
 * default included, makes the same cast and call, so the index does not pick a different behavior.
 */
package app.presenter2;

// Wraps a callback; the index tells which callback it was created for.
public final class ActionConsumer implements Ce.c_2 {
    /**
     * Set once in the constructor and read only by the switch in accept. Any value, negative or
     * above 28 included, ends in the same invoke.
     */
    public final int index;
    /**
     * Stored as the Lambda base type and cast to Function1 on each call. A null here passes the
     * cast and then fails with NullPointerException at invoke.
     */
    public final kotlin.jvm.internal.Lambda function;

    /**
     * The function must also implement Function1. Until accept runs, a wrong type goes unnoticed;
     * then it throws ClassCastException.
     */
    public ActionConsumer(kotlin.jvm.internal.Lambda function, int index) {
        // Neither argument is checked, so any int and any Lambda, null included, are accepted.
        this.index = index;
        this.function = function;
    }

    @Override
    public final void accept(Object p0) {
        // Example: index 3 takes case 3 and index 42 falls to default, yet both run
        // function.invoke(p0) with the same p0 and then return.
        switch (index) {
            case 0:
                ((kotlin.jvm.functions.Function1) function).invoke(p0);
                return;
            case 1:
                ((kotlin.jvm.functions.Function1) function).invoke(p0);
                return;
            case 2:
                ((kotlin.jvm.functions.Function1) function).invoke(p0);
                return;
            case 3:
                ((kotlin.jvm.functions.Function1) function).invoke(p0);
                return;
            case 4:
                ((kotlin.jvm.functions.Function1) function).invoke(p0);
                return;
            case 5:
                ((kotlin.jvm.functions.Function1) function).invoke(p0);
                return;
            case 6:
                ((kotlin.jvm.functions.Function1) function).invoke(p0);
                return;
            case 7:
                ((kotlin.jvm.functions.Function1) function).invoke(p0);
                return;
            case 8:
                ((kotlin.jvm.functions.Function1) function).invoke(p0);
                return;
            case 9:
                ((kotlin.jvm.functions.Function1) function).invoke(p0);
                return;
            case 10:
                ((kotlin.jvm.functions.Function1) function).invoke(p0);
                return;
            case 11:
                ((kotlin.jvm.functions.Function1) function).invoke(p0);
                return;
            case 12:
                ((kotlin.jvm.functions.Function1) function).invoke(p0);
                return;
            case 13:
                ((kotlin.jvm.functions.Function1) function).invoke(p0);
                return;
            case 14:
                ((kotlin.jvm.functions.Function1) function).invoke(p0);
                return;
            case 15:
                ((kotlin.jvm.functions.Function1) function).invoke(p0);
                return;
            case 16:
                ((kotlin.jvm.functions.Function1) function).invoke(p0);
                return;
            case 17:
                ((kotlin.jvm.functions.Function1) function).invoke(p0);
                return;
            case 18:
                ((kotlin.jvm.functions.Function1) function).invoke(p0);
                return;
            case 19:
                ((kotlin.jvm.functions.Function1) function).invoke(p0);
                return;
            case 20:
                ((kotlin.jvm.functions.Function1) function).invoke(p0);
                return;
            case 21:
                ((kotlin.jvm.functions.Function1) function).invoke(p0);
                return;
            case 22:
                ((kotlin.jvm.functions.Function1) function).invoke(p0);
                return;
            case 23:
                ((kotlin.jvm.functions.Function1) function).invoke(p0);
                return;
            case 24:
                ((kotlin.jvm.functions.Function1) function).invoke(p0);
                return;
            case 25:
                ((kotlin.jvm.functions.Function1) function).invoke(p0);
                return;
            case 26:
                ((kotlin.jvm.functions.Function1) function).invoke(p0);
                return;
            case 27:
                ((kotlin.jvm.functions.Function1) function).invoke(p0);
                return;
            case 28:
                ((kotlin.jvm.functions.Function1) function).invoke(p0);
                return;
            // Takes every index outside 0 to 28 and behaves exactly like the numbered cases.
            default:
                ((kotlin.jvm.functions.Function1) function).invoke(p0);
                return;
        }
    }
}
