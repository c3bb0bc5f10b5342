// Stands for GCM's network scheduler driver: schedules and cancels one-off tasks.
package gcm;

public interface TaskScheduler {
    boolean schedule(com.google.android.gms.gcm.OneoffTask task);
    boolean cancel(android.content.ComponentName component, String tag);
}
