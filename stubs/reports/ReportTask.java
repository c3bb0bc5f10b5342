// Stands for Crashlytics' task that sends cached reports at start-up (not served): controller is its report controller.
package reports;

public final class ReportTask {
    public final Object controller;

    public ReportTask(Object controller) {
        this.controller = controller;
    }
}
