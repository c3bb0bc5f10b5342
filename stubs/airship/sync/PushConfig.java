// Stand-in for the automation SDK's prepared schedule (urbanairship, never takes off): the schedule it belongs to.
package airship.sync;

public class PushConfig {
    public app.schedule.ScheduleInfo schedule;
}
