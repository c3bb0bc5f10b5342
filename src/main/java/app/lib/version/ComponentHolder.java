/*
 * Bundles many unrelated callback and helper roles into one class: each constructor records an
 * integer kind and a payload object, and each interface method casts payload to the one type its
 * role needs. Calling a method that belongs to another role therefore fails with a
 * ClassCastException. The roles include RecyclerView change animations, server result reporting,
 * settings parsing, menu and bottom navigation callbacks, inset handling, value providers,
 * mappers, a language dialog and a pooled object set-up. Only apply branches on kind; the other
 * methods ignore it. No method here reassigns payload except reportHttpResult, which creates its
 * report builder on first use and reuses it afterwards.
 */
package app.lib.version;

import mapping.FourArgMapper;
import mapping.ResponseMapper;

import operators.ZipOperator;

import app.automation.AutomationControl;
import dispatch.Dispatcher;
import dispatch.DispatcherProvider;
import app.holder.AppTrackingEvents;
import app.layout.view.ControlView;
import app.presenter2.LaunchPresenter;
import app.routes.ConfigHolder;
import app.ui.ListenerDispatcher;
import app.ui.LanguageCheckedListener;
import app.ui.MainActivityActions;
import app.ui.ScrollToTopEvent;
import app.ui.helpers.ViewBounds;
import app.util.Preconditions;

import H4.j;

import settings.Alignment;
import settings.BooleanValue;

import modelsupport.ModelFactory;
import modelsupport.ScopedModel;

import modelinit.AdvertiserFlightCollectionTypeToken;
import modelinit.CreationArgs;

import viewholder.FlightViewHolder;
import viewholder.FlyerViewHolder;

import navlisteners.PendingActionListener;
import navlisteners.ScreenCallback;

import base.AdFlightHolder;

import locationlog.Logger;

import locationhttp.RequestHeaders;
import locationhttp.ServerRequest;

import offers.OfferListFragments;

import device.RegexPatterns;

import app.leaflet.BaseViewHolder;
import recycler.DefaultAnimator;

import errors.ErrorHandler;

import viewstate.ViewUpdater;

import helpers.StateChecks;

import menu.MenuCallback;
import menu.MenuModel;
import menu.PresenterCallback;

import appdelegate.AppDelegate;

import futures.ListFuture;

import objects.ObjectUtils;

import tasks.TaskScheduler;

import httputil.HttpUtil;

import taskimpl.NamedTask;

import toggle.VisibilityToggle;

import imageload.ImageLoadCallback;

import provide.ValueProvider;


import org.json.JSONException;
import org.json.JSONObject;

import viewsupport.FlightLongClickHandler;
import viewsupport.ViewApiHelper;
import viewsupport.ViewSupport;

import w0.E0_2;

import textinput.Pair2;

import filter.FilterState;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.media.Image;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.huawei.location.lite.common.report.ReportBuilder;
import com.velvalix.app.R;
import com.velvalix.app.ui.MainActivity;
import com.velvalix.app.ui.ShoppingListItemHeaderPartView;

import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

public class ComponentHolder implements DispatcherProvider, FlightLongClickHandler, ResponseMapper, FlightViewHolder, VisibilityToggle, ModelFactory, AutomationControl, ImageLoadCallback, MenuCallback, FilterState, PresenterCallback, ValueProvider {

    // selects which role this instance plays and how payload is interpreted
    public final int kind;
    /**
     * Object each role casts to. Every constructor sets it except the (int, boolean) one, which
     * leaves it null until it is assigned from outside or filled by reportHttpResult.
     */
    public Object payload;

    /**
     * Records only the kind. Payload starts null, which reportHttpResult handles by creating its
     * builder on the first call.
     */
    public ComponentHolder(int kind, boolean z) {
        this.kind = kind;
    }

    /**
     * Expects payload to be an Image.Plane. This getter, getRowStride2 and getBuffer2 read the
     * plane's pixel stride, row stride and buffer directly.
     */
    public int getPixelStride2() {
        return ((Image.Plane)this.payload).getPixelStride();
    }

    public int getRowStride2() {
        return ((Image.Plane)this.payload).getRowStride();
    }

