// Stands for the Usercentrics SDK's consent payload (the SDK is not served).
package consentsettings;

public class ConsentPayload {
}
