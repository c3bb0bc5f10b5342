// Stand-in for the automation SDK's in-app message schedule item (urbanairship, never takes off): the message and its id.
package app.schedule;

public class MessageScheduleItem {
    public Message message;

    public static class Message {
        public String id;
    }
}
