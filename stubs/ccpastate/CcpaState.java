// Stands for the Usercentrics SDK's CCPA state (the SDK is not served): whether an IAB agreement exists; save keeps it in memory.
package ccpastate;

public class CcpaState {
    public Boolean iabAgreementExists;

    public void save() {
    }
}
