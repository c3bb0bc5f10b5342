// Stands for the consent SDK's initialization status (the SDK is not served): code 0 still initializing, 1 ready.
package status;

public class InitStatus {
    public int code;
}
