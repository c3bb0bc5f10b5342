// Stands for the Usercentrics SDK's TCF initialisation callback (the SDK is not served): what to do once the vendor list is loaded.
package tcfcallback;

public final class ConsentCallback {
    public final Object service;
    public final Object onError;
    public final Object settings;
    public final Object storedTcf;
    public final Object next;
    public final int kind;

    public ConsentCallback(Object service, Object onError, Object settings, Object storedTcf, Object next, int kind) {
        this.service = service;
        this.onError = onError;
        this.settings = settings;
        this.storedTcf = storedTcf;
        this.next = next;
        this.kind = kind;
    }
}
