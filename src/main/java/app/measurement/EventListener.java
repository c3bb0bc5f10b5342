/*
 * Callback that takes the origin, name and parameters of one event.
 */
package app.measurement;

import android.os.Bundle;

public interface EventListener {
    void handleEvent(String origin, String name, Bundle params);
}
