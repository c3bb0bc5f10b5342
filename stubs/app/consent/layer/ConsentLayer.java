// Stands for the Usercentrics SDK's settings version holder (the SDK is not served).
package app.consent.layer;

public class ConsentLayer {
    public String version = "";
}
