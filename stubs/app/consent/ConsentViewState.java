// Stands for the Usercentrics SDK's view state (the SDK is not served): the settings shown.
package app.consent;

import consentsettings.ConsentSettings;

public class ConsentViewState {
    public ConsentSettings settings = new ConsentSettings();
}
