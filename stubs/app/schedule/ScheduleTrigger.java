// Stand-in for the automation SDK's schedule trigger (urbanairship, never takes off): its id.
package app.schedule;

public class ScheduleTrigger {
    public String id;
}
