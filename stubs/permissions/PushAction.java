// Stands for the push SDK's Permission (what is asked for).
package permissions;

public enum PushAction {
    DISPLAY_NOTIFICATIONS,
    LOCATION
}
