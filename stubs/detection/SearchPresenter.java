// Stands for ML Kit's internal logging-event builders, merged by the release build (ML Kit is not served): the built detector event of a log event, taken from a filled builder (the release build's name SearchPresenter).
package detection;

public final class SearchPresenter {
    public final EventSink builder;

    public SearchPresenter(EventSink builder) {
        this.builder = builder;
    }
}
