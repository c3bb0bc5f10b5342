// Stands for the Usercentrics SDK's fetched settings with their services (the SDK is not served; nothing is fetched).
package servicesettings;

import java.util.ArrayList;

import consentsettings.ConsentSettings;

public class ServiceSettings {
    public ArrayList services = new ArrayList();
    public ConsentSettings settings = new ConsentSettings();
}
