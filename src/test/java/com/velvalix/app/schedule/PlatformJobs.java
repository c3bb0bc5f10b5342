package com.velvalix.app.schedule;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Looper;

import com.evernote.android.job.JobApi;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.v14.PlatformAlarmServiceExact;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.TimeZone;

/**
 * The platform's part for the app's jobs: a job that the app scheduled (an exact one through the
 * alarm manager, a windowed one through the job scheduler) is started the way the system starts
 * it, and the test waits until the job manager has its result.
 */
public final class PlatformJobs {
    private PlatformJobs() {
    }

    /**
     * The job library (its manager, and each API's proxy) and WorkManager keep their instance in static fields, which outlive an
     * earlier test's application: cleared (before the application is made, with a lazy
     * application), this test's start makes its own, as a fresh process would. An earlier test's timers on RxJava's
     * schedulers (a screen left open that polls every few seconds) end with its process too: left running, they post
     * on the shared event bus into this test's application (a sign-out there clears the favourites' cached flights).
     */
    public static void newProcess() throws Exception {
        io.reactivex.rxjava3.schedulers.Schedulers.shutdown();
        io.reactivex.rxjava3.schedulers.Schedulers.start();
        Field jobManager = JobManager.class.getDeclaredField("instance");
        jobManager.setAccessible(true);
        jobManager.set(null, null);
        for (JobApi api : JobApi.values()) api.invalidateCachedProxy();
        for (String name : new String[] {"sDefaultInstance", "sDelegatedInstance"}) {
            Field workManager = Class.forName("androidx.work.impl.WorkManagerImpl").getDeclaredField(name);
            workManager.setAccessible(true);
            workManager.set(null, null);
        }
    }

    /** Sets the default zone so that the local time of day is now hh:mm (the jobs run in a morning window). */
    public static TimeZone localTimeIs(int hour, int minute) {
        TimeZone before = TimeZone.getDefault();
        long nowMinutes = System.currentTimeMillis() / 60000 % (24 * 60);
        long offset = ((hour * 60 + minute - nowMinutes) % (24 * 60) + 24 * 60) % (24 * 60);
        if (offset > 12 * 60) offset -= 24 * 60;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60)));
        return before;
    }

    /** Runs the one scheduled request of this tag; returns its job id. */
    public static int run(String tag) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JobRequest request = JobManager.instance().getAllJobRequestsForTag(tag).iterator().next();
        int id = request.getJobId();
        if (request.isExact()) {
            ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
            ShadowAlarmManager.ScheduledAlarm alarm = null;
            for (int i = 0; i < 100 && alarm == null; i++) {
                for (ShadowAlarmManager.ScheduledAlarm scheduled : alarms.getScheduledAlarms()) {
                    Intent target = scheduled.operation == null ? null : shadowOf(scheduled.operation).getSavedIntent();
                    if (target != null && target.getComponent() != null
                            && target.getComponent().getClassName().startsWith("com.evernote.android.job.")) alarm = scheduled;
                }
                if (alarm == null) Thread.sleep(50);
            }
            // The alarm goes off: its pending intent is sent.
            alarm.operation.send();
            shadowOf(Looper.getMainLooper()).idle();
            Intent started;
            while ((started = shadowOf(app).getNextStartedService()) != null
                    && !PlatformAlarmServiceExact.class.getName().equals(started.getComponent().getClassName())) {
            }
            Robolectric.buildService(PlatformAlarmServiceExact.class, started).create().startCommand(0, 1);
        } else {
            // The job library hands a windowed job to WorkManager, which gives it to the platform's
            // job scheduler: the system then starts that JobInfo's service.
            JobInfo info = null;
            for (int i = 0; i < 200 && info == null; i++) {
                for (JobInfo pending : app.getSystemService(JobScheduler.class).getAllPendingJobs()) {
                    if (!pending.getService().getClassName().equals("com.evernote.android.job.JobRescheduleService")) info = pending;
                }
                Thread.sleep(50);
            }
            @SuppressWarnings("unchecked")
            Class<? extends JobService> serviceClass = (Class<? extends JobService>) Class.forName(info.getService().getClassName());
            JobService service = Robolectric.buildService(serviceClass).create().get();
            service.onBind(new Intent());
            service.onStartJob(parameters(info));
        }
        for (int i = 0; i < 600 && JobManager.instance().getAllJobResults().get(id) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return id;
    }

    /** The parameters the system hands the job service: this job's id and extras, nothing else. */
    private static JobParameters parameters(JobInfo info) throws Exception {
        Constructor<?> constructor = JobParameters.class.getConstructors()[0];
        for (Constructor<?> c : JobParameters.class.getConstructors()) {
            if (c.getParameterCount() > constructor.getParameterCount()) constructor = c;
        }
        Class<?>[] types = constructor.getParameterTypes();
        Object[] args = new Object[types.length];
        boolean idSet = false;
        for (int i = 0; i < types.length; i++) {
            if (types[i] == int.class) {
                args[i] = idSet ? 0 : info.getId();
                idSet = true;
            } else if (types[i] == boolean.class) {
                args[i] = false;
            } else if (types[i] == android.os.PersistableBundle.class) {
                args[i] = info.getExtras();
            } else if (types[i] == android.os.Bundle.class) {
                args[i] = info.getTransientExtras();
            }
        }
        return (JobParameters) constructor.newInstance(args);
    }
}
