package app.presenter2;

import java.util.Arrays;

/**
 * The presenters' empty callbacks, one class told apart by id. As a completion action or an error
 * consumer it does nothing, so a failed or finished call leaves the screen as it is. As a function
 * (a zip combiner) it hands the combined values on as a list, and any other value unchanged.
 */
public final class EmptyAction implements Ce.a_2, Ce.c_2, Ce.f_2 {
    public final int id;

    public EmptyAction(int id) {
        this.id = id;
    }

    @Override
    public final void run() {
    }

    @Override
    public final void accept(Object obj) {
    }

    @Override
    public final Object apply(Object obj) {
        return obj instanceof Object[] ? Arrays.asList((Object[]) obj) : obj;
    }
}
