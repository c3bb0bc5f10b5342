package app.coroutine;

public final class RunActionCoroutine extends rf.i_2 implements yf.p_2 {
    public final zf.m_2 action;

    public RunActionCoroutine(final yf.a_2 block, final pf.e_2 completion) {
        super(2, completion);
        // block must also be a zf.m_2, otherwise this cast throws ClassCastException.
        this.action = (zf.m_2) block;
    }

    @Override
    public final pf.e_2 create(final Object o, final pf.e_2 completion) {
        // Ignores o and builds a new coroutine around the same action.
        return new RunActionCoroutine((yf.a_2) this.action, completion);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // o must be a Jf.A_2, otherwise the cast throws.
        return ((RunActionCoroutine) this.create((Jf.A_2) o, (pf.e_2) o2)).invokeSuspend(lf.x_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final qf.a_2 suspended = qf.a_2.COROUTINE_SUSPENDED;
        l4.x4_2.b(o);
        ((yf.a_2) this.action).invoke();
        return lf.x_2.a;
    }
}
