package app.automation;

/** A control that can be asked to bring its shown state up to date. */
public interface AutomationControl {
    void requestUpdate();
}
