// Stands for kotlin.coroutines.jvm.internal.ContinuationImpl (R8 short name rf.c_2).
package rf;

public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements pf.e_2 {
    public c_2(kotlin.coroutines.Continuation completion) { super(completion); }
}
