/*
 * Declares On, Off and Auto in that order, so their ordinals are 0, 1 and 2.
 */
package app.view;

// Tri-state toggle
public enum TriState {
    On,
    Off,
    Auto;

    TriState() {
    }
}
