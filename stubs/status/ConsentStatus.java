// Stands for the consent SDK's consent status (merged by the release build into status.ConsentStatus); the SDK is not served, so nothing moves past NONE.
package status;

public enum ConsentStatus {
    NONE
}
