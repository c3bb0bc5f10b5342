/*
 * Adapts one stored object, kept in delegate, to many callback and factory interfaces, with kind
 * recording which use a holder was built for. Some constructors build the delegate themselves: an
 * HTTP configuration with interceptors and a built client, a dialog with two click listeners, or a
 * default chosen by kind in createDelegate. The others take the delegate as given. Each interface
 * method casts delegate to the type it needs, so it must only be called on a holder whose delegate
 * has that type, or the cast throws ClassCastException. accept and apply pick their path by kind,
 * and the static methods write debug-log lines, some once per holder in HolderRegistry.
 */
package app.cache.delegate;

import actions.ActionDefaults;
import app.callbacks.DialogAction;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import banner.BannerLayout;

import binder.BinderProxy;

import binding.BindingHolder;

import callbacks.ResultCallback;

import app.ui.helpers.ClickHandler;

import clients.ServiceClient;

import collections.ListUtils;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.o_2;
import com.velvalix.app.ui.MainActivity;
import com.velvalix.app.ui.ShoppingListItemHeaderPartView;
import com.usercentrics.sdk.ui.components.UCImageView;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import completer.CompleterResolver;

import composition.CompositionFactory;
import composition.CompositionResult;

import config.HttpSetup;

import consent.ConsentResult;
import consent.ConsentSettings;

import core.VoidResult;

import crash.ReportController;

import app.ui.list.AlertDialog;
import app.ui.list.AlertDialogBuilder;

import dispatch.DispatchGuard;
import dispatch.Dispatcher;
import dispatch.DispatcherProvider;
import dispatch.Dispatchers;

import com.google.android.gms.common.api.ApiException;

import fetch.CacheConfig;

import flow.SafeFlowCollector;

import kotlin.jvm.functions.Function1;

import functions.ResponseMapper;
import functions.TriFunction;

import app.ui.listeners.ViewClickHandler;

import helpers.NullChecks;

import okhttp3.OkHttpClient;
import http.HttpClientBuilder;
import okhttp3.Protocol;

import insets.FlightLongClickHandler;
import insets.InsetsChecks;
import insets.InsetsUtils;
import androidx.core.view.WindowInsetsCompat;

import interceptors.IndexedInterceptor;
import interceptors.ModeInterceptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipInputStream;

import kotlinsupport.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import layouts.HeaderLayout;

import lazy.LazyFactory;

import listing.IndustryListTypeToken;

import loading.LoadCallback;

import logging.DebugLog;

import moduleinstall.ModuleInstallCallback;
import moduleinstall.ModuleInstallClient;
import moduleinstall.ModuleInstallService;

import objects.ObjectUtils;

import operators.ZipOperator;

import parcels.ParcelUtils;

import pool.HttpConnectionPool;

import progress.StateController;

import queue.PendingTarget;

import receipts.CashbackReceiptBinding;

import registry.HolderRegistry;

import remote.RemoteCall;

import reports.ReportTask;

import requests.HttpRequest;

import results.ResultSink;

import session.ConsentSession;
import session.SessionState;

import setup.ClientInit;

import filter.FilterState;

import startup.StartupCheck;

import statuscall.StatusResultHolder;

import app.holder.AppTrackingEvents;
import app.holder.MultiTaskHelper;

import targets.TargetQueue;

import taskutil.TaskFactory;

import tasks.TaskCompleteListener;
import tasks.TaskContinuation;
import tasks.TaskSource;
import tasks.TaskState;

import telemetry.TelemetryClient;
import telemetry.TelemetryService;

import tokens.AdvertiserFlightCollectionTypeToken;

import widgets.CompatLayout;
import widgets.StateListener;

/**
 * No method checks that kind and delegate agree before casting, so callers must pair them the way
 * the constructors here do.
 */
public final class DelegatingHolder implements FlightLongClickHandler, DispatcherProvider, ResponseMapper, CompleterResolver, ResultCallback, TaskContinuation, RemoteCall, IndustryListTypeToken, AdvertiserFlightCollectionTypeToken, LoadCallback, ObjectConstructor, TaskCompleteListener, StateListener {
    /**
     * Only accept and apply branch on this value. The constructors set 0, 4, 18 or 23 themselves,
     * and the rest take it from the caller.
     */
    public int kind;
    /**
     * Final, so a holder keeps one delegate for its whole life; its runtime type decides which
     * interface methods can be called without a ClassCastException.
     */
    public final Object delegate;

