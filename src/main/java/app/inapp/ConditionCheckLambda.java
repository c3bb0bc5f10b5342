/*
 * Coroutine body that returns the Boolean it was given. invoke unboxes the first argument and
 * calls create, which stores the flag in a new instance bound to the completion. invokeSuspend
 * then completes immediately with that flag.
 */
package app.inapp;

public final class ConditionCheckLambda extends rf.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public boolean conditionMatched;

    @Override
    public final pf.e_2 create(Object obj, pf.e_2 completion) {
        ConditionCheckLambda lambda = new ConditionCheckLambda(2, completion);
        // Each call builds a new instance, so the stored flag is never shared between runs.
        lambda.conditionMatched = ((Boolean) obj).booleanValue();
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean value = ((Boolean) obj).booleanValue();
        return ((ConditionCheckLambda) create(value, (pf.e_2) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qf.a_2 suspended = qf.a_2.COROUTINE_SUSPENDED;
        l4.x4_2.b(obj);
        // No suspension point exists, so the result is returned on the first call.
        return this.conditionMatched;
    }

    public ConditionCheckLambda(int arity, pf.e_2 completion) {
        super(arity, completion);
    }
}
