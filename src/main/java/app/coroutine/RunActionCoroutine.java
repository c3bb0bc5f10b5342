/*
 * Coroutine body that calls a stored no-argument block once and completes with Unit;
 * CoroutineRunner.runOnMain launches it. create makes a fresh copy bound to a new completion, and
 * invoke runs that copy's body at once.
 */
package app.coroutine;

public final class RunActionCoroutine extends rf.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.internal.Lambda action;

    public RunActionCoroutine(final kotlin.jvm.functions.Function0 block, final pf.e_2 completion) {
        super(2, completion);
        // The block must be a Lambda subclass at runtime, or this cast throws ClassCastException.
        this.action = (kotlin.jvm.internal.Lambda) block;
    }

    @Override
    public final pf.e_2 create(final Object o, final pf.e_2 completion) {
        return new RunActionCoroutine((kotlin.jvm.functions.Function0) this.action, completion);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument is only cast to Jf.A_2 and then ignored by create, so the block sees
        // nothing from it.
        return ((RunActionCoroutine) this.create((Jf.A_2) o, (pf.e_2) o2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final qf.a_2 suspended = qf.a_2.COROUTINE_SUSPENDED;
        l4.x4_2.b(o);
        ((kotlin.jvm.functions.Function0) this.action).invoke();
        return kotlin.Unit.INSTANCE;
    }
}
