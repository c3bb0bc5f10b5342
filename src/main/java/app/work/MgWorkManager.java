package app.work;

import android.content.Context;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.velvalix.app.schedule.job.ShoppingListCheckAndNotifyWorker;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

import java.util.concurrent.TimeUnit;

import work.WorkConfigProvider;

/**
 * Schedules the daily shopping list check (ShoppingListCheckAndNotifyWorker) as one unique piece
 * of work, next at 9:00 plus up to 90 minutes: today before 9:00, else tomorrow.
 */
public final class MgWorkManager {
    static final String SHOPPING_LIST_WORK = "shopping_list_check_and_notify_work";
    private static MgWorkManager instance;
    private final Context context;

    public MgWorkManager(Context context) {
        this.context = context;
    }

    /** The manager the application registered at its start, or null before that. */
    public static MgWorkManager getInstance() {
        return instance;
    }

    public static void register(MgWorkManager manager) {
        instance = manager;
    }

    /** Drops the work scheduled in an earlier run; the shopping lists schedule it again. */
    public void reset() {
        cancelWork();
    }

    public void cancelWork() {
        workManager().cancelUniqueWork(SHOPPING_LIST_WORK);
    }

    public void cancelScheduledWork() {
        cancelWork();
    }

    public static void scheduleWork(MgWorkManager manager) {
        long now = LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        LocalDateTime next = LocalDateTime.now().withHour(9).withMinute(0).withSecond(0).withNano(0)
                .plusDays(LocalDateTime.now().getHour() < 9 ? 0L : 1L)
                .plusMinutes(Math.round(Math.random() * 90));
        long delay = next.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() - now;
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ShoppingListCheckAndNotifyWorker.class)
                .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                .build();
        manager.workManager().enqueueUniqueWork(SHOPPING_LIST_WORK, ExistingWorkPolicy.REPLACE, request);
    }

    /** Queues the next check after a run. */
    public static void reschedule(MgWorkManager manager) {
        scheduleWork(manager);
    }

    /**
     * WorkManager, initialised on first use from the application's configuration when nothing
     * initialised it before.
     */
    private WorkManager workManager() {
        try {
            return WorkManager.getInstance(context);
        } catch (IllegalStateException notInitialized) {
            Context app = context.getApplicationContext();
            if (!(app instanceof WorkConfigProvider)) {
                throw notInitialized;
            }
            WorkManager.initialize(app, ((WorkConfigProvider) app).getWorkManagerConfiguration().configuration);
            return WorkManager.getInstance(context);
        }
    }
}
