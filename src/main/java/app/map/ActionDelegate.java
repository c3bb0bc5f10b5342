/*
 * Adapts one object to many unrelated callback interfaces, from menu panels, dialogs and swipe
 * dismissal to connection state, camera preview surfaces, work constraints, location requests,
 * JSON output and reflective construction. Each constructor sets an integer kind and stores a
 * single target object, and each interface method casts that target to the type it needs, so a
 * method must be called only on an instance built by the matching constructor. Only onFailure and
 * onSuccess branch on kind. The three connection callbacks lock the connection manager's own lock
 * before they change its shared fields.
 */
package app.map;

import app.airship.deeplink.DataStore;
import app.airship.deeplink.TrackerSet;

import app.util.DelayedRunnable;
import work.LogManager;

import camera.CallbackTarget;
import camera.RunnableTask;
import camera.SurfaceListener;
import androidx.camera.core.SurfaceRequest;

import cameraimpl.ExecutorGate;
import cameraimpl.KeyValueStore;
import cameraimpl.SurfaceOutput;
import cameraimpl.SurfaceTask;

import connection.ConnectionListener;
import connection.ConnectionManager;

import app.automation.AutomationListener;

import app.presenter2.ActionWrapper;
import app.presenter2.PlaceholderLambda;
import app.presenter2.StoreDetailsState;

import app.tasks.TaskDispatcher;

import preview.PreviewImplementation;
import preview.SurfaceMatcher;
import preview.SurfaceViewHolder;
import preview.TextureViewHolder;

import app.ui.DialogDismissClickListener;

import android.content.Context;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import source.SourceType;

import sourceinfo.SourceInfo;
import sourceinfo.SourceSwitch;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.maps.model.LatLng;
import behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.huawei.hms.location.LocationRequest;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.Store;
import com.velvalix.app.model.StoreLocation;
import com.velvalix.app.model.StoreLogoImageURL;
import com.velvalix.app.ui.AdvertiserLogoPartView;
import com.velvalix.app.ui.StoreMapActivity;
import com.velvalix.app.ui.widget.ProgressWheel;

import appcompat.PanelDelegate;
import appcompat.PanelState;

import support.BackgroundExecutor;
import support.ExecutorUtils;
import support.ViewUtils;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import views.ViewFinder;

import androidx.appcompat.view.menu.MenuBuilder;
import menu.MenuPresenter;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

import viewcompat.LayoutDirection;
import viewcompat.TagRegistry;

import webkit.WebViewFactoryProvider;

import ya.x_2;

import boundary.Reflection;
import checks.Intrinsics;
import collections.ListFactory;
import collections.ListUtils;
import app.holder.AppTrackingEvents;
import app.holder.AvailableStoresBinding;
import common.ConstraintWork;
import cameraimpl.StateObservable;
import constraints.BatteryNotLowConstraint;
import constraints.Constraint;
import constraints.StorageNotLowConstraint;
import constraints.TrackerConstraint;
import consumers.LocationConsumer;
import contexts.ContextExecutors;
import controllers.ConstraintTags;
import controllers.WorkNameFormatter;
import dialogs.BottomSheetDialog;
import app.dispatch.DispatchingCallback;
import errors.ErrorLog;
import fonts.TypefaceHolder;
import callbacks.Action;
import futures.FutureCallback;
import gsonutil.GsonUtils;
import handlers.ResultHandler;
import app.presenter.AppUtilsKt;
import holders.ValueHolder;
import json.JsonEncoder;
import json.JsonSettings;
import lists.ListHolder;
import location.PreviewTarget;
import logs.Logger;
import functions.ResponseMapper;
import markers.Marker2;
import processing.Frame;
import processing.PendingTask;
import processing.Pipeline;
import receivers.LocationHolder;
import results.ListResultFactory;
import streams.StreamStateObserver;
import surfaces.SurfaceProvider;
import app.cache.delegate.DelegatingHolder;
import targets.TargetKeys;
import behavior.SwipeDismissCommand;
import location.LocationDispatch;
import markers.InfoWindowAdapter;
import tasks.ListContinuation;
import tasks.ListResult;
import text.TextViewHelper;
import trackers.NetworkTracker;
import trackers.Tracker;
import widgets.LayoutView;

/**
 * Calling a method whose cast does not fit the stored target throws ClassCastException, so the
 * constructor used fixes which interface methods can be called.
 */
public final class ActionDelegate implements MenuCloseListener, ResultHandler, WebViewFactoryProvider, ResponseMapper, SwipeDismissCommand, InfoWindowAdapter, LocationDispatch, SurfaceListener, ListContinuation, AutomationListener, FutureCallback, SurfaceProvider, com.google.gson.internal.ObjectConstructor, ConnectionListener, MenuPresenter {
    /**
     * Set once per constructor; among the methods here only onFailure and onSuccess read it, and
     * they treat 2 as the pending-task case and any other value as the frame-pipeline case.
     */
    public final int kind;
    /**
     * The only state besides kind; its runtime type depends on the constructor and is not checked
     * until a method casts it.
     */
    public Object target;

