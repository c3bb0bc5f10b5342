/*
 * Runs a call repeatedly until it succeeds, its retries run out or it fails in a way that is not
 * retried, then reports the outcome to a callback. f and n share one loop: clamp the retry count,
 * sleep longer before each repeat, call client.initialize(), invoke the call, and return early
 * once the callback's check is true. Which exceptions are retried depends on retryOnTimeout, and
 * the last one caught is what the callback finally receives.
 */
package com.velvalix.app.api;

import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

import kotlin.jvm.internal.Intrinsics;

public final class RetryingCallback implements xe.u_2, xe.d_2 {
    /**
     * Extra attempts after the first; values above 6 are cut to 6 and negatives to 0, so each run
     * makes between 1 and 7 calls.
     */
    public final int maxRetries;
    public final APIClient client;
    public final kotlin.jvm.functions.Function0 call;
    /**
     * When true, every Exception is retried; when false, only SocketTimeoutException and other
     * InterruptedIOException failures are retried, and anything else is reported at once.
     */
    public final boolean retryOnTimeout;

    /**
     * i is the retry count and errorListener the call to repeat; the call is invoked once per
     * attempt, so it must tolerate being run more than once.
     */
    public RetryingCallback(int i, APIClient aPIClient, kotlin.jvm.functions.Function0 errorListener, boolean z, int i2) {
        this.maxRetries = i;
        this.client = aPIClient;
        this.call = errorListener;
        this.retryOnTimeout = z;
    }

    // Retries at most six times, waiting 300 ms longer before each further attempt
    @Override
    public void f(Le.a_2 resultCallback) {
        Throwable th;
        APIClient aPIClient = this.client;
        Intrinsics.checkNotNullParameter(aPIClient, "this$0");
        kotlin.jvm.functions.Function0 errorListener = (kotlin.jvm.functions.Function0) this.call;
        int iRange = this.maxRetries;
        if (iRange > 6) {
            iRange = 6;
        }
        int i2 = 0;
        if (iRange < 0) {
            iRange = 0;
        }
        if (iRange >= 0) {
            while (true) {
                try {
                    // Checked both before and after the sleep, so a callback disposed during the
                    // wait returns without making the call or reporting anything.
                    if (resultCallback.isDisposed()) {
                        return;
                    }
                    if (i2 > 0) {
                        logs.LogWriter logWriter = app.logging.LoggerHolder.writer;
                        // With maxRetries 3 the waits are 0, 300, 600 and 900 ms across four
                        // calls, about 1.8 s in total.
                        long j = i2 * 300L;
                        Object[] objArr = {Integer.valueOf(i2), Long.valueOf(j)};
                        logWriter.getClass();
                        logs.LogWriter.logPrimary(objArr);
                        // An interrupt here throws InterruptedException, which is not an
                        // InterruptedIOException, so it is retried only when retryOnTimeout is
                        // true.
                        Thread.sleep(j);
                    }
                    if (resultCallback.isDisposed()) {
                        return;
                    }
                    aPIClient.initialize();
                    Object objInvoke = errorListener.invoke();
                    // A null result from the call throws here and is caught below, counting as a
                    // failed attempt.
                    Intrinsics.checkNotNull(objInvoke);
                    resultCallback.onSuccess(objInvoke);
                    return;
                } catch (Exception e) {
                    th = e;
                    logs.LogWriter logWriter2 = app.logging.LoggerHolder.writer;
                    Object[] objArr2 = {th.toString()};
                    logWriter2.getClass();
                    logs.LogWriter.logTrace(objArr2);
                    if (!this.retryOnTimeout && !(th instanceof SocketTimeoutException) && !(th instanceof InterruptedIOException)) {
                        logs.LogWriter.logTrace(th.toString());
                        resultCallback.onError(th);
                        return;
                    }
                    // Keeps retrying until i2 reaches the clamped count; the final failure breaks
                    // out and is passed to onError below.
                    if (i2 != iRange) {
                        i2++;
                        continue;
                    }
                    break;
                }
            }
        } else {
            th = null;
        }
        resultCallback.onError(th == null ? new Throwable("Unknown error") : th);
    }

    /**
     * Runs the same loop as f for a call whose value is discarded, polling authCallback.d() where
     * f checks isDisposed, calling b() after a successful invoke and e(th) on failure.
     */
    @Override
    public void n(He.a_2 authCallback) {
        Throwable th;
        APIClient aPIClient = this.client;
        Intrinsics.checkNotNullParameter(aPIClient, "this$0");
        kotlin.jvm.functions.Function0 errorListener = (kotlin.jvm.functions.Function0) this.call;
        int iRange = this.maxRetries;
        if (iRange > 6) {
            iRange = 6;
        }
        int i2 = 0;
        if (iRange < 0) {
            iRange = 0;
        }
        if (iRange >= 0) {
            while (true) {
                try {
                    if (authCallback.d()) {
                        return;
                    }
                    if (i2 > 0) {
                        logs.LogWriter logWriter = app.logging.LoggerHolder.writer;
                        long j = i2 * 300L;
                        Object[] objArr = {Integer.valueOf(i2), Long.valueOf(j)};
                        logWriter.getClass();
                        logs.LogWriter.logPrimary(objArr);
                        Thread.sleep(j);
                    }
                    if (authCallback.d()) {
                        return;
                    }
                    aPIClient.initialize();
                    errorListener.invoke();
                    authCallback.b();
                    return;
                } catch (Exception e) {
                    th = e;
                    logs.LogWriter logWriter2 = app.logging.LoggerHolder.writer;
                    Object[] objArr2 = {th.toString()};
                    logWriter2.getClass();
                    logs.LogWriter.logTrace(objArr2);
                    if (!this.retryOnTimeout && !(th instanceof SocketTimeoutException) && !(th instanceof InterruptedIOException)) {
                        logs.LogWriter.logTrace(th.toString());
                        authCallback.e(th);
                        return;
                    }
                    if (i2 != iRange) {
                        i2++;
                        continue;
                    }
                    break;
                }
            }
        } else {
            th = null;
        }
        authCallback.e(th == null ? new Throwable("Unknown error") : th);
    }
}
