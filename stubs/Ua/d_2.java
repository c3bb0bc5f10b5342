// Stands for Airship's ActivityMonitor (R8 short name Ua.d_2; the SDK is not served): c(filter) the resumed activities the
// filter accepts. The SDK never takes off here, so it tracks no activity.
package Ua;

import android.app.Activity;

import java.util.Collections;
import java.util.List;

public class d_2 {
    public List<Activity> c(Aa.s_2 filter) {
        return Collections.emptyList();
    }
}
