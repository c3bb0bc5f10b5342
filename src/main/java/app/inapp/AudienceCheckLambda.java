/*
 * Suspend lambda over a Boolean that completes with that same Boolean. invoke unboxes the
 * argument, create copies it into a fresh instance tied to the given completion, and invokeSuspend
 * returns the stored flag without suspending.
 */
package app.inapp;

public final class AudienceCheckLambda extends rf.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public boolean audienceMatched;

    @Override
    public final pf.e_2 create(Object obj, pf.e_2 completion) {
        AudienceCheckLambda lambda = new AudienceCheckLambda(2, completion);
        // Unboxing throws NullPointerException for null and ClassCastException for a non-Boolean.
        lambda.audienceMatched = ((Boolean) obj).booleanValue();
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean value = ((Boolean) obj).booleanValue();
        return ((AudienceCheckLambda) create(value, (pf.e_2) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qf.a_2 suspended = qf.a_2.COROUTINE_SUSPENDED;
        l4.x4_2.b(obj);
        // The primitive is boxed back to a Boolean as the coroutine's result.
        return this.audienceMatched;
    }

    public AudienceCheckLambda(int arity, pf.e_2 completion) {
        super(arity, completion);
    }
}
