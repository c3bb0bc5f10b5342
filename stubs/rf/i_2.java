// Stands for kotlin.coroutines.jvm.internal.SuspendLambda (R8 short name rf.i_2).
package rf;

import kotlin.coroutines.Continuation;

public abstract class i_2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements pf.e_2 {
    public i_2(int arity, pf.e_2 completion) { super(arity, completion); }
    public abstract pf.e_2 create(Object value, pf.e_2 completion);
    @Override public Continuation create(Object value, Continuation completion) { return create(value, pf.e_2.of(completion)); }
}
