/*
 * Adds nothing beyond passing its priority to the superclass constructor.
 */
package app.filter;

import cg.t_2;

public final class ReceiverFilter extends t_2 {

    public ReceiverFilter(int priority) {
        super(priority);
    }
}