    /**
     * The no-argument form fixes kind 23 and wraps the number 25 in a new ValueHolder.
     */
    public ActionDelegate() {
        this.kind = 23;
        this.target = new ValueHolder(25);
    }

    /**
     * Leaves target null, so only methods that never read target work on such an instance unless
     * target is assigned later.
     */
    public ActionDelegate(int kind) {
        this.kind = kind;
    }

    public ActionDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only the list holder is kept, under kind 16; the two int arguments are not stored.
     */
    public ActionDelegate(ListHolder listHolder, int unusedValue, int unusedFlags) {
        this.kind = 16;
        this.target = listHolder;
    }

    /**
     * Builds the dialog at once and keeps it as target, so show can display it later without
     * rebuilding.
     */
    public ActionDelegate(Context context, String message, Action primaryAction, Action secondaryAction, Action closeAction) {
        this.kind = 21;
        Intrinsics.checkNotNullParameter(context, "context");
        // All view lookups below may return null when the layout lacks an id, which is why each
        // use is guarded.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(2132082993, context);
        this.target = bottomSheetDialog;
        bottomSheetDialog.setContentView(2131558535);
        TextView titleView = (TextView) bottomSheetDialog.findViewById(2131363599);
        TextView bodyView = (TextView) bottomSheetDialog.findViewById(2131362240);
        TextView messageView = (TextView) bottomSheetDialog.findViewById(2131362710);
        Button primaryButton = (Button) bottomSheetDialog.findViewById(2131361959);
        Button secondaryButton = (Button) bottomSheetDialog.findViewById(2131362786);
        TextView closeView = (TextView) bottomSheetDialog.findViewById(2131362228);
        // With no message, the title, body and primary button get default strings and the message
        // view is hidden (GONE); with a message, only the message view is filled and shown, and
        // the title and body keep the layout's text.
        if (message == null) {
            if (titleView != null) {
                titleView.setText(context.getString(2132017723));
            }
            if (bodyView != null) {
                bodyView.setText(context.getString(2132017722));
            }
            if (primaryButton != null) {
                primaryButton.setText(context.getString(2132017721));
            }
            if (messageView != null) {
                messageView.setVisibility(8);
            }
        } else {
            if (messageView != null) {
                messageView.setText(message);
            }
            if (messageView != null) {
                messageView.setVisibility(0);
            }
        }
        Window window = bottomSheetDialog.getWindow();
        if (window != null) {
            AppTrackingEvents.configureWindow(0, window);
        }
        // Skipping the collapsed state and setting state 3 (expanded) makes the sheet open fully
        // and go straight to hidden on dismiss.
        BottomSheetBehavior behavior = bottomSheetDialog.getBehavior();
        Intrinsics.checkNotNullExpressionValue(behavior, "getBehavior(...)");
        behavior.setSkipCollapsed(true);
        behavior.setState(3);
        if (primaryButton != null) {
            // Each button gets its own action, this delegate and a distinct index (0 primary, 1
            // secondary, 2 close), so the shared listener type can tell the three apart.
            primaryButton.setOnClickListener(new DialogDismissClickListener(primaryAction, this, 0));
        }
        if (secondaryButton != null) {
            secondaryButton.setOnClickListener(new DialogDismissClickListener(secondaryAction, this, 1));
        }
        if (closeView != null) {
            closeView.setOnClickListener(new DialogDismissClickListener(closeAction, this, 2));
        }
    }

    public ActionDelegate(com.bumptech.glide.f_2 configMap) {
        this.kind = 24;
        // Copies the source map into a new HashMap before wrapping it read-only, so later changes
        // to configMap.a do not reach this snapshot.
        this.target = Collections.unmodifiableMap(new HashMap(configMap.a));
    }

    public ActionDelegate(LinearLayout linearLayout, ProgressWheel progressWheel) {
        this.kind = 9;
        // The linear layout is only needed by bind for the root view; only the progress wheel is
        // kept.
        this.target = progressWheel;
    }

    public ActionDelegate(DataStore dataStore) {
        this.kind = 27;
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        this.target = dataStore;
    }

