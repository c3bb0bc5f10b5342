package app.ui;

/**
 * The debug screens (the debug menu and the debug values list) as their presenters see them.
 */
public interface DebugView {
}
