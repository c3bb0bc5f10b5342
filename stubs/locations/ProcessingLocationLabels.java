// Stands for Usercentrics' processing location labels (not served).
package locations;

public class ProcessingLocationLabels {
    public final Object title, description, location;
    public ProcessingLocationLabels(Object title, Object description, Object location) { this.title = title; this.description = description; this.location = location; }
}
