// Stands for material's UtcDates (R8 short name com.google.android.material.datepicker.t_2): d is
// getUtcCalendarOf, a UTC calendar at the given calendar's instant, or cleared (the epoch) for null.
package com.google.android.material.datepicker;

import java.util.Calendar;
import java.util.TimeZone;

public final class t_2 {
    private t_2() {}

    public static Calendar d(Calendar raw) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        if (raw == null) {
            utc.clear();
        } else {
            utc.setTimeInMillis(raw.getTimeInMillis());
        }
        return utc;
    }
}