    /**
     * Kind 23, the same kind createDelegate uses for this configuration. The interceptor list goes
     * into field a of the a_2 object, and the client built at the end goes into its field c.
     */
    public DelegatingHolder(HttpSetup setup) {
        this.kind = 23;
        com.huawei.location.lite.common.http.a_2 httpConfig = new com.huawei.location.lite.common.http.a_2();
        // All three flags are read up front, but the two extra flags only matter when
        // interceptorsEnabled is true.
        boolean interceptorsEnabled = setup.interceptorsEnabled;
        boolean extraInterceptorEnabled = setup.extraInterceptorEnabled;
        boolean indexedInterceptorEnabled = setup.indexedInterceptorEnabled;
        // A non-null setup.interceptors is stored as the same list object, so the interceptors
        // appended below also show up in setup's list. Only null gets a new list of capacity 8.
        if ((httpConfig.a = (ArrayList) setup.interceptors) == null) {
            httpConfig.a = new ArrayList<>(8);
        }
        this.delegate = httpConfig;
        // Additions run in a fixed order: ModeInterceptor(2), then the IndexedInterceptor at index
        // 0, then ModeInterceptor(0). With all flags true, three entries are appended in that
        // order; with interceptorsEnabled false, none are added whatever the other flags say.
        if (interceptorsEnabled) {
            ArrayList interceptors = httpConfig.a;
            interceptors.add(new ModeInterceptor(2));
            if (indexedInterceptorEnabled) {
                IndexedInterceptor indexedInterceptor = new IndexedInterceptor();
                indexedInterceptor.index = 0;
                interceptors.add(indexedInterceptor);
            }
            if (extraInterceptorEnabled) {
                interceptors.add(new ModeInterceptor(0));
            }
        }
        ClientInit.ensureInitialized();
        HttpClientBuilder builder = new HttpClientBuilder();
        // The pool comes from a static field of a_2, so every configuration built here shares one
        // pool.
        HttpConnectionPool connectionPool = com.huawei.location.lite.common.http.a_2.d;
        Intrinsics.checkNotNullParameter(connectionPool, "connectionPool");
        builder.connectionPool = connectionPool;
        // The built client does not retry on connection failure.
        builder.retryOnConnectionFailure = false;
        // The fixed pair is HTTP/2 then HTTP/1.1, and every check below passes for it: it contains
        // http/1.1 and has no h2_prior_knowledge, http/1.0 or null.
        Protocol[] protocols = new Protocol[2];
        protocols[0] = Protocol.HTTP_2;
        Protocol http11 = protocols[1] = Protocol.HTTP_1_1;
        List protocolList = Collections.unmodifiableList(Arrays.asList(protocols));
        Intrinsics.checkNotNullParameter(protocolList, "protocols");
        ArrayList protocolsCopy = ListUtils.toMutableList((Collection) protocolList);
        Protocol priorKnowledge = Protocol.H2_PRIOR_KNOWLEDGE;
        if (!protocolsCopy.contains(priorKnowledge) && !protocolsCopy.contains(http11)) {
            String message = Intrinsics.stringPlus("protocols must contain h2_prior_knowledge or http/1.1: ", protocolsCopy);
            throw new IllegalArgumentException(message.toString());
        }
        // h2_prior_knowledge must stand alone. For example, [H2_PRIOR_KNOWLEDGE, HTTP_1_1] has
        // size 2 and would throw here.
        if (protocolsCopy.contains(priorKnowledge) && protocolsCopy.size() > 1) {
            String message = Intrinsics.stringPlus("protocols containing h2_prior_knowledge cannot use other protocols: ", protocolsCopy);
            throw new IllegalArgumentException(message.toString());
        }
        if (protocolsCopy.contains(Protocol.HTTP_1_0)) {
            String message = Intrinsics.stringPlus("protocols must not contain http/1.0: ", protocolsCopy);
            throw new IllegalArgumentException(message.toString());
        }
        if (protocolsCopy.contains(null)) {
            throw new IllegalArgumentException("protocols must not contain null");
        }
        // SPDY_3 is removed without an error, unlike the protocols rejected above.
        protocolsCopy.remove(Protocol.SPDY_3);
        protocolsCopy.equals(builder.protocols);
        List unmodifiableProtocols = Collections.unmodifiableList(protocolsCopy);
        Intrinsics.checkNotNullExpressionValue(unmodifiableProtocols, "unmodifiableList(protocolsCopy)");
        // The builder gets a read-only view of the checked copy, not the original array-backed
        // list.
        builder.protocols = unmodifiableProtocols;
        // One limit of 10,000 ms (10 s) applies to connecting, reading and writing alike.
        long timeoutMillis = 10000;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        builder.connectTimeout(timeoutMillis, unit);
        builder.readTimeout(timeoutMillis, unit);
        builder.writeTimeout(timeoutMillis, unit);
        // Built last, so the pool, retry flag, protocols and timeouts set above are all in place
        // before build is called.
        httpConfig.c = builder.build();
    }

