// Stand-in for the automation SDK's engine (urbanairship, never takes off): its listener registry.
package app.schedule;

public class ScheduleEngine {
    public final listeners.ListenerRegistry listenerRegistry = new listeners.ListenerRegistry();
}
