// Stand-in for the automation SDK's schedule (urbanairship, never takes off): its id.
package app.schedule;

public class ScheduleInfo {
    public String id;
}
