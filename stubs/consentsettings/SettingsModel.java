// Stands for the consent SDK's settings model that its UI handler hands out (merged by the release build into consentsettings.SettingsModel); the SDK is not served, so no handler has one.
package consentsettings;

public final class SettingsModel {
}
