package app.presenter2;

// Wraps a callback; the index tells which callback it was created for.
public final class FunctionConsumer implements Ce.c_2, Ce.f_2 {
    public final int index;
    public final zf.m_2 function;

    /**
     * The function must also implement yf.l_2. A mismatch fails with ClassCastException on the
     * first accept or apply_2, not here.
     */
    public FunctionConsumer(zf.m_2 function, int index) {
        this.index = index;
        this.function = function;
    }

    @Override
    public void accept(Object p0) {
        // Every branch, including default, makes the same call. The index therefore never changes
        // behaviour, and any int value is accepted.
        switch (index) {
            case 0:
                ((yf.l_2) function).invoke(p0);
                return;
            case 1:
                ((yf.l_2) function).invoke(p0);
                return;
            case 2:
                ((yf.l_2) function).invoke(p0);
                return;
            case 3:
                ((yf.l_2) function).invoke(p0);
                return;
            case 4:
                ((yf.l_2) function).invoke(p0);
                return;
            case 5:
                ((yf.l_2) function).invoke(p0);
                return;
            case 6:
                ((yf.l_2) function).invoke(p0);
                return;
            case 7:
                ((yf.l_2) function).invoke(p0);
                return;
            case 8:
                ((yf.l_2) function).invoke(p0);
                return;
            case 9:
                ((yf.l_2) function).invoke(p0);
                return;
            case 10:
                ((yf.l_2) function).invoke(p0);
                return;
            case 11:
                ((yf.l_2) function).invoke(p0);
                return;
            case 12:
                ((yf.l_2) function).invoke(p0);
                return;
            case 13:
                ((yf.l_2) function).invoke(p0);
                return;
            case 14:
                ((yf.l_2) function).invoke(p0);
                return;
            case 15:
                ((yf.l_2) function).invoke(p0);
                return;
            case 16:
                ((yf.l_2) function).invoke(p0);
                return;
            case 17:
                ((yf.l_2) function).invoke(p0);
                return;
            // There is no case 18. Index 18 falls through to default, which makes the same call,
            // so the result is unchanged.
            case 19:
                ((yf.l_2) function).invoke(p0);
                return;
            case 20:
                ((yf.l_2) function).invoke(p0);
                return;
            case 21:
                ((yf.l_2) function).invoke(p0);
                return;
            case 22:
                ((yf.l_2) function).invoke(p0);
                return;
            case 23:
                ((yf.l_2) function).invoke(p0);
                return;
            case 24:
                ((yf.l_2) function).invoke(p0);
                return;
            case 25:
                ((yf.l_2) function).invoke(p0);
                return;
            case 26:
                ((yf.l_2) function).invoke(p0);
                return;
            case 27:
                ((yf.l_2) function).invoke(p0);
                return;
            case 28:
                ((yf.l_2) function).invoke(p0);
                return;
            default:
                ((yf.l_2) function).invoke(p0);
                return;
        }
    }

    /**
     * Ignores the index and returns the callback's result. accept drops that result.
     */
    @Override
    public Object apply_2(Object p0) {
        return ((yf.l_2) function).invoke(p0);
    }
}
