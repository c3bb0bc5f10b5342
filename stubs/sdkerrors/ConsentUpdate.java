// Stands for the consent SDK's error wrapper handed to callbacks (the SDK is not served).
package sdkerrors;

public class ConsentUpdate {
    public final SdkException error;

    public ConsentUpdate(SdkException error) {
        this.error = error;
    }
}
