// Stands for the Facebook SDK's app-events internals (private in the served facebook-core, so stood in: nothing is queued or sent).
package app.buttons;

import java.util.HashSet;

public final class ButtonStore {
    public static final HashSet buttonIds = new HashSet();

    private ButtonStore() {
    }
}
