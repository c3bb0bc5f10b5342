// Stands for Airship automation's execution-window slot finder (the release build's name SlotFinder): the window of a daily time range on the day dayOffset days from date. Airship never takes off here.
package dates;

import app.tasks3.ComponentHolder;

import java.util.Calendar;
import java.util.Date;

import schedule.AdvertiserPresenter;
import schedule.LogoSettingsImpl;

public final class SlotFinder {
    private SlotFinder() {}

    /** A range whose end is not after its start runs over midnight into the next day. */
    public static LogoSettingsImpl slotForDay(ComponentHolder calendar, Date date, AdvertiserPresenter range, int dayOffset) {
        Date day = calendar.addDays(dayOffset, date).getTime();
        Calendar start = calendar.setTimeOfDay(day, range.startHour, range.startMinute);
        Calendar end = calendar.setTimeOfDay(day, range.endHour, range.endMinute);
        if (!end.after(start)) {
            end.add(Calendar.DAY_OF_YEAR, 1);
        }
        return new LogoSettingsImpl(start.getTime(), end.getTime());
    }
}
