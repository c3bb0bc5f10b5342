/*
 * Runs one of three screen or event actions, and what first, second, third and target hold depends
 * on kind. Kind 0 updates the engine's current screen, 1 passes the values to an EventSink, and
 * any other value logs a screen view through a ScreenTracker.
 */
package app.measurement;

import android.os.Bundle;

public final class MultiTask implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final long timestamp;
    public final Object target;
    public final int kind;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0 : {
            final String screenName = (String)this.second;
            final ServiceHolder holder = (ServiceHolder)this.target;
            final String name = (String)this.first;
            // With a null name, the screen name changes and screenInfo is cleared only if no
            // screen name is set or it equals the new one. Example: current "Home" with new "Home"
            // clears screenInfo, while current "Cart" with new "Home" changes nothing.
            if (name == null) {
                final MeasurementEngine app = holder.app;
                final TaskRunner task = app.getTaskRunner();
                task.assertRunning();
                final String current = app.screenName;
                if (current == null || current.equals(screenName)) {
                    app.screenName = screenName;
                    app.screenInfo = null;
                }
            }
            else {
                // A non-null name always replaces both screenName and screenInfo, with a
                // ScreenInfo built from third, timestamp and name.
                final ScreenInfo info = new ScreenInfo((String)this.third, this.timestamp, name);
                final MeasurementEngine app2 = holder.app;
                final TaskRunner task2 = app2.getTaskRunner();
                task2.assertRunning();
                final String current2 = app2.screenName;
                if (current2 != null) {
                    current2.equals(screenName);
                }
                app2.screenName = screenName;
                app2.screenInfo = info;
            }
            break;
            }
            default : {
            final Bundle bundle = (Bundle)this.first;
            // These keys are removed from the passed bundle itself before params are built.
            bundle.remove("screen_name");
            bundle.remove("screen_class");
            final ScreenTracker tracker = (ScreenTracker)this.target;
            final Bundle params = tracker.getEventHelper().buildParams("screen_view", bundle, null, false);
            tracker.logScreenView((ScreenInfo)this.second, (ScreenInfo)this.third, this.timestamp, true, params);
            break;
            }
            case 1: {
            final Object value = this.third;
            final long time = this.timestamp;
            final EventSink sink = (EventSink)this.target;
            final String name = (String)this.first;
            final String name2 = (String)this.second;
            // The arguments reach emitEvent in the order timestamp, third, first, second.
            sink.emitEvent(time, value, name, name2);
        }
    }
    }

    public MultiTask(final Object target, final Object first, final Object second, final Object third, final long timestamp, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.timestamp = timestamp;
        this.target = target;
    }
}
