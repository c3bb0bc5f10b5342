// Stand-in for the consent SDK's result handed to the banner's caller (SDK not served): wraps one response.
package consent;

public final class ConsentResult {
    public final Object response;

    public ConsentResult(Object response) {
        this.response = response;
    }
}
