// Stands for Lottie's LottieTask (the release build's name ResultTask): its result once set, and the listeners for success and failure.
package app.async;

import java.util.LinkedHashSet;

public class ResultTask {
    public volatile TaskResult result;
    public final LinkedHashSet successListeners = new LinkedHashSet();
    public final LinkedHashSet failureListeners = new LinkedHashSet();
}
