/*
 * Runs one of several unrelated jobs, picked by a type number fixed at construction, with the
 * job's input in payload, which call() casts to match that type. The View constructor sets type 2,
 * the no-argument one sets 10, and the ServiceHolder one sets 11. Type 11, like any number above
 * 10, falls to the default branch. The general constructor must pair a type with a matching
 * payload, or the cast in call() throws a ClassCastException. apply returns the payload the same
 * way case 0 does.
 */
package app.util;

import functions.ResponseMapper;

import results.ResultFactory;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Binder;
import android.util.Base64;
import android.view.View;

import com.google.android.gms.internal.measurement.l2_2;
import com.google.android.gms.measurement.internal.zzbf;
import com.urbanairship.UAirship;

import app.measurement.MeasurementApp;
import measurement.MeasurementBundle;
import measurement.MeasurementChecks;
import measurement.MeasurementWorker;
import app.measurement.ServiceHolder;

import app.modules.ModuleInitializer;

import detection.DetectionModule;

import background.BackgroundTask;

import cache.DiskCache;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.NoSuchElementException;
import java.util.concurrent.Callable;

import loaders.LoaderModule;

import tracking.TrackingModule;

import kotlin.jvm.internal.Intrinsics;

public final class CallableTask implements Callable, ResponseMapper {
    public final int type;
    public Object payload;

    public CallableTask() {
        this.type = 10;
    }

    @Override
    public final Object apply(Object obj) {
        return (NoSuchElementException) this.payload;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.type) {
            case 0:
                return (NoSuchElementException) this.payload;
            case 1:
                ((Runnable) this.payload).run();
                return null;
            case 2:
                // Holding the view weakly keeps the task from keeping it alive. A collected view
                // or one with a zero width or height gives an empty string.
                View view = (View) ((WeakReference) this.payload).get();
                if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
                    return "";
                }
                // RGB_565 uses two bytes per pixel, so a 100 by 200 view needs a 40,000-byte
                // bitmap before it is compressed to a JPEG at quality 10.
                Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
                view.draw(new Canvas(createBitmap));
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                createBitmap.compress(Bitmap.CompressFormat.JPEG, 10, byteArrayOutputStream);
                String encodeToString = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 2);
                Intrinsics.checkNotNullExpressionValue(encodeToString, "encodeToString(outputStream.toByteArray(), Base64.NO_WRAP)");
                return encodeToString;
            case 3:
                BackgroundTask backgroundTask = (BackgroundTask) this.payload;
                // invoked is marked before the work starts. Priority 10 is the platform's
                // background thread priority.
                backgroundTask.invoked.set(true);
                try {
                    android.os.Process.setThreadPriority(10);
                    backgroundTask.doInBackground();
                    Binder.flushPendingCommands();
                } catch (Throwable th) {
                    try {
                        backgroundTask.cancelled.set(true);
                        throw th;
                    } finally {
                        backgroundTask.postResult(null);
                    }
                }
                backgroundTask.postResult(null);
                return null;
            case 4:
                return UAirship.i().h((Class) this.payload);
            case 5:
                ModuleInitializer moduleInitializer = (ModuleInitializer) this.payload;
                moduleInitializer.getClass();
                return ResultFactory.instance.create(moduleInitializer.moduleName);
            case 6:
                DiskCache diskCache = (DiskCache) this.payload;
                // Works under the cache's lock, and only while its writer is open. After a rebuild
                // the operation counter goes back to 0.
                synchronized (diskCache) {
                    if (diskCache.writer != null) {
                        diskCache.trim();
                        if (diskCache.needsRebuild()) {
                            diskCache.rebuild();
                            diskCache.opCount = 0;
                        }
                    }
                }
                return null;
            case 7:
                DetectionModule detectionModule = (DetectionModule) this.payload;
                detectionModule.getClass();
                return ResultFactory.instance.create(detectionModule.moduleName);
            case 8:
                LoaderModule loaderModule = (LoaderModule) this.payload;
                loaderModule.getClass();
                return ResultFactory.instance.create(loaderModule.moduleName);
            case 9:
                TrackingModule trackingModule = (TrackingModule) this.payload;
                trackingModule.getClass();
                return ResultFactory.instance.create(trackingModule.moduleName);
            case 10:
                return new l2_2(((MeasurementBundle) this.payload).data);
            // Reached by type 11 and by any other number not listed. It first makes sure the
            // service and its worker are initialized and that this is the worker thread, then
            // always throws IllegalStateException.
            default:
                ServiceHolder serviceHolder = (ServiceHolder) this.payload;
                serviceHolder.service.ensureInitialized();
                MeasurementWorker worker = serviceHolder.service.worker;
                MeasurementChecks.checkInitialized(worker);
                worker.checkOnWorkerThread();
                ((MeasurementApp) worker.app).getClass();
                throw new IllegalStateException("Unexpected call on client side");
        }
    }

    public CallableTask(int i, Object obj) {
        this.type = i;
        this.payload = obj;
    }

    /**
     * Only the ServiceHolder is kept; type 11 routes call() to the default branch.
     */
    public CallableTask(ServiceHolder serviceHolder, zzbf parcel, String str) {
        this.type = 11;
        this.payload = serviceHolder;
    }

    public CallableTask(View view) {
        this.type = 2;
        this.payload = new WeakReference<>(view);
    }
}