    public ActionDelegate(TrackerSet trackerSet) {
        this.kind = 6;
        Intrinsics.checkNotNullParameter(trackerSet, "trackers");
        // Builds the seven constraints in a fixed order, which is the order checkConstraints tests
        // them and lists them in its log line.
        this.target = ListFactory.listOf(new Constraint[]{new TrackerConstraint((Tracker) trackerSet.chargingTracker, 0), new TrackerConstraint((NetworkTracker) trackerSet.networkTracker), new TrackerConstraint((Tracker) trackerSet.storageTracker, 4), new TrackerConstraint((Tracker) trackerSet.connectivityTracker, 2), new TrackerConstraint((Tracker) trackerSet.connectivityTracker, 3), new BatteryNotLowConstraint((Tracker) trackerSet.connectivityTracker), new StorageNotLowConstraint((Tracker) trackerSet.connectivityTracker)});
    }

    public ActionDelegate(TextView textView) {
        this.kind = 10;
        this.target = new TextViewHelper(textView);
    }

    /**
     * Normalises the store in place: a missing target class is filled with CallbackTarget, and a
     * missing name gets one derived from that class.
     */
    public ActionDelegate(KeyValueStore keyValueStore) {
        this.kind = 1;
        this.target = keyValueStore;
        Class targetClass = null;
        // A get that throws IllegalArgumentException is treated the same as an absent key.
        try {
            targetClass = (Class) keyValueStore.get(TargetKeys.TARGET_CLASS);
        } catch (IllegalArgumentException ignored) {
        }
        if (targetClass == null || targetClass.equals(CallbackTarget.class)) {
            keyValueStore.put(TargetKeys.TARGET_CLASS, CallbackTarget.class);
            Object targetName = null;
            try {
                targetName = keyValueStore.get(TargetKeys.TARGET_NAME);
            } catch (IllegalArgumentException ignored) {
            }
            if (targetName == null) {
                // The name is the canonical class name, a dash and a random UUID, so two stores
                // built without a name never share one.
                keyValueStore.put(TargetKeys.TARGET_NAME, CallbackTarget.class.getCanonicalName() + "-" + UUID.randomUUID());
            }
            return;
        }
        // Any other configured class is rejected, so only CallbackTarget or no class at all is
        // accepted.
        throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + targetClass);
    }

    /**
     * The view passed in must be a LinearLayout, or the cast throws before the lookup.
     */
    public static ActionDelegate bind(View view) {
        LinearLayout linearLayout = (LinearLayout) view;
        ProgressWheel progressWheel = (ProgressWheel) ViewFinder.findView(view, 2131363177);
        if (progressWheel != null) {
            return new ActionDelegate(linearLayout, progressWheel);
        }
        // A missing progress wheel fails at once with the id's resource name in the message
        // instead of giving a half-built binding.
        String resourceName = view.getResources().getResourceName(2131363177);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Formats a source as "AutomationSourceInfo." plus the type; only the type mapped to case 1
     * also appends a dot and the key.
     */
    public static String describeSource(SourceType sourceType, String key) {
        String concat;
        // Compiler-generated switch map over the source type's ordinal
        switch (SourceSwitch.$SwitchMap$source$SourceType[sourceType.ordinal()]) {
            case 1:
                StringBuilder builder = new StringBuilder("AutomationSourceInfo.");
                builder.append(sourceType);
                builder.append('.');
                // A null key becomes empty, so for the case-1 type a null key yields
                // "AutomationSourceInfo.<type>." ending in the dot.
                if (key == null) {
                    key = "";
                }
                builder.append(key);
                concat = builder.toString();
                break;
            default:
                concat = "AutomationSourceInfo.".concat("" + sourceType);
                break;
        }
        return concat;
    }

    private final void logFailure(Throwable throwable) {
    }

    @Override
    public final void closeMenuPanel(MenuBuilder menuBuilder, boolean closeAll) {
        boolean isSubMenu;
        MenuBuilder rootMenu = menuBuilder.getRootMenu();
        if (rootMenu != menuBuilder) {
            isSubMenu = true;
        } else {
            isSubMenu = false;
        }
        if (isSubMenu) {
            menuBuilder = rootMenu;
        }
        PanelDelegate panelDelegate = (PanelDelegate) this.target;
        PanelState[] panels = panelDelegate.panels;
        int length = panels != null ? panels.length : 0;
        PanelState panelState = null;
        int index = 0;
        // Linear search for the first non-null panel state whose menu is the same object as the
        // root; a null panels array gives length 0 and no match.
        loop0: while (true) {
            if (index >= length) {
                break;
            }
            PanelState candidate = panels[index];
            if (candidate != null) {
                MenuBuilder candidateMenu = candidate.menu;
                if (candidateMenu == menuBuilder) {
                    panelState = candidate;
                    break loop0;
                }
            }
            index++;
        }
        // No matching panel means the close request is ignored.
        if (panelState != null) {
            if (isSubMenu) {
                // For a submenu the root panel is reopened and then closed with closeAll forced to
                // true, whatever the caller passed.
                panelDelegate.reopenSubMenu(panelState.featureId, panelState, rootMenu);
                panelDelegate.togglePanel(panelState, true);
                return;
            }
            panelDelegate.togglePanel(panelState, closeAll);
        }
    }

    @Override
    public Object apply(Object args) {
        Object[] components = (Object[]) args;
        if (components.length == 5) {
            Object storeValue = components[0];
            Object listValue = components[1];
            Object firstValue = components[2];
            Object secondValue = components[3];
            Object thirdValue = components[4];
            // Every component and the wrapped lambda must be non-null, or the Kotlin checks throw
            // before any state is built.
            Intrinsics.checkNotNullParameter((PlaceholderLambda) ((ActionWrapper) this.target).target, "$tmp0");
            Intrinsics.checkNotNullParameter(storeValue, "p0");
            Intrinsics.checkNotNullParameter(listValue, "p1");
            Intrinsics.checkNotNullParameter(firstValue, "p2");
            Intrinsics.checkNotNullParameter(secondValue, "p3");
            Intrinsics.checkNotNullParameter(thirdValue, "p4");
            Store store = (Store) storeValue;
            List items = (List) listValue;
            ResultsContainer primaryResults = (ResultsContainer) firstValue;
            ResultsContainer secondaryResults = (ResultsContainer) secondValue;
            ResultsContainer tertiaryResults = (ResultsContainer) thirdValue;
            // The three result containers are stored in argument order as primary, secondary and
            // tertiary.
            StoreDetailsState state = new StoreDetailsState();
            state.store = store;
            state.openIntervals = items;
            state.primaryResults = primaryResults;
            state.secondaryResults = secondaryResults;
            state.tertiaryResults = tertiaryResults;
            return state;
        }
        throw new IllegalArgumentException("Array of size 5 expected but got " + components.length);
    }

    @Override
    public void storeBundle(Bundle bundle) {
        ConnectionManager connectionManager = (ConnectionManager) this.target;
        ReentrantLock lockToAcquire = connectionManager.lock;
        ReentrantLock lockToRelease = connectionManager.lock;
        lockToAcquire.lock();
        try {
            Bundle connectionHint = connectionManager.connectionHint;
            // The first bundle is stored as the hint itself; later bundles are merged into it with
            // putAll, and a null bundle leaves the hint as it is.
            if (connectionHint == null) {
                connectionManager.connectionHint = bundle;
            } else if (bundle != null) {
                connectionHint.putAll(bundle);
            }
            connectionManager.firstResult = ConnectionResult.RESULT_SUCCESS;
            // Notification runs while the lock is still held, so readers see the hint and result
            // together.
            ConnectionManager.notifyIfReady(connectionManager);
        } finally {
            lockToRelease.unlock();
        }
    }

    @Override
    public String[] getFeatures() {
        // Forwards to the wrapped provider factory with no caching.
        return ((WebViewProviderFactoryBoundaryInterface) this.target).getSupportedFeatures();
    }

    @Override
    public boolean swipeDismiss(View view) {
        boolean isRtl;
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        if (swipeDismissBehavior.w(view)) {
            WeakHashMap registry = TagRegistry.registry;
            if (LayoutDirection.getLayoutDirection(view) == 1) {
                isRtl = true;
            } else {
                isRtl = false;
            }
            int direction = swipeDismissBehavior.e;
            int offset = 0;
            // The slide goes left when direction 0 meets layout direction 1, or direction 1 meets
            // any other layout direction; for a 300-pixel-wide view that gives an offset of -300,
            // and every other case gives +300.
            if ((direction == 0 && isRtl) || (direction == 1 && !isRtl)) {
                offset = 1;
            }
            if (offset != 0) {
                offset = -view.getWidth();
            } else {
                offset = view.getWidth();
            }
            view.offsetLeftAndRight(offset);
            // Alpha 0 makes the moved view invisible even if the offset leaves part of it on
            // screen.
            view.setAlpha(0.0f);
            DelegatingHolder delegatingHolder = swipeDismissBehavior.b;
            if (delegatingHolder != null) {
                delegatingHolder.hideView(view);
                return true;
            }
            return true;
        }
        return false;
    }

    @Override
    public View createInfoWindow(Marker2 marker) {
        LatLng userLatLng;
        LatLng position = marker.getPosition();
        StoreMapActivity activity = (StoreMapActivity) this.target;
        r4.c_2 storeMarker = activity.storeMarker;
        Intrinsics.checkNotNull(storeMarker);
        if (!Intrinsics.areEqual(position, storeMarker.getPosition())) {
            return null;
        }
        View inflate = LayoutInflater.from(activity).inflate(2131558796, (ViewGroup) null, false);
        AdvertiserLogoPartView advertiserLogoPartView = (AdvertiserLogoPartView) inflate.findViewById(2131363477);
        Store store = activity.store;
        Intrinsics.checkNotNull(store);
        // The logo loads only when the store has a logo URL; it asks for the "small" variant at 60
        // by 60.
        if (store.getStoreLogoImageURL() != null) {
            Intrinsics.checkNotNull(advertiserLogoPartView);
            x_2 imageLoader = new x_2(activity.picasso);
            Intrinsics.checkNotNull(imageLoader);
            Store logoStore = activity.store;
            Intrinsics.checkNotNull(logoStore);
            StoreLogoImageURL storeLogoImageURL = logoStore.getStoreLogoImageURL();
            Intrinsics.checkNotNull(storeLogoImageURL);
            String url = storeLogoImageURL.getUrl("small");
            int defaultFlags = AdvertiserLogoPartView.DEFAULT_FLAGS;
            advertiserLogoPartView.loadLogo(imageLoader, url, 60.0f, 60.0f, false);
        }
        // The loaded listener is registered even when no logo load was started.
        advertiserLogoPartView.setOnLoadedListener(new DispatchingCallback(activity, 28, marker));
        TextView nameView = (TextView) inflate.findViewById(2131363483);
        Store nameStore = activity.store;
        Intrinsics.checkNotNull(nameStore);
        nameView.setText(nameStore.getName());
        TextView addressView = (TextView) inflate.findViewById(2131363474);
        Store addressStore = activity.store;
        Intrinsics.checkNotNull(addressStore);
        // The address stays empty when the store has no location.
        String text = "";
        if (addressStore.getLocation() != null) {
            Store locationStore = activity.store;
            Intrinsics.checkNotNull(locationStore);
            StoreLocation location = locationStore.getLocation();
            Intrinsics.checkNotNull(location);
            text = location.getAddress();
        }
        addressView.setText(text);
        TextView cityView = (TextView) inflate.findViewById(2131363475);
        Store cityStore = activity.store;
        Intrinsics.checkNotNull(cityStore);
        StringBuilder cityBuilder = new StringBuilder();
        // The city line is the first zip code and a space, if any zip code exists, then the
        // location name; for zip codes ["1010"] and name "Vienna" this gives "1010 Vienna".
        if (cityStore.getLocation() != null) {
            StoreLocation zipLocation = cityStore.getLocation();
            Intrinsics.checkNotNull(zipLocation);
            if (!zipLocation.getZipCodes().isEmpty()) {
                StoreLocation firstZipLocation = cityStore.getLocation();
                Intrinsics.checkNotNull(firstZipLocation);
                cityBuilder.append(firstZipLocation.getZipCodes().get(0));
                cityBuilder.append(" ");
            }
        }
        // When the location is null, text still holds the empty address from above, so the city
        // line is empty too.
        if (cityStore.getLocation() != null) {
            StoreLocation cityLocation = cityStore.getLocation();
            Intrinsics.checkNotNull(cityLocation);
            text = cityLocation.getName();
        }
        cityBuilder.append(text);
        String cityText = cityBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(cityText, "toString(...)");
        cityView.setText(cityText);
        TextView distanceView = (TextView) inflate.findViewById(2131363476);
        Store distanceStore = activity.store;
        Intrinsics.checkNotNull(distanceStore);
        // Without a store location the distance view keeps its layout text, and the window is
        // returned early.
        if (distanceStore.getLocation() == null) {
            return inflate;
        }
        Store latitudeStore = activity.store;
        Intrinsics.checkNotNull(latitudeStore);
        StoreLocation latitudeLocation = latitudeStore.getLocation();
        Intrinsics.checkNotNull(latitudeLocation);
        // Latitude and longitude must both be non-null once a location exists, or the null checks
        // throw.
        Double latitude = latitudeLocation.getLatitude();
        Intrinsics.checkNotNull(latitude);
        double doubleValue = latitude.doubleValue();
        Store longitudeStore = activity.store;
        Intrinsics.checkNotNull(longitudeStore);
        StoreLocation longitudeLocation = longitudeStore.getLocation();
        Intrinsics.checkNotNull(longitudeLocation);
        Double longitude = longitudeLocation.getLongitude();
        Intrinsics.checkNotNull(longitude);
        LatLng storeLatLng = new LatLng(doubleValue, longitude.doubleValue());
        // A null user location is passed on as a null LatLng, leaving getDistanceText to handle
        // the no-position case.
        if (activity.location != null) {
            double userLatitude = activity.location.getLatitude();
            Location userLocation = activity.location;
            Intrinsics.checkNotNull(userLocation);
            userLatLng = new LatLng(userLatitude, userLocation.getLongitude());
        } else {
            userLatLng = null;
        }
        distanceView.setText(AppUtilsKt.getDistanceText(userLatLng, storeLatLng));
        return inflate;
    }

    @Override
    public void onInfoWindowClick(Marker2 marker) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        ConnectionManager connectionManager = (ConnectionManager) this.target;
        ReentrantLock lockToAcquire = connectionManager.lock;
        ReentrantLock lockToRelease = connectionManager.lock;
        lockToAcquire.lock();
        try {
            connectionManager.firstResult = connectionResult;
            ConnectionManager.notifyIfReady(connectionManager);
        } finally {
            lockToRelease.unlock();
        }
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        // The raw statics object from the factory is wrapped as a typed StaticsBoundaryInterface
        // through Reflection.wrap.
        return (StaticsBoundaryInterface) Reflection.wrap(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).getStatics());
    }

    /**
     * Returns true when no constraint blocks the work; a constraint blocks it only if it applies
     * to this work and also reports constrained for its tracker's current state.
     */
    public final boolean checkConstraints(ConstraintWork constraintWork) {
        Iterable<Constraint> constraints = (List) this.target;
        ArrayList matching = new ArrayList();
        for (Object element : constraints) {
            Constraint constraint = (Constraint) element;
            constraint.getClass();
            if (constraint.hasConstraint(constraintWork)) {
                boolean constrained = constraint.isConstrained(constraint.tracker.getState());
                if (constrained) {
                    matching.add(element);
                }
            }
        }
        // When some constraints block the work, they are logged by name; for example one
        // applicable and constrained out of two gives a one-item log and a false result.
        if (!matching.isEmpty()) {
            LogManager.get().debug(ConstraintTags.TAG, "Work " + constraintWork.id + " constrained by " + ListUtils.joinToString(matching, null, null, null, WorkNameFormatter.INSTANCE, 31));
        }
        return matching.isEmpty();
    }

    @Override
    public void applyTypeface(Typeface typeface) {
        TypefaceHolder typefaceHolder = (TypefaceHolder) this.target;
        if (typefaceHolder.isCurrentTypeface(typeface)) {
            typefaceHolder.updateFontState(false);
        }
    }

    @Override
    public void dispatchLocation(PreviewTarget previewTarget) {
        LocationConsumer locationConsumer = (LocationConsumer) ((WeakReference) previewTarget.consumerRef).get();
        if (locationConsumer != null) {
            LocationHolder locationHolder = (LocationHolder) locationConsumer;
            // A consumer that is already ready keeps its location and is not overwritten.
            if (!locationHolder.isReady()) {
                locationHolder.setLocation((Location) this.target);
            }
        }
    }

    @Override
    public void onResult(ListResult listResult) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        LayoutView layoutView = (LayoutView) this.target;
        int visibility;
        if (visible) {
            visibility = 0;
        } else {
            visibility = 8;
        }
        layoutView.setVisibility(visibility);
    }

    @Override
    public void onSuspended(int cause) {
        ConnectionResult connectionResult;
        ConnectionManager connectionManager = (ConnectionManager) this.target;
        ReentrantLock lockToAcquire = connectionManager.lock;
        ReentrantLock lockToRelease = connectionManager.lock;
        lockToAcquire.lock();
        try {
            // The first suspension, when `secondResult` is present and successful, goes only
            // to `callbacks` and sets the flag. Any later suspension, or one without such a
            // result, clears the flag and takes the locked suspend path.
            if (!connectionManager.suspendedWithResolution && (connectionResult = connectionManager.secondResult) != null && connectionResult.isSuccess()) {
                connectionManager.suspendedWithResolution = true;
                connectionManager.callbacks.onConnectionSuspended(cause);
                return;
            }
            connectionManager.suspendedWithResolution = false;
            ConnectionManager.onSuspendedLocked(connectionManager, cause);
        } finally {
            lockToRelease.unlock();
        }
    }

    /**
     * Builds a fresh encoder per call from the shared settings, writes the value, finishes and
     * flushes, then returns the text written.
     */
    public String toJson(Object value) {
        StringWriter stringWriter = new StringWriter();
        try {
            JsonSettings jsonSettings = (JsonSettings) this.target;
            JsonEncoder jsonEncoder = new JsonEncoder(stringWriter, jsonSettings.objectEncoders, jsonSettings.valueEncoders, jsonSettings.fallbackEncoder, jsonSettings.ignoreNullValues);
            jsonEncoder.writeValue(value);
            jsonEncoder.finish();
            jsonEncoder.out.flush();
        } catch (IOException ignored) {
        }
        return stringWriter.toString();
    }

    @Override
    public void onFailure(Throwable throwable) {
        switch (this.kind) {
            case 2:
                return;
            default:
                com.bumptech.glide.c_2.f("SurfaceProcessorNode", "Downstream node failed to provide Surface.", throwable);
                return;
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 2:
                Void ignored = (Void) result;
                ((PendingTask) this.target).run();
                return;
            default:
                Frame frame = (Frame) result;
                frame.getClass();
                Pipeline pipeline = (Pipeline) ((AvailableStoresBinding) this.target).value;
                // A closed pipeline closes the frame at once, so the frame is not left open;
                // otherwise the frame goes to the pipeline with both a task and a runnable that
                // hold it.
                if (pipeline.closed.get()) {
                    frame.close();
                    return;
                } else {
                    pipeline.submit(new TaskDispatcher(pipeline, 3, frame), new DelayedRunnable(14, frame));
                    return;
                }
        }
    }

    @Override
    public void onSurfaceRequested(SurfaceRequest surfaceRequest) {
        if (!ExecutorUtils.isMainThread()) {
            ContextExecutors.getMainExecutor(((PreviewView) this.target).getContext()).execute(new TaskDispatcher(this, 15, surfaceRequest));
            return;
        }
        com.bumptech.glide.c_2.a("PreviewView", "Surface requested by Preview.");
        SurfaceOutput surfaceOutput = surfaceRequest.output;
        ((PreviewView) this.target).h = surfaceOutput.getInfo();
        surfaceRequest.setListener(ContextExecutors.getMainExecutor(((PreviewView) this.target).getContext()), new SurfaceTask(this, surfaceOutput, surfaceRequest, 3));
        PreviewView previewView = (PreviewView) this.target;
        PreviewImplementation previewImplementation = previewView.b;
        SurfaceMatcher surfaceMatcher = previewView.a;
        // The current implementation is replaced unless it is a surface-view holder and the
        // request does not match; the match picks a fresh texture-view holder, otherwise a new
        // surface-view holder.
        if (!(previewImplementation instanceof SurfaceViewHolder) || PreviewView.b(surfaceRequest, surfaceMatcher)) {
            PreviewView targetView = (PreviewView) this.target;
            PreviewImplementation newImplementation;
            if (PreviewView.b(surfaceRequest, targetView.a)) {
                PreviewView ownerView = (PreviewView) this.target;
                TextureViewHolder textureViewHolder = new TextureViewHolder(ownerView, ownerView.c);
                newImplementation = textureViewHolder;
                // The new texture holder starts unreleased with an empty pending reference before
                // it serves any request.
                textureViewHolder.released = false;
                textureViewHolder.pending = new AtomicReference();
            } else {
                PreviewView ownerView = (PreviewView) this.target;
                newImplementation = new SurfaceViewHolder(ownerView, ownerView.c);
            }
            targetView.b = newImplementation;
        }
        PreviewView observedView = (PreviewView) this.target;
        StreamStateObserver observer = new StreamStateObserver(surfaceOutput.getInfo(), observedView.e, observedView.b);
        ((PreviewView) this.target).f.set(observer);
        StateObservable stateObservable = surfaceOutput.getStateObservable();
        Executor mainExecutor = ContextExecutors.getMainExecutor(((PreviewView) this.target).getContext());
        // Registration happens under the observers map lock: an earlier gate for the same observer
        // is switched off, the new gate replaces it, and both are passed to a background task.
        synchronized (((HashMap) stateObservable.observers)) {
            ExecutorGate previousGate = (ExecutorGate) ((HashMap) stateObservable.observers).get(observer);
            if (previousGate != null) {
                previousGate.active.set(false);
            }
            ExecutorGate executorGate = new ExecutorGate(mainExecutor, observer);
            ((HashMap) stateObservable.observers).put(observer, executorGate);
            BackgroundExecutor.getInstance().execute(new RunnableTask(stateObservable, previousGate, executorGate, 3));
        }
        ((PreviewView) this.target).b.requestSurface(surfaceRequest, new SurfaceTask(this, observer, surfaceOutput, 4));
        ((PreviewView) this.target).getClass();
    }

    @Override
    public void release() {
        // Unbinds the target layout view through ViewUtils.
        ViewUtils.unbind((LayoutView) this.target);
    }

    @Override
    public boolean handleMenuOpen(MenuBuilder menuBuilder) {
        Window.Callback callback;
        if (menuBuilder == menuBuilder.getRootMenu()) {
            PanelDelegate panelDelegate = (PanelDelegate) this.target;
            if (panelDelegate.hasActionBar && (callback = panelDelegate.window.getCallback()) != null && !panelDelegate.destroyed) {
                callback.onMenuOpened(108, menuBuilder);
                return true;
            }
        }
        return true;
    }

    @Override
    public void setEnabled(boolean enabled) {
        ((LayoutView) this.target).setEnabled(enabled);
    }

    /**
     * Moves a cached value from two loose keys into one SourceInfo under key; -1 marks a missing
     * time, so both the value and a stored time are needed.
     */
    public SourceInfo takeCachedValue(String key, String expireKey, String valueKey) {
        DataStore dataStore = (DataStore) this.target;
        String storedValue = dataStore.getString(valueKey, null);
        long storedTime = dataStore.getLong(expireKey, -1L);
        if (storedValue != null && storedTime != -1L) {
            SourceInfo sourceInfo = new SourceInfo(storedTime, null, storedValue);
            // After storing the combined entry, the old expire and value keys are removed, so the
            // move happens once and a second call returns null.
            dataStore.put(key, sourceInfo);
            dataStore.remove(expireKey);
            dataStore.remove(valueKey);
            return sourceInfo;
        }
        return null;
    }

    public void show() {
        ((BottomSheetDialog) this.target).show();
    }

    public void requestLocationNative(LocationListener locationListener, LocationRequest locationRequest, String provider, long minTime, float minDistance) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Logger.info("NativeNetworkProvider", "requestLocationByNative begin: " + locationRequest.toString());
        // Builds the platform LocationRequest through reflection and requests updates on the main looper
        Class<?> requestClass = Class.forName("android.location.LocationRequest");
        Object newInstance = requestClass.newInstance();
        Method createMethod = requestClass.getMethod("createFromDeprecatedProvider", String.class, Long.TYPE, Float.TYPE, Boolean.TYPE);
        Method fastestIntervalMethod = requestClass.getMethod("setFastestInterval", Long.TYPE);
        Method expireAtMethod = requestClass.getMethod("setExpireAt", Long.TYPE);
        Method numUpdatesMethod = requestClass.getMethod("setNumUpdates", Integer.TYPE);
        // Calls are chained in order: create from provider, minimum time and distance, then expiry
        // time, number of updates, fastest interval and provider again, each invoked on the result
        // of the step before.
        Object configuredRequest = requestClass.getMethod("setProvider", String.class).invoke(fastestIntervalMethod.invoke(numUpdatesMethod.invoke(expireAtMethod.invoke(createMethod.invoke(newInstance, provider, Long.valueOf(minTime), Float.valueOf(minDistance), Boolean.FALSE), Long.valueOf(locationRequest.getExpirationTime())), Integer.valueOf(locationRequest.getNumUpdates())), Long.valueOf(locationRequest.getFastestInterval())), provider);
        // The request priority becomes the platform quality value through setQuality.
        Object platformRequest = requestClass.getMethod("setQuality", Integer.TYPE).invoke(configuredRequest, Integer.valueOf(locationRequest.getPriority()));
        Method requestUpdatesMethod = LocationManager.class.getMethod("requestLocationUpdates", requestClass, LocationListener.class, Looper.class);
        // Reflection failures reach the caller as the declared checked exceptions; nothing here
        // catches them.
        requestUpdatesMethod.invoke((LocationManager) this.target, platformRequest, locationListener, Looper.getMainLooper());
    }

    @Override
    public Object construct() {
        Constructor constructor = (Constructor) this.target;
        try {
            // Passing null as the argument array calls the constructor with no arguments.
            return constructor.newInstance(null);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke constructor '" + GsonUtils.describe(constructor) + "' with no args", e);
        } catch (InvocationTargetException e) {
            // Rethrows with the constructor's own exception as the cause rather than the
            // reflection wrapper.
            throw new RuntimeException("Failed to invoke constructor '" + GsonUtils.describe(constructor) + "' with no args", e.getCause());
        } catch (IllegalAccessException e) {
            ErrorLog errorLog = GsonUtils.log;
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
        }
    }

    /**
     * Asks the location manager directly for updates on the main looper and logs the request
     * first.
     */
    public void requestLocationByApi(String provider, long minTime, float minDistance, LocationListener locationListener) {
        Logger.info("NativeNetworkProvider", "requestLocationByAPI: provider: " + provider + ", minTime: " + minTime + ", minDistance: " + minDistance);
        String message = "deratedRequest other exception";
        // No exception leaves this method; security and argument errors are logged with their own
        // message, and any other exception with the default one.
        try {
            ((LocationManager) this.target).requestLocationUpdates(provider, minTime, minDistance, locationListener, Looper.getMainLooper());
        } catch (SecurityException ignored) {
            message = "deratedRequest SecurityException";
            Logger.error("LocationManagerAdapter", message);
        } catch (IllegalArgumentException ignored) {
            message = "deratedRequest IllegalArgumentException";
            Logger.error("LocationManagerAdapter", message);
        } catch (Exception ignored) {
            Logger.error("LocationManagerAdapter", message);
        }
    }

    @Override
    public ListResult wrapList(Object value) {
        List list = (List) value;
        ListHolder listHolder = (ListHolder) this.target;
        listHolder.getClass();
        return ListResultFactory.of(list);
    }
}
