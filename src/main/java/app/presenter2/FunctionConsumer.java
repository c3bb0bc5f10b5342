/*
 * Lets one Kotlin lambda serve as both Ce.c_2 and Ce.f_2. accept forwards a value and discards the
 * result, while apply_2 forwards a value and hands back the result. Both fields are final and set
 * once. All branches of the switch in accept, default included, perform the same call, so the
 * index does not change what happens.
 */
package app.presenter2;

// Wraps a callback; the index tells which callback it was created for.
public final class FunctionConsumer implements Ce.c_2, Ce.f_2 {
    /**
     * Read only by the switch in accept, and apply_2 ignores it. No index gives a behavior
     * different from the others.
     */
    public final int index;
    /**
     * Stored as Lambda and cast to Function1 on every accept and apply_2. A null value passes the
     * cast and then throws NullPointerException at invoke.
     */
    public final kotlin.jvm.internal.Lambda function;

    /**
     * The function must also implement Function1. A mismatch fails with ClassCastException on the
     * first accept or apply_2, not here.
     */
    public FunctionConsumer(kotlin.jvm.internal.Lambda function, int index) {
        // No validation: any index and any lambda, null included, are stored as given.
        this.index = index;
        this.function = function;
    }

    @Override
    public void accept(Object p0) {
        // Example: index 18 has no case of its own, so it falls to default, which makes the same
        // function.invoke(p0) call as case 17 or case 19.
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
            // Covers 18 and every index outside 0 to 28, with the same forward as the listed
            // cases.
            default:
                ((kotlin.jvm.functions.Function1) function).invoke(p0);
                return;
        }
    }

    /**
     * Unlike accept, this ignores the index and returns what the lambda produced, so a caller of
     * apply_2 receives the lambda's value, null included.
     */
    @Override
    public Object apply_2(Object p0) {
        return ((kotlin.jvm.functions.Function1) function).invoke(p0);
    }
}
