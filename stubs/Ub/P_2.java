// Stand-in for an Urban Airship preference center action (R8 short name Ub.P_2; Airship is not served and never
// takes off): a is the one instance, handed to the screen model when the user asks for a refresh.
package Ub;

import app.preferences2.PreferenceAction;

public final class P_2 extends PreferenceAction {
    public static final P_2 a = new P_2();

    private P_2() {
    }
}
