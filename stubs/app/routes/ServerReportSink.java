// Stands for the analytics service instance that the folded location-library report helper submits server reports to
// (the outside analytics service is not available): submitting sends nothing.
package app.routes;

public final class ServerReportSink {
    public void submit() {
    }
}
