// Stands for the push SDK's PermissionRequestResult: the status after a request.
package permissions;

public class PermissionResult {
    public final PermissionStatus status;

    public PermissionResult(PermissionStatus status) {
        this.status = status;
    }
}
