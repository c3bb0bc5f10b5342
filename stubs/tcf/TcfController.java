// Stands for the Usercentrics SDK's TC string model (the SDK is not served): the CMP and publisher fields set from the settings.
package tcf;

public class TcfController {
    public final TcfStore store;
    public TcfValue cmpId;
    public TcfValue cmpVersion;
    public boolean isServiceSpecific;
    public String publisherCountryCode;
    public boolean purposeOneTreatment;

    public TcfController(TcfStore store) {
        this.store = store;
    }

    public void setCmpId(TcfValue cmpId) {
        this.cmpId = cmpId;
    }

    public void setCmpVersion(TcfValue cmpVersion) {
        this.cmpVersion = cmpVersion;
    }

    public void setPublisherCountryCode(String publisherCountryCode) {
        this.publisherCountryCode = publisherCountryCode;
    }
}
