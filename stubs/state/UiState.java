// Stands for the in-app layout library's form view state (in-app survey forms, an outside SDK): an immutable state holding the current selection and whether it is enabled.
package state;

public final class UiState {
    public final Object selection;
    public final boolean enabled;

    public UiState(Object selection, boolean enabled) {
        this.selection = selection;
        this.enabled = enabled;
    }

    /** A copy of this state with the given selection. */
    public UiState withSelection(Object selection, boolean enabled) {
        return new UiState(selection, enabled);
    }
}
