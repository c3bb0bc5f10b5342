// Stands for the Usercentrics SDK's device storage (the SDK is not served): settings are kept in memory only, no TCF data is stored.
package keyvalue;

import com.usercentrics.sdk.services.deviceStorage.models.StorageTCF;

import java.util.List;

import consentsettings.ConsentSettings;

public class StorageCache implements StorageFactory {
    public ConsentSettings settings;
    public List services;
    private final StorageTCF tcf = new StorageTCF();

    public void saveSettings(ConsentSettings settings, List services) {
        this.settings = settings;
        this.services = services;
    }

    public StorageTCF getTcf() {
        return tcf;
    }
}
