// Stands for Airship automation's execution-window time range (the release build's name AdvertiserPresenter): a daily window from startHour:startMinute to endHour:endMinute. Airship never takes off here.
package schedule;

public final class AdvertiserPresenter {
    public final int startHour;
    public final int startMinute;
    public final int endHour;
    public final int endMinute;

    public AdvertiserPresenter(int startHour, int startMinute, int endHour, int endMinute) {
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
    }
}
