package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Runs a Kotlin action when posted; kind only tells the posting sites apart.
 */
public final class RunnableAction implements Runnable {
    public final Function0 action;
    public final int kind;

    public RunnableAction(Function0 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void run() {
        action.invoke();
    }
}
