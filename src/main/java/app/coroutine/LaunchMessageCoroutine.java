/*
 * Runs a two-argument suspending block as a coroutine and writes what it produces into the result
 * holder's result field. invoke builds a fresh copy through create, which records the scope, then
 * drives invokeSuspend. label records whether the block was already started, so a later resume
 * uses the resumed value instead of calling the block again.
 */
package app.coroutine;

/**
 * The coroutine that CoroutineRunner.launchMessage starts on the async dispatcher: runs the
 * suspending block and stores what it gives in the result holder.
 */
public final class LaunchMessageCoroutine extends rf.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CoroutineRunner runner;
    public final Qb.e_2 result;
    public final kotlin.jvm.functions.Function2 block;
    private Object scope;
    private int label;

    public LaunchMessageCoroutine(final CoroutineRunner runner, final Qb.e_2 result, final kotlin.jvm.functions.Function2 block,
            final pf.e_2 completion) {
        super(2, completion);
        this.runner = runner;
        this.result = result;
        this.block = block;
    }

    @Override
    public final pf.e_2 create(final Object o, final pf.e_2 completion) {
        final LaunchMessageCoroutine coroutine = new LaunchMessageCoroutine(this.runner, this.result, this.block, completion);
        coroutine.scope = o;
        return coroutine;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((LaunchMessageCoroutine) this.create(o, (pf.e_2) o2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        l4.x4_2.b(o);
        final Object value;
        if (this.label == 0) {
            // Set before the block is called, so that when the block resumes this coroutine,
            // invokeSuspend takes the else branch rather than starting the block a second time.
            this.label = 1;
            final Object returned = this.block.invoke(this.scope, this);
            // The block suspended; it resumes this coroutine with its value later.
            if (returned == qf.a_2.COROUTINE_SUSPENDED) {
                return returned;
            }
            value = returned;
        } else {
            // On a resume, o carries the value the suspended block finished with.
            value = o;
        }
        this.result.result = value;
        return kotlin.Unit.INSTANCE;
    }
}
