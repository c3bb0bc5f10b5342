// Stands for the in-app layout library's form state (in-app survey forms, an outside SDK): an immutable state that records the last command (score input) given to it.
package formstate;

import reporting.CommandEvent;

public final class FormState {
    public final CommandEvent lastCommand;

    public FormState() {
        this(null);
    }

    public FormState(CommandEvent lastCommand) {
        this.lastCommand = lastCommand;
    }

    /** A copy of this state with the command applied. */
    public FormState withCommand(CommandEvent command) {
        return new FormState(command);
    }
}
