// Stands for the consent SDK's banner session states (not served).
package session;

public enum SessionState {
    IDLE,
    SHOWING
}
