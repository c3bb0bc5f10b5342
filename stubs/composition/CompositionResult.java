// Stands for Lottie's LottieResult (the release build's name CompositionResult), over the real one: value is the composition, or null with exception set.
package composition;

import com.airbnb.lottie.LottieResult;

public final class CompositionResult {
    public final Object value;
    public final Throwable exception;

    public CompositionResult(LottieResult<?> result) {
        this.value = result.getValue();
        this.exception = result.getException();
    }
}
