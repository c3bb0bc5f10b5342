// Stand-in for the INFOnline measurement SDK's IOLViewEvent (the SDK is not served).
package de.infonline.lib;

public class IOLViewEvent {
    public enum IOLViewEventType {
        Appeared, Refreshed, Disappeared
    }

    public final IOLViewEventType type;
    public final String category;
    public final String comment;

    public IOLViewEvent(IOLViewEventType type, String category, String comment) {
        this.type = type;
        this.category = category;
        this.comment = comment;
    }
}
