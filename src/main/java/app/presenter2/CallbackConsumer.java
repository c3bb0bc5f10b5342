package app.presenter2;

// Wraps a callback; the index tells which callback it was created for.
public final class CallbackConsumer implements Ce.c_2 {
    public final int index;
    public final zf.m_2 function;

    /**
     * The function must also implement yf.l_2. A wrong type fails with ClassCastException only
     * when accept is first called, not here.
     */
    public CallbackConsumer(zf.m_2 function, int index) {
        this.index = index;
        this.function = function;
    }

    /**
     * The value returned by the wrapped callback is discarded.
     */
    @Override
    public final void accept(Object p0) {
        // All branches, including default, make the identical call, so the index has no effect on
        // what runs. Any int value is accepted, including values outside 0 to 28.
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
            case 18:
                ((yf.l_2) function).invoke(p0);
                return;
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
}
