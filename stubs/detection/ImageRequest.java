// Stands for ML Kit's internal logging-event builders, merged by the release build (ML Kit is not served): the built request-info part of a log event, taken from a filled builder.
package detection;

public final class ImageRequest {
    public final Object id;
    public final Object session;
    public final Object options;
    public final Object fourth;
    public final Object fifth;

    public ImageRequest(EventSink builder) {
        this.id = builder.first;
        this.session = builder.second;
        this.options = builder.third;
        this.fourth = builder.fourth;
        this.fifth = builder.fifth;
    }
}
