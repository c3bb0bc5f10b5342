package consent;

/**
 * Run when the consent settings dialog is dismissed.
 */
public interface ConsentSettingsAction {
    void invoke();
}
