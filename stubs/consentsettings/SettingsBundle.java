// Stands for the consent SDK's bundle of loaded settings (merged by the release build into consentsettings.SettingsBundle); the SDK is not served, so every part stays as given (null: no settings).
package consentsettings;

public final class SettingsBundle {
    public final Object settings;
    public final Object services;
    public final Object legalBasis;
    public final Object translations;
    public final Object tcfData;
    public final Object ccpaData;
    public final Object variant;
    public final Object location;
    public final Object extras;

    public SettingsBundle(Object settings, Object services, Object legalBasis, Object translations, Object tcfData,
                          Object ccpaData, Object variant, Object location, Object extras) {
        this.settings = settings;
        this.services = services;
        this.legalBasis = legalBasis;
        this.translations = translations;
        this.tcfData = tcfData;
        this.ccpaData = ccpaData;
        this.variant = variant;
        this.location = location;
        this.extras = extras;
    }
}