    /**
     * Kind 18 keeps the dialog itself as the delegate; the button and the layout each get a
     * listener.
     */
    public DelegatingHolder(MainActivity activity, DialogAction action) {
        this.kind = 18;
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.setLayout(2131558534, false);
        AlertDialog dialog = new AlertDialog(builder);
        this.delegate = dialog;
        View view = dialog.contentView;
        // Both lookups are checked non-null. A layout lacking either id fails here with an
        // exception, not later on a click.
        View buttonView = view.findViewById(2131363217);
        Intrinsics.checkNotNullExpressionValue(buttonView, "findViewById(...)");
        Button button = (Button) buttonView;
        View findViewById = view.findViewById(2131362136);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        RelativeLayout relativeLayout = (RelativeLayout) findViewById;
        Window window = dialog.getWindow();
        // Window styling is skipped when the dialog returns no window.
        if (window != null) {
            AppTrackingEvents.styleWindow(0, window);
        }
        // Both listeners receive this holder, so their handlers can reach the dialog through
        // delegate.
        button.setOnClickListener(new ClickHandler(action, 7, this));
        relativeLayout.setOnClickListener(new ViewClickHandler(21, this));
    }

    public DelegatingHolder(TaggedWrapper cache, CacheConfig config) {
        this.kind = 0;
        // Kind 0 keeps the cache wrapper that loadLottieComposition later casts delegate to.
        this.delegate = cache;
    }

    /**
     * Kind 4. The function must also be a Lambda, or this cast throws.
     */
    public DelegatingHolder(Function1 function) {
        // resolve later invokes this same lambda with the completer it is given.
        this.kind = 4;
        this.delegate = (Lambda) function;
    }

    @Override
    public final void onFailure(Throwable th) {
        ((ResultSink) this.delegate).setException(th);
    }

    @Override
    public final void onSuccess(Object obj) {
        // If set itself throws, that throwable goes to setException, so the error reaches the sink
        // instead of escaping to the caller.
        ResultSink sink = (ResultSink) this.delegate;
        try {
            sink.set(obj);
        } catch (Throwable th) {
            sink.setException(th);
        }
    }

