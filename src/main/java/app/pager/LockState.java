package app.pager;

/**
 * The lock state of the pager: locked while something holds it, unlocking until the pending
 * display is done, then unlocked.
 */
public enum LockState {
    LOCKED,
    UNLOCKING,
    UNLOCKED
}
