// Stands for Crashlytics' SettingsProvider (not served).
package settings;

public class SettingsProvider {
}
