// Stands for the Airship in-app SDK's audience tracker (the push SDK is not served): keeps the trackers given, nothing is evaluated.
package audience;

import java.util.ArrayList;
import java.util.List;

public class AudienceRepository {
    public final List<Object> trackers = new ArrayList<>();

    public void track(Object tracker) {
        trackers.add(tracker);
    }
}
