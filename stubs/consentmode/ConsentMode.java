// Stands for the Usercentrics SDK's TCF scope (the SDK is not served).
package consentmode;

public enum ConsentMode {
    GLOBAL,
    SERVICE
}
