// Stands for Airship automation's execution-window calendar helpers (the release build's name CalendarUtils): copies of a zone's calendar set to a date, and the next date with a given day (and month). Airship never takes off here.
package dates;

import java.util.Calendar;
import java.util.Date;

public final class CalendarUtils {
    private CalendarUtils() {}

    public static Calendar copyOf(Calendar template, Date date) {
        Calendar calendar = (Calendar) template.clone();
        calendar.setTime(date);
        return calendar;
    }

    public static Calendar toCalendar(Calendar template, Date date) {
        return copyOf(template, date);
    }

    /**
     * The first date not before date that falls on the given day of the month (in the given
     * zero-based month when month is not null), searched over this month and the next twelve;
     * null when there is none.
     */
    public static Calendar findOccurrence(int day, Integer month, Calendar calendar, Date date) {
        Calendar cursor = copyOf(calendar, date);
        for (int i = 0; i <= 12; i++) {
            if ((month == null || cursor.get(Calendar.MONTH) == month) && day <= cursor.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                Calendar candidate = (Calendar) cursor.clone();
                candidate.set(Calendar.DAY_OF_MONTH, day);
                if (!candidate.getTime().before(date)) {
                    return candidate;
                }
            }
            cursor.set(Calendar.DAY_OF_MONTH, 1);
            cursor.add(Calendar.MONTH, 1);
        }
        return null;
    }
}