    @Override
    public final void onSuccess() {
        // Without a listener, the load completion is ignored. The header holds the callback of
        // its leaflet image or of its campaign image, whichever was set.
        ShoppingListItemHeaderPartView headerView = (ShoppingListItemHeaderPartView) this.delegate;
        // The leaflet callback wins when both are set. For example, with leaflet null and campaign
        // set, only the campaign callback's onImageLoaded runs.
        FilterState listener = headerView.leafletCallback != null ? headerView.leafletCallback : headerView.campaignCallback;
        if (listener != null) {
            listener.onImageLoaded();
        }
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        try {
            switch (this.kind) {
                case 13:
                    {
                        ServiceClient client = (TelemetryClient) obj;
                        TaskSource source = (TaskSource) obj2;
                        BinderProxy service = (TelemetryService) client.getService();
                        Parcel parcel = service.obtainData();
                        ParcelUtils.writeParcelable(parcel, (TelemetryData) delegate);
                        // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed. The finally
                        // block recycles the parcel even if transact throws; setResult is then
                        // never reached and the error leaves through rethrowUnchecked.
                        try {
                            service.remote.transact(1, parcel, null, 1);
                        } finally {
                            parcel.recycle();
                        }
                        // The result is set as soon as the one-way call returns, without waiting
                        // on the remote side.
                        source.setResult(null);
                        return;
                    }
                default:
                    {
                        ServiceClient client = (ModuleInstallClient) obj;
                        TaskSource source = (TaskSource) obj2;
                        ModuleInstallCallback callback = new ModuleInstallCallback(source, 1);
                        BinderProxy service = (ModuleInstallService) client.getService();
                        ApiFeatureRequest request = (ApiFeatureRequest) delegate;
                        Parcel parcel = service.obtainData();
                        // A Parcel must be read back in the order it was written: callback binder,
                        // then the request, then a null binder.
                        ParcelUtils.writeBinder(parcel, callback);
                        ParcelUtils.writeParcelable(parcel, request);
                        parcel.writeStrongBinder(null);
                        // The task source is not completed here; the ModuleInstallCallback built
                        // above holds it.
                        service.transactOneWay(2, parcel);
                        return;
                    }
            }
        } catch (Throwable th) {
            // rethrowUnchecked itself always throws, so nothing is returned; the throw statement
            // only satisfies the compiler.
            throw rethrowUnchecked(th);
        }
    }

