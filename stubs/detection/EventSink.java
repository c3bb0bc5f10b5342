// Stands for ML Kit's internal logging-event builders, merged by the release build (ML Kit is not served): a builder whose five slots the caller fills before it is wrapped (the release build's name EventSink; kind only tells the merged roles apart).
package detection;

public final class EventSink {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;

    public EventSink(int kind, boolean unused) {
        this.kind = kind;
    }
}
