// Stand-in for the Airship preference-center condition (not served): a condition is checked against the
// state the preference center passes in; State carries no fields here.
package com.urbanairship.preferencecenter.data;

public abstract class Condition {
    public abstract boolean evaluate(State state);

    public static final class State {
    }
}
