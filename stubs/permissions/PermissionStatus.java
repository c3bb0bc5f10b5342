// Stands for the push SDK's PermissionStatus.
package permissions;

public enum PermissionStatus {
    GRANTED,
    DENIED,
    NOT_DETERMINED
}
