/*
 * Task whose run does nothing and whose toString gives EmptyAction.
 */
package app.util;

import tasks.Task;

public final class EmptyAction implements Task {
    @Override
    public final void run() {
    }

    @Override
    public final String toString() {
        return "EmptyAction";
    }
}
