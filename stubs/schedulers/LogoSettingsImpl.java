// Stands for RxJava 3's SchedulerPoolFactory pool registry (the release build's name LogoSettingsImpl): pools maps each scheduled executor that the schedulers created to itself, for the periodic purge.
package schedulers;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class LogoSettingsImpl {
    public static final Map<ScheduledThreadPoolExecutor, Object> pools = new ConcurrentHashMap<>();

    private LogoSettingsImpl() {
    }
}
