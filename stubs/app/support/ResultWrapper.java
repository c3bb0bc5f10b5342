// Stand-in for the consent SDK's helper that wraps a banner response as its result (SDK not served).
package app.support;

import consent.ConsentResult;

public final class ResultWrapper {
    private ResultWrapper() {}

    public static ConsentResult of(Object response) {
        return new ConsentResult(response);
    }
}
