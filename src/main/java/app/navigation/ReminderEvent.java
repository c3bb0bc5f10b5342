package app.navigation;

/**
 * Posted when a reminder changed, so that lists holding reminders show them again.
 */
public final class ReminderEvent {
}
