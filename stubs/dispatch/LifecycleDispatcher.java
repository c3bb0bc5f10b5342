// Stands for viewpager2's FragmentEventDispatcher (the release build's name LifecycleDispatcher): registered fragment-transaction callbacks, and the post-events dispatch after a commit.
package dispatch;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LifecycleDispatcher {
    /** The registered callbacks; none are registered by the app. */
    public Object callbacks = new CopyOnWriteArrayList<>();

    /** Runs each post-event listener of one lifecycle change, in order. */
    public static void dispatchPost(List events) {
        for (Object event : events) {
            ((Runnable) event).run();
        }
    }
}