    // Lets checked exceptions from the binder calls pass without being declared.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged,
        // checked or not.
        throw (T) thrown;
    }

    public DelegatingHolder(Object obj, int i, Object obj2) {
        // Kind comes from i and delegate from obj2. The caller must keep the two consistent with
        // the methods it will call.
        this.kind = i;
        this.delegate = obj2;
    }

    /** The bound view, for the view binding kind (8). */
    public Object getRoot() {
        // Returns delegate uncast, whatever the holder's kind.
        return delegate;
    }

    public DelegatingHolder(int kind) {
        // The static createDelegate call runs before the chained constructor, which is allowed as
        // an argument to this(...).
        this(kind, createDelegate(kind));
    }

    /**
     * Kind 9 gives ActionDefaults.create(), 21 a fresh ThreadLocal of the kind setTagForAll
     * expects, and 23 the a_2 built by the HttpSetup constructor. Any other kind gives a
     * DispatchGuard.
     */
    private static Object createDelegate(int kind) {
        switch (kind) {
            case 9:
                return ActionDefaults.create();
            case 21:
                return new ThreadLocal<>();
            case 23:
                // Builds the default HTTP configuration the same way as the HttpSetup constructor.
                StartupCheck.run();
                // A temporary holder builds the configuration, and only its delegate is kept.
                return new DelegatingHolder(new HttpSetup(1)).delegate;
            default:
                // Each call creates its own lock object, so guards never share a lock.
                Object lock = new Object();
                return new DispatchGuard(lock);
        }
    }

    public DelegatingHolder(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    // The following methods write a copy of the arguments at debug level once for every registered
    // holder.
    public static void dispatchToAll(Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        // getClass throws NullPointerException for a null entry, which ends the loop at that
        // entry.
        for (DelegatingHolder holder : HolderRegistry.holders) {
            // Arrays.copyOf makes a new shallow array for each holder; the argument objects
            // themselves are shared.
            Object[] copy = Arrays.copyOf(args, args.length);
            holder.getClass();
            // The holder is not passed to writeLog, so every line is identical: n registered
            // holders give n lines, and an empty registry gives none.
            writeLog(Log.DEBUG, copy);
        }
    }

    public static void broadcastToAll(Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        // Same per-holder loop as dispatchToAll, one debug line for each holder.
        for (DelegatingHolder holder : HolderRegistry.holders) {
            Object[] copy = Arrays.copyOf(args, args.length);
            holder.getClass();
            writeLog(Log.DEBUG, copy);
        }
    }

    public static void relayToAll(Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        // One identical debug line per registered holder.
        for (DelegatingHolder holder : HolderRegistry.holders) {
            Object[] copy = Arrays.copyOf(args, args.length);
            holder.getClass();
            writeLog(Log.DEBUG, copy);
        }
    }

    public static void forwardToAll(Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        // One identical debug line per registered holder.
        for (DelegatingHolder holder : HolderRegistry.holders) {
            Object[] copy = Arrays.copyOf(args, args.length);
            holder.getClass();
            writeLog(Log.DEBUG, copy);
        }
    }

    public static void sendToAll(Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        // One identical debug line per registered holder.
        for (DelegatingHolder holder : HolderRegistry.holders) {
            Object[] copy = Arrays.copyOf(args, args.length);
            holder.getClass();
            writeLog(Log.DEBUG, copy);
        }
    }

    public static void passToAll(Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        // One identical debug line per registered holder.
        for (DelegatingHolder holder : HolderRegistry.holders) {
            Object[] copy = Arrays.copyOf(args, args.length);
            holder.getClass();
            writeLog(Log.DEBUG, copy);
        }
    }

    public static void notifyHolders() {
        // The registry array is read once into a local. With null arguments each holder produces a
        // line that holds only the caller's location.
        DelegatingHolder[] holders = HolderRegistry.holders;
        for (DelegatingHolder holder : holders) {
            holder.getClass();
            writeLog(Log.DEBUG, null);
        }
    }

    public static void postToAll(Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        // One identical debug line per registered holder.
        for (DelegatingHolder holder : HolderRegistry.holders) {
            Object[] copy = Arrays.copyOf(args, args.length);
            holder.getClass();
            writeLog(Log.DEBUG, copy);
        }
    }

    public static void deliverToAll(Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        // One identical debug line per registered holder.
        for (DelegatingHolder holder : HolderRegistry.holders) {
            Object[] copy = Arrays.copyOf(args, args.length);
            holder.getClass();
            writeLog(Log.DEBUG, copy);
        }
    }

    // The log tree's static calls under the names their callers use: each writes one line at its
    // level naming the code that logged; the arguments of a message whose text the release build
    // dropped are written as they are.
    public static void logVerbose(Object... args) {
        writeLog(Log.VERBOSE, args);
    }

    public static void v(Object... args) {
        writeLog(Log.VERBOSE, args);
    }

    public static void verbose(Object... args) {
        writeLog(Log.VERBOSE, args);
    }

    public static void logTrace(Object... args) {
        writeLog(Log.VERBOSE, args);
    }

    public static void logDebug(Object... args) {
        writeLog(Log.DEBUG, args);
    }

    public static void log(Object... args) {
        writeLog(Log.DEBUG, args);
    }

    public static void logDebugEnd() {
        // Passes null, so the line holds only the caller's location.
        writeLog(Log.DEBUG, null);
    }

    public static void logResponse(Object... args) {
        writeLog(Log.DEBUG, args);
    }

    public static void logInfo(Object... args) {
        writeLog(Log.INFO, args);
    }

    public static void logPrimary(Object... args) {
        writeLog(Log.INFO, args);
    }

    public static void logFailure(Object... args) {
        // Logs at error level, like resetAll below.
        writeLog(Log.ERROR, args);
    }

    public static void resetAll(Object... args) {
        // Only writes an error-level line.
        writeLog(Log.ERROR, args);
    }

    private static void writeLog(int priority, Object[] args) {
        // A new stack trace is captured on every call, so each log line costs time in proportion
        // to the stack depth.
        StackTraceElement[] stack = new Throwable().getStackTrace();
        // [0] is writeLog, [1] the level method, [2] the code that logged.
        String where = stack.length > 2 ? stack[2].toString() : "";
        // For example, args {"id", 7} becomes "[id, 7]". Null or zero-length args give an empty
        // message.
        String message = args == null || args.length == 0 ? "" : Arrays.toString(args);
        // An empty message writes the location alone, without the ": " separator.
        Log.println(priority, "Velvalix", message.isEmpty() ? where : where + ": " + message);
    }

    // Stores the tag in the thread-local of every registered holder.
    public void setTagForAll(String tag) {
        DelegatingHolder[] holders = HolderRegistry.holders;
        int length = holders.length;
        int i = 0;
        while (i < length) {
            DelegatingHolder holder = holders[i];
            i++;
            ((ThreadLocal) holder.delegate).set(tag);
        }
    }

    @Override
    public Object apply(Object obj) {
        // Kind 3 unpacks a three-element array into a TriFunction call. Every other kind treats
        // delegate as a ZipOperator and hands obj, wrapped in a one-element array, to its zipper.
        switch (this.kind) {
            case 3:
                {
                    Object[] values = (Object[]) obj;
                    // For example, a two-element array throws "Array of size 3 expected but got
                    // 2".
                    if (values.length != 3) {
                        throw new IllegalArgumentException("Array of size 3 expected but got " + values.length);
                    }
                    Object first = values[0];
                    Object second = values[1];
                    Object third = values[2];
                    return ((TriFunction) delegate).apply(first, second, third);
                }
            default:
                {
                    Object zipped = ((ResponseMapper) ((ZipOperator) delegate).zipper).apply(new Object[]{obj});
                    // A null from the zipper fails here instead of being returned.
                    NullChecks.requireNonNull(zipped, "The zipper returned a null value");
                    return zipped;
                }
        }
    }

    @Override
    public final Object then(Object obj) {
        com.google.android.gms.tasks.Task task;
        if (obj == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            task = TaskFactory.forResult(null);
        } else {
            ReportTask reportTask = (ReportTask) delegate;
            // prepare runs on the controller before the sender is given the file store path.
            ReportController.prepare((ReportController) reportTask.controller);
            ReportController controller = (ReportController) reportTask.controller;
            controller.sender.sendReports(controller.fileStore.path, null);
            // The unsent-reports result is set only after sendReports has been called.
            controller.unsentReports.trySetResult(null);
            task = TaskFactory.forResult(null);
        }
        return task;
    }

    @Override
    public final void onStateChanged(boolean z) {
        // Only true is recorded and false never clears it, so the flag stays set once raised.
        if (z) {
            ((BooleanRef) delegate).value = true;
        }
    }

    @Override
    public final Dispatcher getDispatcher() {
        // Returns the same default dispatcher whatever the kind.
        return Dispatchers.DEFAULT;
    }

    @Override
    public final void onError(Exception exception) {}

    @Override
    public final Object resolve(Completer completer) {
        // delegate must be the lambda stored by the Function1 constructor; whatever it returns is
        // the result.
        return ((Function1) (Lambda) delegate).invoke(completer);
    }

    /**
     * Success is checked first, then cancellation. A failure carrying an ApiException passes its
     * own status on, and any other failure maps to one fixed status.
     */
    @Override
    public final void onComplete(TaskState task) {
        StatusResultHolder holder = (StatusResultHolder) this.delegate;
        if (task.isSuccessful()) {
            // deliverSuccess is called only for a successful task; every other outcome goes
            // through deliverStatus.
            holder.deliverSuccess(Status.RESULT_SUCCESS);
            return;
        }
        if (task.isCanceled()) {
            holder.deliverStatus(Status.RESULT_CANCELED);
            return;
        }
        Exception exception = task.getException();
        if (exception instanceof ApiException) {
            holder.deliverStatus(((ApiException) exception).getStatus());
        } else {
            holder.deliverStatus(Status.RESULT_INTERNAL_ERROR);
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        AppBarLayout appBarLayout = (AppBarLayout) delegate;
        appBarLayout.getClass();
        WeakHashMap weakHashMap = InsetsUtils.trackedViews;
        WindowInsetsCompat windowInsetsCompat2 = InsetsChecks.shouldApplyInsets(appBarLayout) ? windowInsetsCompat : null;
        // Layout is requested only when the recorded value changes, so repeated identical insets
        // cause no relayout.
        if (!ObjectUtils.areEqual(InsetsUtils.getLastInsets(appBarLayout), windowInsetsCompat2)) {
            InsetsUtils.setLastInsets(appBarLayout, windowInsetsCompat2);
            // Drawing stays on only with a status-bar foreground and a positive top inset. A
            // foreground with a top inset of 0 gives setWillNotDraw(true).
            appBarLayout.setWillNotDraw(!(appBarLayout.getStatusBarForeground() != null && InsetsUtils.getTopInset(appBarLayout) > 0));
            appBarLayout.requestLayout();
        }
        return windowInsetsCompat;
    }

    public final void hideView(View view) {
        // 8 is View.GONE. A view with no parent keeps its visibility, but the controller state is
        // set to 0 either way.
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((StateController) this.delegate).setState(0);
    }

    @Override
    public final Object construct() {
        // delegate must be a parameterized type such as EnumMap<Color, String>, which yields new
        // EnumMap(Color.class). A raw type throws o_2, and so does a first argument that is not a
        // Class, such as a type variable or wildcard.
        Type type = (Type) delegate;
        if (!(type instanceof ParameterizedType)) {
            throw new com.google.gson.o_2("Invalid EnumMap type: " + type.toString(), 14);
        }
        Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (type2 instanceof Class) {
            return new EnumMap((Class) type2);
        }
        throw new com.google.gson.o_2("Invalid EnumMap type: " + type.toString(), 14);
    }

    public final void clearBindings(ConsentResult result) {
        // Teardown runs in order: invoke and drop the callback, cancel the header image job,
        // dismiss the binding, restore the saved status bar color, then return the static
        // ConsentSession fields to idle.
        BindingHolder bindingHolder = (BindingHolder) this.delegate;
        Lambda callback = (Lambda) bindingHolder.callback;
        if (callback != null) {
            ((Function1) callback).invoke(result);
        }
        // Cleared right after the call, before the steps below that can throw.
        bindingHolder.callback = null;
        CashbackReceiptBinding cashbackReceiptBinding = (CashbackReceiptBinding) bindingHolder.controller;
        if (cashbackReceiptBinding != null) {
            BannerLayout bannerLayout = (BannerLayout) cashbackReceiptBinding.layout;
            if (bannerLayout != null) {
                ViewGroup viewGroup = bannerLayout.container;
                // An empty container throws NoSuchElementException instead of being skipped, so a
                // non-null banner layout must hold at least one child.
                if (viewGroup.getChildCount() <= 0) {
                    throw new NoSuchElementException("Sequence is empty.");
                }
                View view = viewGroup.getChildAt(0);
                if (view == null) {
                    throw new IndexOutOfBoundsException();
                }
                // Only a HeaderLayout in first position has its image job cancelled; any other
                // first child is left alone.
                if (view instanceof HeaderLayout) {
                    UCImageView imageView = (UCImageView) ((CompatLayout) view).findViewById(2131363723);
                    if (imageView != null) {
                        SafeFlowCollector job = imageView.c;
                        if (job != null) {
                            job.cancel(null);
                        }
                    }
                }
            }
            VoidResult dismissed;
            // Either path calls dismiss exactly once: with a banner it runs here, and without one
            // dismissed stays null, so the check below runs it.
            if (cashbackReceiptBinding.banner != null) {
                cashbackReceiptBinding.dismiss();
                dismissed = VoidResult.INSTANCE;
            } else {
                dismissed = null;
            }
            if (dismissed == null) {
                cashbackReceiptBinding.dismiss();
            }
            // The status bar color is restored only when customization exists, the context is an
            // Activity with a window, and a color was saved.
            if (((ConsentSettings) cashbackReceiptBinding.settings).general.customization != null) {
                Context context = (Context) cashbackReceiptBinding.context;
                Activity activity = context instanceof Activity ? (Activity) context : null;
                Window window = activity != null ? activity.getWindow() : null;
                if (window != null) {
                    Integer statusBarColor = (Integer) cashbackReceiptBinding.statusBarColor;
                    if (statusBarColor != null) {
                        window.setStatusBarColor(statusBarColor);
                    }
                }
            }
        }
        // These fields are nulled even when no binding was present.
        bindingHolder.controller = null;
        bindingHolder.callback = null;
        // The session fields are static, so this reset applies to every holder, not just this one.
        ConsentSession.callback = null;
        ConsentSession.state = LazyFactory.create(SessionState.IDLE);
        ConsentSession.controller = null;
    }

    /**
     * Parses a composition as zip or JSON. When str3 is non-null the stream is first written to a
     * cache file and parsed from there, and after a successful parse that file is renamed.
     */
    public final CompositionResult loadLottieComposition(Context context, String str, InputStream inputStream, String str2, String str3) throws IOException {
        ZipInputStream zipInputStream;
        InputStream fileInputStream;
        if (str2 == null) {
            // A missing content type is treated as JSON.
            str2 = "application/json";
        }
        CompositionResult result;
        CacheFileType extension;
        boolean containsZip = str2.contains("application/zip");
        TaggedWrapper taggedWrapper = (TaggedWrapper) this.delegate;
        // The query string is cut off before the extension check. For example, "a/b.lottie?x=1"
        // becomes "a/b.lottie" and takes the zip path even with a JSON content type.
        if (containsZip || str2.contains("application/x-zip") || str2.contains("application/x-zip-compressed") || str.split("\\?")[0].endsWith(".lottie")) {
            DebugLog.debug();
            extension = CacheFileType.ZIP;
            // With str3 set, parsing reads the cache file and passes str along. Without it, the
            // original stream is parsed directly with a null second argument.
            if (str3 != null) {
                File cacheFile = taggedWrapper.writeStreamToCache(str, inputStream, extension);
                fileInputStream = new FileInputStream(cacheFile.getAbsolutePath());
                zipInputStream = new ZipInputStream(fileInputStream);
                result = CompositionFactory.fromZipStream(context, zipInputStream, str);
            } else {
                zipInputStream = new ZipInputStream(inputStream);
                result = CompositionFactory.fromZipStream(context, zipInputStream, (String) null);
            }
        } else {
            DebugLog.debug();
            extension = CacheFileType.JSON;
            if (str3 != null) {
                File cacheFile = taggedWrapper.writeStreamToCache(str, inputStream, extension);
                fileInputStream = new FileInputStream(cacheFile.getAbsolutePath());
                result = CompositionFactory.fromJsonStream(fileInputStream, str);
            } else {
                result = CompositionFactory.fromJsonStream(inputStream, (String) null);
            }
        }
        // The rename happens only when caching was used and parsing produced a value; a failed
        // parse leaves the file under its first name.
        if (str3 != null && result.value != null) {
            String cacheFileName = TaggedWrapper.buildCacheFileName(str, extension, true);
            File file = new File(taggedWrapper.getNetworkCacheDir(), cacheFileName);
            // Every ".temp" anywhere in the absolute path is removed, not only a trailing one.
            String renamedPath = file.getAbsolutePath().replace(".temp", "");
            File file2 = new File(renamedPath);
            boolean renamed = file.renameTo(file2);
            file2.toString();
            DebugLog.debug();
            // A failed rename is only logged, and the parsed result is still returned.
            if (!renamed) {
                DebugLog.warning("Unable to rename cache file " + file.getAbsolutePath() + " to " + file2.getAbsolutePath() + ".");
            }
        }
        return result;
    }

    public final com.huawei.location.lite.common.http.c_2 newHttpCall(HttpRequest request) {
        // delegate must be the a_2 built by the HttpSetup constructor or by createDelegate(23);
        // each call creates a new c_2 from the request and that object.
        return new com.huawei.location.lite.common.http.c_2(request, (com.huawei.location.lite.common.http.a_2) this.delegate);
    }

    public final void resetTargets(MultiTaskHelper multiTaskHelper) {
        TargetQueue targetQueue = (TargetQueue) this.delegate;
        // The helper is set before any pending target runs.
        targetQueue.helper = multiTaskHelper;
        Iterator it = ((LinkedList) targetQueue.pending).iterator();
        // Targets run in queue order, and the queue is cleared only after all of them ran, so one
        // that throws leaves the whole queue in place.
        while (it.hasNext()) {
            ((PendingTarget) it.next()).run();
        }
        ((LinkedList) targetQueue.pending).clear();
        // current is cleared last, after the queue is emptied.
        targetQueue.current = null;
    }
}
