package presenters;

import d2.d_2;

/**
 * The error consumers that screens hang at the end of a fire-and-forget request (kind 17: the
 * language change's configuration reload, kind 18: a repository refresh): the error is logged and
 * the chain goes on.
 */
public final class PresenterConsumer implements Ce.c_2 {
    public final int kind;

    public PresenterConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        Throwable error = (Throwable) value;
        d_2.C(new Object[]{error});
    }
}
