package app.shopping;

/**
 * obj must be a Throwable. Modes 0, 2 and 3 call emitter.c only while emitter.d() is false. Every
 * other mode calls emitter.e unconditionally, including any value above 23, which reaches default.
 * Every mode returns lf.x_2.a.
 */
public final class ErrorForwarder extends zf.m_2 implements yf.l_2 {
    public final int mode;
    public final He.a_2 emitter;

    public ErrorForwarder(He.a_2 emitter, int mode) {
        super(1);
        this.mode = mode;
        this.emitter = emitter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0: {
                Throwable throwable = (Throwable) obj;
                He.a_2 emitter = this.emitter;
                // If emitter.d() is already true, the throwable is dropped without being passed
                // on.
                if (!emitter.d()) {
                    emitter.c(throwable);
                }
                return lf.x_2.a;
            }
            // Modes 1 and 4 to 23 share this unguarded path. Moving a mode into the guarded group
            // changes whether errors can be dropped.
            case 1: {
                Throwable e = (Throwable) obj;
                emitter.e(e);
                return lf.x_2.a;
            }
            case 2: {
                Throwable throwable = (Throwable) obj;
                He.a_2 emitter = this.emitter;
                if (!emitter.d()) {
                    emitter.c(throwable);
                }
                return lf.x_2.a;
            }
            case 3: {
                Throwable throwable = (Throwable) obj;
                He.a_2 emitter = this.emitter;
                if (!emitter.d()) {
                    emitter.c(throwable);
                }
                return lf.x_2.a;
            }
            case 4: {
                Throwable e = (Throwable) obj;
                emitter.e(e);
                return lf.x_2.a;
            }
            case 5: {
                Throwable e = (Throwable) obj;
                emitter.e(e);
                return lf.x_2.a;
            }
            case 6: {
                Throwable e = (Throwable) obj;
                emitter.e(e);
                return lf.x_2.a;
            }
            case 7: {
                Throwable e = (Throwable) obj;
                emitter.e(e);
                return lf.x_2.a;
            }
            case 8: {
                Throwable e = (Throwable) obj;
                emitter.e(e);
                return lf.x_2.a;
            }
            case 9: {
                Throwable e = (Throwable) obj;
                emitter.e(e);
                return lf.x_2.a;
            }
            case 10: {
                Throwable e = (Throwable) obj;
                emitter.e(e);
                return lf.x_2.a;
            }
            case 11: {
                Throwable e = (Throwable) obj;
                emitter.e(e);
                return lf.x_2.a;
            }
            case 12: {
                Throwable e = (Throwable) obj;
                emitter.e(e);
                return lf.x_2.a;
            }
            case 13: {
                Throwable e = (Throwable) obj;
                emitter.e(e);
                return lf.x_2.a;
            }
            case 14: {
                Throwable e = (Throwable) obj;
                emitter.e(e);
                return lf.x_2.a;
            }
            case 15: {
                Throwable e = (Throwable) obj;
                emitter.e(e);
                return lf.x_2.a;
            }
            case 16: {
                Throwable e = (Throwable) obj;
                emitter.e(e);
                return lf.x_2.a;
            }
            case 17: {
                Throwable e = (Throwable) obj;
                emitter.e(e);
                return lf.x_2.a;
            }
            case 18: {
                Throwable e = (Throwable) obj;
                emitter.e(e);
                return lf.x_2.a;
            }
            case 19: {
                Throwable e = (Throwable) obj;
                emitter.e(e);
                return lf.x_2.a;
            }
            case 20: {
                Throwable e = (Throwable) obj;
                emitter.e(e);
                return lf.x_2.a;
            }
            case 21: {
                Throwable e = (Throwable) obj;
                emitter.e(e);
                return lf.x_2.a;
            }
            case 22: {
                Throwable e = (Throwable) obj;
                emitter.e(e);
                return lf.x_2.a;
            }
            case 23: {
                Throwable e = (Throwable) obj;
                emitter.e(e);
                return lf.x_2.a;
            }
            default: {
                Throwable e = (Throwable) obj;
                emitter.e(e);
                return lf.x_2.a;
            }
        }
    }
}
