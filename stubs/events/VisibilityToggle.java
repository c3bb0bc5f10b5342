// Stands for a view part that can be enabled and shown or hidden.
package events;

public interface VisibilityToggle {
    void setEnabled(boolean enabled);
    void setVisible(boolean visible);
}
