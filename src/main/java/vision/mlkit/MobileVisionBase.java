/*
 * Base for detectors that run work on a shared ResourceManager through the caller's Executor. The
 * constructor takes a reference on the manager and submits a no-op preload task whose failure is
 * only logged. process rejects work once the detector is closed or when an image is under 32
 * pixels on a side; otherwise it submits a TaskRunner that calls the manager's detect. close runs
 * once, clearing the callback holder and queueing a CloseRunnable on the manager's task queue.
 */
package vision.mlkit;

import app.error.ApiException;

import callback.CallbackHolder;

import com.google.android.gms.common.internal.Preconditions;

import app.consent.settings.DelegateHolder;

import image.InputImage;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import lifecycle.LifecycleEvent;
import lifecycle.LifecycleObserver;
import lifecycle.OnLifecycleEvent;

import logging.TagLogger;

import queue.TaskQueue;

import resource.ResourceManager;

import runnable.CloseRunnable;

import taskutil.Tasks;

import tasks.Task;
import tasks.TaskCompletionSource;

public abstract class MobileVisionBase implements Closeable, LifecycleObserver {
    public static final TagLogger LOG = new TagLogger("MobileVisionBase", "");
    public final CallbackHolder callbackHolder;
    public final Executor executor;
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final ResourceManager resources;

    public MobileVisionBase(ResourceManager resourceManager, Executor executor) {
        this.resources = resourceManager;
        this.callbackHolder = new CallbackHolder(17);
        this.executor = executor;
        ((AtomicInteger) this.resources.refCount).incrementAndGet();
        // The preload is submitted after the reference count was raised, and close later requires
        // that count to be above zero.
        this.resources.submit(executor, EmptyResultTask.INSTANCE, (DelegateHolder) this.callbackHolder.value).addOnFailureListener(ModelResourcePreloader.INSTANCE);
    }

    public final synchronized Task process(InputImage image) {
        if (this.closed.get()) {
            return Tasks.forException(new ApiException("This detector is already closed!", 14));
        }
        // Example: 32x32 is accepted, while 31x640 fails with code 3 without reaching the
        // executor.
        if (image.width >= 32 && image.height >= 32) {
            return this.resources.submit(this.executor, new TaskRunner(this, image), (DelegateHolder) this.callbackHolder.value);
        }
        return Tasks.forException(new ApiException("InputImage width and height should be at least 32!", 3));
    }

    @Override
    @OnLifecycleEvent(LifecycleEvent.ON_DESTROY)
    public synchronized void close() {
        // getAndSet lets only the first call proceed, so repeated or concurrent closes queue a
        // single close task.
        if (this.closed.getAndSet(true)) {
            return;
        }
        this.callbackHolder.clear();
        ResourceManager resources = this.resources;
        Executor executor = this.executor;
        Preconditions.checkState(((AtomicInteger) resources.refCount).get() > 0);
        // Nothing waits on this completion source, so close does not wait for the queued close
        // task.
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        ((TaskQueue) resources.taskQueue).enqueue(new CloseRunnable(resources, 11, taskCompletionSource), executor);
    }
}
