package toggle;

/** A view part that can be enabled and shown or hidden. */
public interface VisibilityToggle {
    void setEnabled(boolean enabled);

    void setVisible(boolean visible);
}