    /**
     * Picks the settings transform by version: only settings_version 3 gets ErrorHandler(0), while
     * any other value, for example 2, logs an error and falls back to OfferListFragments(14).
     * Either transform builds the result from the JSON and from payload, which must be an
     * ErrorHandler. A missing or non-integer settings_version makes getInt throw JSONException
     * before any transform is chosen.
     */
    public Alignment parseSettings(JSONObject settingsJson) throws JSONException {
        int settingsVersion = settingsJson.getInt("settings_version");
        BooleanValue transAlignment;

        if(settingsVersion != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + settingsVersion + ". Using default settings values.", null);
            transAlignment = new OfferListFragments(14);
        } else {
            transAlignment = new ErrorHandler(0);
        }
        return transAlignment.buildSettings((ErrorHandler)this.payload, settingsJson);
    }

    /**
     * Animates a holder whose contents changed. When pre-layout bounds exist and the left or top
     * differs, the move goes to the DefaultAnimator. Otherwise, including when the first bounds
     * are null, any running animation is ended, the view is set to alpha 0 and it is queued in
     * addedHolders. Payload must be the RecyclerView, and its item animator must be a
     * DefaultAnimator.
     */
    public void animateChangeFromState(BaseViewHolder paramViewHolder, ViewBounds paramItemHolderInfo1, ViewBounds paramItemHolderInfo2) {
        RecyclerView rv = (RecyclerView)this.payload;
        // Kept non-recyclable so the RecyclerView does not hand this holder out again while it
        // animates.
        paramViewHolder.setIsRecyclable(false);
        DefaultAnimator simpleItemAnimator = (DefaultAnimator) rv.getItemAnimator();

        boolean hasAnimation = false;
        boolean hasPreviousLayout = false;
        if(paramItemHolderInfo1 != null) {
            int curLeft = paramItemHolderInfo1.left;
            int newLeft = paramItemHolderInfo2.left;
            // Both bounds are read here, so the second must be non-null whenever the first is.
            // Example: left 0 to 0 and top 40 to 120 is a move, while equal left and top falls
            // through to the alpha-0 path below.
            if (curLeft != newLeft || ((ViewBounds) paramItemHolderInfo1).top != ((ViewBounds) paramItemHolderInfo2).top) {

                // the item changed position: animate the move
                hasAnimation = simpleItemAnimator.animateMove(paramViewHolder,
                        paramItemHolderInfo1.left, paramItemHolderInfo1.top,
                        paramItemHolderInfo2.left, paramItemHolderInfo2.top);
                hasPreviousLayout = true;
            }
        }
        if(!hasPreviousLayout){

            simpleItemAnimator.endAnimation(paramViewHolder);
            paramViewHolder.itemView.setAlpha(0.0f);
            simpleItemAnimator.addedHolders.add(paramViewHolder);
            hasAnimation = true;
        }
        // The animation runner is posted only when the animator reports queued work, so a rejected
        // move posts nothing.
        if(hasAnimation) {
            androidx.recyclerview.widget.RecyclerViewAccess.postAnimationRunner(rv);
        }
    }

    /**
     * Animates a holder that stays in the adapter across the layout. It is taken out of the scrap
     * list and registered as an animating view before any animation is chosen.
     */
    public void animatePersistentState(BaseViewHolder paramViewHolder, ViewBounds paramItemHolderInfo1, ViewBounds paramItemHolderInfo2) {

        RecyclerView rv = (RecyclerView)this.payload;
        androidx.recyclerview.widget.RecyclerViewAccess.unscrapView(rv, paramViewHolder);
        androidx.recyclerview.widget.RecyclerViewAccess.addAnimatingView(rv, paramViewHolder);

        paramViewHolder.setIsRecyclable(false);
        DefaultAnimator simpleItemAnimator = (DefaultAnimator) rv.getItemAnimator();

        boolean hasAnimation = false;
        // The first bounds are required here. Missing second bounds fall back to the view's
        // current left and top.
        int paramItemHolderInfo1Left = paramItemHolderInfo1.left;
        int paramItemHolderInfo1Top = paramItemHolderInfo1.top;
        View holderView = paramViewHolder.itemView;
        int newL = paramItemHolderInfo2 == null ? holderView.getLeft() : paramItemHolderInfo2.left;
        int newT = paramItemHolderInfo2 == null ? holderView.getTop() : paramItemHolderInfo2.top;
        // Removed holders never move. Example: from (0, 100) to (0, 250), the view is laid out at
        // top 250 with its width and height kept, then animateMove runs from 100 to 250. With
        // equal positions the holder is queued as unchanged instead.
        if(!androidx.recyclerview.widget.RecyclerViewAccess.isRemoved(paramViewHolder) && (paramItemHolderInfo1Left != newL || paramItemHolderInfo1Top != newT)) {
            holderView.layout(newL, newT, holderView.getWidth() + newL, holderView.getHeight() + newT);
            hasAnimation = simpleItemAnimator.animateMove(paramViewHolder,
                    paramItemHolderInfo1Left, paramItemHolderInfo1Top, newL, newT);

        } else {
            simpleItemAnimator.endAnimation(paramViewHolder);
            simpleItemAnimator.unchangedHolders.add(paramViewHolder);
            hasAnimation = true;
        }
        if(hasAnimation) {
            androidx.recyclerview.widget.RecyclerViewAccess.postAnimationRunner(rv);
        }
    }

    /**
     * Fills one report builder from a finished server request and sends it; the builder is kept in
     * payload and reused on later calls. Requests whose NeedReport header is "0" are skipped
     * before anything is set. An exception while sending is logged and not rethrown.
     */
    public void reportHttpResult(ServerRequest request, String errorCode, String errorMessage) {
        RequestHeaders headers = request.headers;
        if(TextUtils.equals("0", headers.get("NeedReport"))) {
            Logger.info("HttpReportHelper", "this request not need report");
            return;
        }
        if(this.payload == null) {
            this.payload = new ReportBuilder();
        }

        ((ReportBuilder)this.payload).setApiName("Location_serverApi");
        String transactionID = headers.get("X-Request-ID");
        ((ReportBuilder)this.payload).setTransactionID(transactionID);
        String requestUrl = request.path;
        // Paths longer than 60 characters are cut to their first 60, so a 75-character path keeps
        // characters 0 to 59.
        if(requestUrl.length() > 60) {
            requestUrl = requestUrl.substring(0, 60);
            ((ReportBuilder)this.payload).setRequestUrl(requestUrl);
        }
        else {
            ((ReportBuilder)this.payload).setRequestUrl(requestUrl);
        }

        int code = RegexPatterns.DEFAULT_INDEX;
        if(errorCode != null && !errorCode.isEmpty()) {
            ((ReportBuilder)this.payload).setErrorCode(errorCode);
        }
        if(errorMessage != null && !errorMessage.isEmpty()) {
            ((ReportBuilder)this.payload).setErrorMessage(errorMessage);
        }
        // The site code is derived only when the code is not "200" (a null code counts as not
        // "200") and only while the builder has none. Because the builder is reused, the first
        // derived value stays for later calls on this instance.
        if(!TextUtils.equals(errorCode, String.valueOf(200)) && TextUtils
                .isEmpty(((ReportBuilder)this.payload).getMcc())) {

            // derive the site code from the server part of the base URL
            String baseUrl = request.baseUrl;
            String mcc = "UNKNOWN";
            if(!TextUtils.isEmpty(baseUrl)) {
                // Each key is matched as a substring of the base URL, and the first key found in
                // the map's iteration order wins. For example, a base URL containing "-dre" yields
                // "DR3". With no match, or an empty base URL, the code stays "UNKNOWN".
                ArrayMap mapSite = new ArrayMap();
                mapSite.put("-drcn", "DR1");
                mapSite.put("locationtest.", "DR1");
                mapSite.put("-dra", "DR2");
                mapSite.put("locationtestSingapore.", "DR2");
                mapSite.put("-dre", "DR3");
                mapSite.put("locationtestEurope.", "DR3");
                mapSite.put("-drru", "DR4");
                mapSite.put("locationtestRussia.", "DR4");
                Iterator it = mapSite.keySet().iterator();
                while(true) {
                    if(it.hasNext()) {
                        String siteUrlPart = (String)it.next();
                        if(baseUrl.contains(siteUrlPart)) {
                            mcc = (String)mapSite.get(siteUrlPart);
                            break;
                        }
                    }
                    else {
                        break;
                    }
                }
            }
            ((ReportBuilder)this.payload).setMCC(mcc);
        }

        // X-CP-Info is copied only for non-200 results on the online location path, and only when
        // that header is non-empty.
        if(TextUtils.equals(request.path, "/networklocation/v1/onlineLocation") &&
                !TextUtils.equals(errorCode, String.valueOf(200))) {
            String xcpInfo = headers.get("X-CP-Info");
            if(!TextUtils.isEmpty(xcpInfo)) {
                ((ReportBuilder)this.payload).setExtParam("X-CP-Info", xcpInfo);
            }
        }

        ((ReportBuilder)this.payload).setCostTime();
        try {
            int switchEventId = Integer.parseInt("100");
            if(switchEventId == 100) {
                com.huawei.location.lite.common.report.b_2.c().e(((ReportBuilder)this.payload));
                com.huawei.location.lite.common.report.b_2.c().f(((ReportBuilder)this.payload));
            }
            else {
                new com.google.gson.i_2().l(((ReportBuilder)this.payload));
                Bundle bundle = new Bundle();
                bundle.putString("report_type", "server_report");
                ConfigHolder.defaultConfig.submit();
            }
        }
        catch(Exception e) {
            Logger.error("HttpReportHelper", "reportHttpResult exception");
        }
    }

    @Override
    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        ((AppDelegate)this.payload).handleMenuClosed(menu);
    }

    /**
     * Kind 4 unpacks an Object array into the FourArgMapper in payload; an array of length 3
     * throws "Array of size 4 expected but got 3". Every other kind wraps the single argument in a
     * one-element array, passes it to the zipper of the ZipOperator in payload, and rejects a null
     * result through Preconditions.
     */
    @Override
    public Object apply(Object arg0) {
        switch(this.kind) {
            case 4:
                Object[] values = (Object[])arg0;
                if(values.length != 4) {
                    throw new IllegalArgumentException("Array of size 4 expected but got " + values.length);
                }
                return ((FourArgMapper)this.payload).apply(values[0], values[1], values[2], values[3]);
            default:
                Object v = ((ResponseMapper)((ZipOperator)this.payload).zipper).apply(new Object[]{arg0});
                Preconditions.requireNonNull(v, "The zipper returned a null value");
                return v;
        }
    }

    /**
     * Delegates to the ValueProvider in payload and turns a null result into a
     * NullPointerException, so callers never receive null from here.
     */
    @Override
    public Object get() {
        Object value = ((ValueProvider)this.payload).get();
        if(value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    @Override
    public void setVisible(boolean z) {
        // 0 and 8 are View.VISIBLE and View.GONE, so hiding removes the control from layout
        // instead of leaving an empty gap.
        int visibility = z ? 0 : 8;
        ((ControlView)this.payload).setVisibility(visibility);
    }

    @Override
    public Dispatcher getDispatcher() {
        return (Dispatcher)this.payload;
    }

    @Override
    public void onError(Exception e) {
    }

    /**
     * Payload must be the ShoppingListItemHeaderPartView. Its campaignCallback is optional, and
     * without one a successful load has no effect.
     */
    @Override
    public void onSuccess() {
        if(((ShoppingListItemHeaderPartView)this.payload).campaignCallback != null) {
            ((ShoppingListItemHeaderPartView)this.payload).campaignCallback.onImageLoaded();
        }
    }

    /** The FilterState role: no caller hands this class on as a FilterState, and the release branch was not recovered. */
    @Override
    public void onImageLoaded() {
    }

    /**
     * Attaches the completer once: a second bind on the same ListFuture fails the state check. The
     * returned label embeds this object's toString output.
     */
    @Override
    public Object bind(FlyerViewHolder flyer) {
        ListFuture outputFuture = (ListFuture)this.payload;
        StateChecks.check("The result can only set once!", outputFuture.completer == null);
        outputFuture.completer = flyer;
        return "ListFuture[" + this + "]";
    }

    @Override
    public void requestUpdate() {
        ViewUpdater.update((ControlView)this.payload);
    }

    /**
     * Payload must be the AppDelegate. The window callback, when present, is told about the
     * sub-menu, and true is returned even when there is no callback.
     */
    @Override
    public boolean onOpenSubMenu(MenuModel menu) {
        Window.Callback windowCallback = ((AppDelegate)this.payload).window.getCallback();
        if(windowCallback != null) {
            windowCallback.onMenuOpened(108, menu);
        }
        return true;
    }

    @Override
    public void setEnabled(boolean z) {
        ControlView.getInnerView(((ControlView)this.payload)).setEnabled(z);
    }

    /**
     * Keeps the insets only when the toolbar layout fits system windows and stores null otherwise.
     * A new layout is requested only when the stored value changes, so repeated equal insets cause
     * no extra layout pass.
     */
    @Override
    public E0_2 onApplyInsets(View v, E0_2 insets) {
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout)this.payload;
        WeakHashMap weakHashMap1 = ViewSupport.viewMap;
        E0_2 newInsets = ViewApiHelper.getFitsSystemWindows(collapsingToolbarLayout) ? insets : null;
        if(!ObjectUtils.equal(com.google.android.material.appbar.CollapsingToolbarAccess.getLastInsets(collapsingToolbarLayout), newInsets)) {
            com.google.android.material.appbar.CollapsingToolbarAccess.setLastInsets(collapsingToolbarLayout, newInsets);
            collapsingToolbarLayout.requestLayout();
        }
        return insets.a.c();
    }

    /**
     * A tap on the already selected item, while a reselect listener is set, counts as a reselect.
     * That listener must be a MainActivityActions; the presenter is fetched (getClass throws if it
     * is null), a ScrollToTopEvent is passed on, and true is returned. Any other tap goes to the
     * selected-item listener, and the result is true only when that listener exists and returns
     * false for the item.
     */
    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        Object listener = com.google.android.material.navigation.NavigationBarViewAccess.getReselectedListener((BottomNavigationView)this.payload);
        boolean bReselectItem = listener != null && item.getItemId() == ((BottomNavigationView)this.payload).getSelectedItemId();

        if(bReselectItem) {
            MainActivityActions actions = (MainActivityActions)com.google.android.material.navigation.NavigationBarViewAccess.getReselectedListener((BottomNavigationView)this.payload);
            int tabIndex = MainActivity.INITIAL_TAB_INDEX;
            AdFlightHolder flightHolder = actions.getActivity();
            Intrinsics.checkNotNullParameter(flightHolder, "this$0");
            ((LaunchPresenter) flightHolder.presenterProvider.getPresenter()).getClass();
            Tg.d_2.b().e(new ScrollToTopEvent());
            return true;
        }
        com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener callback = com.google.android.material.navigation.NavigationBarViewAccess.getSelectedListener((BottomNavigationView)this.payload);
        return callback != null && !callback.onNavigationItemSelected(item);
    }

    @Override
    public void onMenuModeChange(MenuModel menu) {
    }

    /**
     * Scans every initializer and keeps the factory result of the last one whose class equals
     * modelClass. A later match whose factory returns something other than a ScopedModel resets
     * the result to null. With no usable result, an IllegalArgumentException names the requested
     * class.
     */
    @Override
    public ScopedModel create(Class modelClass, CreationArgs extras) {
        AdvertiserFlightCollectionTypeToken[] initializers = (AdvertiserFlightCollectionTypeToken[])this.payload;
        ScopedModel model = null;
        for(AdvertiserFlightCollectionTypeToken adFlightCollectionTypeToken : initializers) {
            Class<?> cls = adFlightCollectionTypeToken.modelClass;
            if(cls.equals(modelClass)) {
                Object created = ((kotlin.jvm.functions.Function1)adFlightCollectionTypeToken.factory).invoke(extras);
                if(created instanceof ScopedModel) {
                    model = (ScopedModel)created;
                } else {
                    model = null;
                }
            }
        }
        if(model != null) {
            return model;
        }
        throw new IllegalArgumentException("No initializer set for given class ".concat(modelClass.getName()));
    }

    /**
     * Kind 8 wraps the edit text in a Pair2 and stores it as payload.
     */
    public ComponentHolder(EditText editText) {
        this.kind = 8;
        this.payload = new Pair2(editText);
    }

    public ByteBuffer getBuffer2() {
        return ((Image.Plane)this.payload).getBuffer();
    }

    public static volatile ComponentHolder current;

    /**
     * Kind 14 stores the initializer array that create scans; a null array fails the Kotlin
     * parameter check.
     */
    public ComponentHolder(AdvertiserFlightCollectionTypeToken[] initializers) {
       this.kind = 14;
       Intrinsics.checkNotNullParameter(initializers, "initializers");
       this.payload = initializers;
    }

    /**
     * Kind 18 builds a dialog from the language switcher layout, stores it as payload and
     * preselects the button for the current choice. "de", "en" and "system" each check one button,
     * any other value leaves none checked, and a null str throws from the string switch. Each step
     * that needs the window or the radio group is skipped when that lookup returns null.
     */
    public ComponentHolder( Context context, String str, ListenerDispatcher listenerDispatcher) {
        this.kind = 18;

        Intrinsics.checkNotNullParameter(context, "context");
        j bottomSheetDialog = new j(R.style.AppTheme_ModalBottomSheetDialogBase, context);
        this.payload = bottomSheetDialog;
        bottomSheetDialog.setContentView(R.layout.dialog_switcher_language);
        bottomSheetDialog.g().setState(3);
        Window window = bottomSheetDialog.getWindow();
        if(window != null) {
            AppTrackingEvents.configureWindow(0, window);
        }
        RadioGroup rgLanguages = (RadioGroup) bottomSheetDialog.findViewById(R.id.radioLanguages);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        switch(str) {
            case "de":
                if (rgLanguages != null) {
                    rgLanguages.check(R.id.radioGerman);
                    break;
                } else {
                    break;
                }
            case "en":
                if (rgLanguages != null) {
                    rgLanguages.check(R.id.radioEnglish);
                    break;
                } else {
                    break;
                }
            case "system":
                if (rgLanguages != null) {
                    rgLanguages.check(R.id.radioSystem);
                    break;
                } else {
                    break;
                }
            default:
                break;
        }
        // The change listener is attached only after the preselection, so that first check does
        // not reach the listener.
        if(rgLanguages != null) {
            rgLanguages.setOnCheckedChangeListener(new LanguageCheckedListener(listenerDispatcher, this));
        }
    }

    /**
     * Kind 20 gets a ConcurrentHashMap as payload; every other kind gets a HashSet.
     */
    public ComponentHolder(int type) {
        this.kind = type;
        switch(type) {
            case 20:
                this.payload = new ConcurrentHashMap();
                return;
            default:
                this.payload = new HashSet();
                return;
        }
    }

    /**
     * Kind 7 keeps only the content layout as payload, which getRoot returns.
     */
    public ComponentHolder(ConstraintLayout outer, ConstraintLayout content) {
        this.kind = 7;
        this.payload = content;
    }

    /** The bound view, for the view binding kind (7). */
    public Object getRoot() {
        return payload;
    }

    /**
     * Kind 25 builds the object stored in payload. The keep-alive duration is converted to
     * nanoseconds (5 minutes becomes 300,000,000,000), a new queue comes from the shared
     * TaskScheduler, and a NamedTask named after the client name plus " ConnectionPool" is
     * attached. A keepAliveDuration of zero or less throws IllegalArgumentException, and payload
     * is then left unset.
     */
    public ComponentHolder(int idleConnectionCount, long keepAliveDuration, TimeUnit timeUnit) {

        this.kind = 25;

        Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
        TaskScheduler taskQueue = TaskScheduler.INSTANCE;
        Intrinsics.checkNotNullParameter(taskQueue, "taskRunner");
        Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");

        lg.l_2 connectionPool = new lg.l_2();
        connectionPool.b = idleConnectionCount;
        connectionPool.a = timeUnit.toNanos(keepAliveDuration);
        connectionPool.c = taskQueue.newQueue();
        String taskName = Intrinsics.stringPlus(HttpUtil.CLIENT_NAME, " ConnectionPool");
        connectionPool.d = new NamedTask(connectionPool, taskName, 2);
        connectionPool.e = new ConcurrentLinkedQueue<>();

        if(keepAliveDuration <= 0) {
            String errMsg = Intrinsics.stringPlus("keepAliveDuration <= 0: ", keepAliveDuration).toString();
            throw new IllegalArgumentException(errMsg);
        }

        this.payload = connectionPool;
    }

    /**
     * Takes any kind with a caller-supplied payload. It is the only constructor here that can hold
     * types such as the Image.Plane read by the stride and buffer getters.
     */
    public ComponentHolder(int type, Object data) {
        this.kind = type;
        this.payload = data;
    }
}
