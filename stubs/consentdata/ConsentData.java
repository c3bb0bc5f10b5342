// Stands for the Usercentrics SDK's consent payload to save (the SDK is not served; nothing is sent): settings id, settings version and the payload.
package consentdata;

public final class ConsentData {
    public final String settingsId;
    public final Object version;
    public final Object payload;

    public ConsentData(String settingsId, Object version, Object payload) {
        this.settingsId = settingsId;
        this.version = version;
        this.payload = payload;
    }
}
