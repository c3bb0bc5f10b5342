// Stands for Google measurement's logger (R8 short name app.measurement.E_2; measurement is not served): h0 tells whether a log level is on.
package app.measurement;

import android.util.Log;

public class E_2 {
    public boolean h0(int level) {
        return Log.isLoggable("FA", level);
    }
}
