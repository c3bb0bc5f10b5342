// Stands for the consent SDK's settings holder (the SDK is not served): no settings are ever loaded.
package settingsholder;

import consentsettings.ConsentSettings;

public class SettingsHolder {
    public ConsentSettings consentSettings;
}
