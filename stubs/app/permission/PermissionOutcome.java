// Stand-in for the push SDK's permission type (urbanairship, never takes off).
package app.permission;

public class PermissionOutcome {
}
