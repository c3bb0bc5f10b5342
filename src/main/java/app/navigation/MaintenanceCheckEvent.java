package app.navigation;

/**
 * Posted when the maintenance state must be checked again.
 */
public final class MaintenanceCheckEvent {
}
