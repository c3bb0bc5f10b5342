/*
 * Packs many unrelated roles into one class. kind records which role an instance plays and value
 * holds the object that role works on, and the constructor fixes both. Each method casts value to
 * the type it needs, so calling a method meant for another kind fails with ClassCastException.
 * With kind 15, value is a new Task, and cancel, setException and setResult complete it;
 * ChainedContinuation uses these to pass on a predecessor's outcome. With a Calendar in value,
 * addDays is the base step for setTimeOfDay, findNextSlot, dateRange, nextWeekday and
 * nextOccurrenceOf.
 */
package app.tasks3;

import B1.u_2;

import C.J_2;

import E.F_2;
import E.P_2;
import E.T_2;
import E.k0_2;
import E.l0_2;

import I.i_2;

import L3.O_2;
import L3.j;
import L3.o_2;

import Ma.q_2;

import R1.k;

import app.ui.DismissClickListener4;
import app.ui.SwitchingClickListener;

import dates.CalendarUtils;
import dates.SlotFinder;

import delegates.DefaultDelegate;
import delegates.Delegate;
import delegates.DelegateResolver;
import delegates.NoOpDelegate;

import app.holder.AppTrackingEvents;

import schedule.AdvertiserPresenter;
import schedule.LogoSettingsImpl;

import views.ContentView;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.work.impl.WorkDatabase;

import com.google.android.gms.common.ConnectionResult;
import gsoncopy.TreeTypeAdapter;
import com.google.gson.l_2;
import com.google.gson.JsonElement;
import com.huawei.location.lite.common.plug.ProductId;
import com.velvalix.app.ui.MegaDealPartView;

import j4.u0_2;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;

import androidx.viewbinding.ViewBindings;
import l4.X4_2;

import o.b1;
import com.google.gson.reflect.TypeToken;

public final class ComponentHolder
        implements
        k0_2, DelegateResolver, I4.a_2, O_2, q_2,
        Z4.a_2, ya.g_2, l_2, j, b1, c7.d_2 {

    /**
     * Role tag set by each constructor; within this class only the int constructor's switch and
     * toString read it.
     */
    public int kind;
    /**
     * The object the current role works on. It stays null after the (int, boolean) constructor
     * until resolveDelegate fills it.
     */
    public Object value;

    public ComponentHolder(Context context) {
        this.kind = 3;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        File cacheDir = context.getCacheDir();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cacheDir, "getCacheDir(...)");
        // For kind 3, value is the context's cache directory File itself, after a non-null check.
        this.value = cacheDir;
    }

    public ComponentHolder(WorkDatabase workDatabase) {
        this.kind = 12;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(workDatabase, "workDatabase");
        this.value = workDatabase;
    }

    public ComponentHolder(Context context, String email, fa.h_2 onConfirm, fa.h_2 onCancel) {
        this.kind = 22;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(email, "email");
        R1.g_2 dialogBuilder = new R1.g_2(context);
        dialogBuilder.c(2131558548, false);
        // The built dialog is kept in value, and its content view is searched for the message
        // text, confirm, cancel and close views.
        k dialog = new k(dialogBuilder);
        this.value = dialog;
        View contentView = dialog.a;
        View msgView = contentView.findViewById(2131362316);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(msgView, "findViewById(...)");
        // Each findViewById result is null-checked and cast, so a layout missing any of these
        // views fails in the constructor rather than later on a click.
        TextView industryMsgView = (TextView) msgView;
        View confirmView = contentView.findViewById(2131362168);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(confirmView, "findViewById(...)");
        View confirmButton = (Button) confirmView;
        View cancelView = contentView.findViewById(2131362113);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cancelView, "findViewById(...)");
        View cancelButton = (Button) cancelView;
        View closeView = contentView.findViewById(2131362136);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(closeView, "findViewById(...)");
        View closeButton = (ImageView) closeView;

        Window window = dialog.getWindow();
        // Window flags are applied only when the dialog actually has a window, because getWindow
        // can return null.
        if (window != null) {
            AppTrackingEvents.applyFlags(0, window);
        }
        industryMsgView.setText(email);
        // Confirm and cancel get the same listener type, each with its own callback and modes 0
        // and 1. Close uses a different listener built with 17 and this holder.
        confirmButton.setOnClickListener(new DismissClickListener4(onConfirm, this, 0));
        cancelButton.setOnClickListener(new DismissClickListener4(onCancel, this, 1));
        closeButton.setOnClickListener(new SwitchingClickListener(17, this));
    }

    public ComponentHolder(TimeZone timeZone) {
        this.kind = 20;
        // Calendar.getInstance gives a calendar set to the current instant in timeZone. The date
        // methods below pass it through CalendarUtils before working on it.
        Calendar calendar = Calendar.getInstance(timeZone);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
        this.value = calendar;
    }

    /**
     * Keeps mainContent as value. bind calls this with the same layout as both view arguments.
     */
    public ComponentHolder(int kind, View mainContent, ViewGroup localHolder) {
        this.kind = kind;
        this.value = mainContent;
    }

    public ComponentHolder(P_2 cashbackListPresenter) {
        this.kind = 1;
        this.value = cashbackListPresenter;
        // The presenter is checked and filled in right away. After construction, its target key
        // therefore holds J_2.class and a name is present.
        applyTargetConfig();
    }

    // Checks the configured target class and fills in the target class and a unique target name.
    private void applyTargetConfig() {
        // A lookup that throws IllegalArgumentException is treated the same as an unset key.
        E.c_2 targetKey = i_2.k0;
        Object targetClass = null;
        try {
            targetClass = ((P_2) this.value).b(targetKey);
        } catch (IllegalArgumentException unused) {
        }
        Class<?> providerClass = (Class<?>) targetClass;
        // Only an unset key or J_2.class passes, and any other class aborts construction. The
        // message embeds this, whose toString falls back to Object.toString because kind is 1.
        if (providerClass != null && !providerClass.equals(J_2.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + providerClass);
        }

        E.c_2 targetKeyConfig = i_2.k0;
        P_2 cashbackPresenterInternal = (P_2) this.value;
        cashbackPresenterInternal.p(targetKeyConfig, J_2.class);
        E.c_2 nameKeyConfig = i_2.j0;

        Object configName = null;
        try {
            configName = cashbackPresenterInternal.b(nameKeyConfig);
        } catch (IllegalArgumentException unused) {
        }
        if (configName == null) {
            // A random UUID suffix keeps the names of separately created holders distinct: the
            // canonical name of J_2, a hyphen, then 36 UUID characters. A name that is already set
            // is left untouched.
            String uniqueName = J_2.class.getCanonicalName() + "-" + UUID.randomUUID();
            cashbackPresenterInternal.p(i_2.j0, uniqueName);
        }
    }

    public ComponentHolder(int kind, Object context) {
        this.kind = kind;
        this.value = context;
    }

    public ComponentHolder(WebView webView) {
        this.kind = 25;
        // The WebView is held through a WeakReference, so this holder alone does not keep it from
        // being garbage collected.
        this.value = new WeakReference(webView);
    }

    public ComponentHolder(int kind, boolean z) {
        // value stays null here; resolveDelegate creates its DefaultDelegate on first use.
        this.kind = kind;
    }

    public ComponentHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                this.value = X4_2.a(Looper.getMainLooper());
                break;
            case 15:
                // Kind 15 holds the Task that cancel, setException and setResult complete.
                this.value = new Task();
                break;
            case 27:
                // Kind 27 holds the outer map that addMigrations fills.
                this.value = new LinkedHashMap();
                break;
            case 29:
                // Kind 29 holds the j7.f_2 instance that h delegates to.
                this.value = new j7.f_2(0);
                break;
            default:
                // Same as the options-bundle constructor with a newly created bundle.
                this.kind = 1;
                this.value = P_2.c();
                applyTargetConfig();
                break;
        }
    }

    /**
     * Checks the three required children in order. id is updated before each lookup, so the
     * exception names the first one missing. On success the root ConstraintLayout is passed as
     * both view arguments of a kind-10 holder, and the child views themselves are not kept.
     */
    public static ComponentHolder bind(View view) {
        int id = 2131361947;
        ImageView cashbackIcon = (ImageView) ViewBindings.findChildViewById(view, 2131361947);
        if (cashbackIcon != null) {
            id = 2131363098;
            TextView cashbackTitle = (TextView) ViewBindings.findChildViewById(view, 2131363098);
            if (cashbackTitle != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                id = 2131363816;
                ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, 2131363816);
                if (iconView != null) {
                    return new ComponentHolder(10, constraintLayout, constraintLayout);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public Delegate resolveDelegate(int kind) {
        // Requests for kind 5 get the shared NoOpDelegate. All other kinds share one
        // DefaultDelegate, which is created lazily in value and reused on later calls.
        if (kind == 5) {
            return NoOpDelegate.INSTANCE;
        }
        if (((DefaultDelegate) this.value) == null) {
            this.value = new DefaultDelegate();
        }
        return (DefaultDelegate) this.value;
    }

    public void cancel() {
        // trySetCancelled returning false means the task had already completed, and this is
        // reported as IllegalStateException.
        if (!((Task) this.value).trySetCancelled()) {
            throw new IllegalStateException("Cannot cancel a completed task.");
        }
    }

    public void setException(Exception exception) {
        Task completionSource = (Task) this.value;
        // All steps run under the task's lock. The completed check stops a second outcome, and the
        // flag and exception are set before notifyAll wakes threads waiting on the lock, so those
        // threads see the error.
        synchronized (completionSource.lock) {
            if (completionSource.completed) {
                throw new IllegalStateException("Cannot set the error on a completed task.");
            }
            completionSource.completed = true;
            completionSource.exception = exception;

            completionSource.lock.notifyAll();

            completionSource.notifyListeners();
        }
    }

    public void setResult(Object object) {
        // Like cancel, this fails only when trySetResult reports that the task was already
        // complete.
        if (!((Task) this.value).trySetResult(object)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }

    @Override
    public void b(Bundle bundle) {
        o_2 connection = (o_2) this.value;
        // Both locals name the same lock s of the connection. It is held across the update and the
        // o_2.l call, and released in finally even if that call throws.
        ReentrantLock lock = connection.s;
        ReentrantLock reentrantLock = connection.s;
        lock.lock();
        try {
            // On connect, the stored result becomes ConnectionResult.RESULT_SUCCESS before o_2.l
            // runs under the lock.
            connection.q = ConnectionResult.RESULT_SUCCESS;
            o_2.l(connection);
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public void n(int cause) {
        o_2 connection = (o_2) this.value;
        ReentrantLock lock = connection.s;
        ReentrantLock reentrantLock = connection.s;
        lock.lock();
        try {
            // r flips on each suspension. The first call sets it and reports onConnectionSuspended
            // to connection.j; the next call clears it and passes cause to o_2.k. All of this runs
            // under lock s.
            if (connection.r) {
                connection.r = false;
                o_2.k(connection, cause);
            } else {
                connection.r = true;
                connection.j.onConnectionSuspended(cause);
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    public Calendar addDays(int days, Date date) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(date, "date");
        // Starts from CalendarUtils.copyOf of the held Calendar and date. Field 6 is
        // Calendar.DAY_OF_YEAR, and add carries across month and year ends: Dec 31 plus 1 gives
        // Jan 1 of the next year, and a negative days value moves backwards.
        Calendar calendar = CalendarUtils.copyOf((Calendar) this.value, date);
        calendar.add(6, days);
        return calendar;
    }

    public void addMigrations(i1.a_2... migrations) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(migrations, "migrations");
        for (i1.a_2 migration : migrations) {
            // Migrations are grouped by their a value in the outer map. Each group is a TreeMap
            // keyed by b, so the b keys within one group stay in ascending order.
            int i = migration.a;
            LinkedHashMap targetVersions = (LinkedHashMap) this.value;
            Object obj = targetVersions.get(Integer.valueOf(i));
            if (obj == null) {
                obj = new TreeMap();
                targetVersions.put(Integer.valueOf(i), obj);
            }
            TreeMap treeMap = (TreeMap) obj;
            int i2 = migration.b;
            // A second migration with the same a and b pair replaces the first, after a warning
            // under the ROOM log tag.
            if (treeMap.containsKey(Integer.valueOf(i2))) {
                Log.w("ROOM", "Overriding migration " + treeMap.get(Integer.valueOf(i2)) + " with " + migration);
            }
            treeMap.put(Integer.valueOf(i2), migration);
        }
    }

    public byte[] generateSeed() {
        SecureRandom random = (SecureRandom) ((T9.a_2) this.value).b;
        // Instances of Gg.a_2 fill a 48-byte buffer with nextBytes; any other SecureRandom
        // supplies the 48 bytes through generateSeed.
        if (!(random instanceof Gg.a_2)) {
            byte[] seed = random.generateSeed(48); // 48 bytes
            return seed;
        }
        byte[] buffer = new byte[48]; // 48 bytes
        random.nextBytes(buffer);
        return buffer;
    }

    public Calendar setTimeOfDay(Date date, int hour, int minute) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(date, "date");
        // Takes the calendar that addDays returns with no day shift. Fields 11 to 14 (HOUR_OF_DAY,
        // MINUTE, SECOND, MILLISECOND) are then overwritten, so 14:37:12.345 with 9 and 30 becomes
        // 09:30:00.000 on that calendar's day.
        Calendar calendar = addDays(0, date);
        calendar.set(11, hour);
        calendar.set(12, minute);
        calendar.set(13, 0);
        calendar.set(14, 0);
        return calendar;
    }

    public LogoSettingsImpl findNextSlot(Date date, AdvertiserPresenter timeRange) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(date, "date");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeRange, "timeRange");
        int startHour = timeRange.startHour;
        int startMinute = timeRange.startMinute;
        // endHour holds seconds, not hours. Both range ends are turned into seconds since
        // midnight, so 9:30 to 9:30 gives 34200 on each side and takes the equal-ends branch.
        int endHour = timeRange.endHour * 3600;
        if (startMinute * 60 + startHour * 3600 == timeRange.endMinute * 60 + endHour) {
            Calendar calendar = setTimeOfDay(date, startHour, startMinute);
            Date calendarDate = calendar.getTime();
            // When date is at or before today's start instant, today is returned. Any later date
            // gets tomorrow's start.
            if (calendarDate.compareTo(date) >= 0) {
                int duration = If.a_2.d;
                // The chosen start calendar is paired with the value u0_2.g returns for 1 and
                // If.c_2.SECONDS.
                long k = u0_2.g(1, If.c_2.SECONDS);
                return new LogoSettingsImpl(calendar, k);
            }
            // The next day is reached by addDays on date and then reset to the start time, so
            // tomorrow's slot begins at the same clock time.
            Calendar addDays = addDays(1, date);
            Date time2 = addDays.getTime();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(time2, "getTime(...)");
            Calendar tomorrow = setTimeOfDay(time2, startHour, startMinute);
            int duration = If.a_2.d;
            long k = u0_2.g(1, If.c_2.SECONDS);
            return new LogoSettingsImpl(tomorrow, k);
        }
        // Ranges whose ends differ are tried at day offsets -1, 0 and 1 from date. Yesterday's
        // slot wins if it covers date; today's wins if it covers date or starts at or after it;
        // otherwise tomorrow's slot is returned.
        LogoSettingsImpl yesterdayResult = SlotFinder.slotForDay(this, date, timeRange, -1);
        if (yesterdayResult.covers(date)) {
            return yesterdayResult;
        }
        LogoSettingsImpl todayResult = SlotFinder.slotForDay(this, date, timeRange, 0);
        if (todayResult.covers(date) || todayResult.start.compareTo(date) >= 0) {
            return todayResult;
        }
        return SlotFinder.slotForDay(this, date, timeRange, 1);
    }

    public LogoSettingsImpl dateRange(Date date) {
        // The range runs from the calendar that CalendarUtils.toCalendar makes for date to
        // addDays(1, date), which is one DAY_OF_YEAR later.
        Calendar calendar = CalendarUtils.toCalendar((Calendar) this.value, date);
        Date startTime = calendar.getTime();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(startTime, "getTime(...)");
        Calendar addedCalendar = addDays(1, date);
        Date endTime = addedCalendar.getTime();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(endTime, "getTime(...)");
        return new LogoSettingsImpl(startTime, endTime);
    }

    @Override
    public void g(ConnectionResult connectionResult) {
        o_2 connection = (o_2) this.value;
        ReentrantLock lock = connection.s;
        ReentrantLock reentrantLock = connection.s;
        lock.lock();
        try {
            // b(Bundle) always stores RESULT_SUCCESS; here the given result is stored instead,
            // before o_2.l runs under the same lock s.
            connection.q = connectionResult;
            o_2.l(connection);
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public void onSuccess() {
        MegaDealPartView megaDealPartView = (MegaDealPartView) this.value;
        // 0 is View.VISIBLE, and the view is made visible before show() is called on it.
        megaDealPartView.setVisibility(0);
        megaDealPartView.show();
    }

    @Override
    public l0_2 p() {
        return new F_2(T_2.a((P_2) this.value));
    }

    public void loadProviders() {
        H3.j buttonRowBinding = (H3.j) this.value;
        // Cached paths live in the c map of the held object and created instances in its b map, so
        // repeated calls reuse both.
        LinkedHashMap<Integer, List<String>> serviceProviderCache = (LinkedHashMap<Integer, List<String>>) buttonRowBinding.c;
        // Field scanning runs only while the path cache is empty. It stops at the first field
        // whose value is not an Integer or that lacks a d8.c_2 annotation with non-empty paths, so
        // fields after that one are not cached.
        if (serviceProviderCache.isEmpty()) {
            Field[] productIdFields = ProductId.class.getDeclaredFields();
            try {
                for (Field field : productIdFields) {
                    d8.c_2 routePathsAnnotation = field.getAnnotation(d8.c_2.class);
                    String fieldName = field.getName();
                    if (!(field.get(fieldName) instanceof Integer) || routePathsAnnotation == null) {
                        break;
                    }
                    String[] paths = routePathsAnnotation.paths();
                    if (paths == null || paths.length == 0) {
                        break;
                    }
                    if (field.get(fieldName) instanceof Integer) {
                        serviceProviderCache.put(Integer.valueOf((int) field.get(fieldName)), Arrays.asList(paths));
                    }
                }
            } catch (IllegalAccessException e) {
                b8.b_2.c("PluginServiceLoader", "parserProductId");
            }
        }
        ArrayList<Object> loadedProviders = new ArrayList();
        // Only the paths cached under key 102 are loaded.
        List<String> providerNames = serviceProviderCache.get(102);
        if (providerNames != null && !providerNames.isEmpty()) {
            for (String providerName : providerNames) {
                LinkedHashMap<String, Object> instancesMap = (LinkedHashMap<String, Object>) buttonRowBinding.b;
                Object providerInstance = instancesMap.get(providerName);
                // A failed load is stored as null, and get cannot tell a stored null from a
                // missing key, so failed providers are tried again on every call. Each result,
                // null or not, is added to the list.
                if (providerInstance == null) {
                    Class<?> providerClass = null;
                    try {
                        providerClass = Class.forName(providerName);
                    } catch (ClassNotFoundException e) {
                        b8.b_2.c("PluginServiceLoader", "Provider " + providerName + " not found");
                    }
                    Class<?> serviceType = (Class<?>) buttonRowBinding.a;
                    if (providerClass != null && !serviceType.isAssignableFrom(providerClass)) {
                        b8.b_2.c("PluginServiceLoader", "Provider " + providerName + " not a subtype");
                    }
                    if (providerClass != null) {
                        try {
                            providerInstance = serviceType.cast(providerClass.newInstance());
                        } catch (IllegalAccessException ex) {
                            b8.b_2.c("PluginServiceLoader", "Provider" + providerName + " IllegalAccessException ");
                        } catch (InstantiationException ex) {
                            b8.b_2.c("PluginServiceLoader", "Provider" + providerName + " InstantiationException ");
                        }
                    }
                    instancesMap.put(providerName, providerInstance);
                }
                loadedProviders.add(providerInstance);
            }
        }
        if (!loadedProviders.isEmpty()) {
            Iterator it = loadedProviders.iterator();
            if (it.hasNext()) {
                throw u_2.h(it);
            }
        }
    }

    public Date nextWeekday(Date date, ArrayList weekdays) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(date, "date");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(weekdays, "weekdays");
        Date result = date;
        Calendar calendar = CalendarUtils.toCalendar((Calendar) this.value, date);
        // Field 7 is Calendar.DAY_OF_WEEK, running from 1 for Sunday to 7 for Saturday, and
        // weekdays must use the same numbering.
        int currentDayOfWeek = calendar.get(7);
        List sortedWeekdays = mf.j.I(weekdays);
        Iterator it = sortedWeekdays.iterator();
        Object nextWeekday = null;
        boolean found = false;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object element = it.next();
            int weekday = ((Number) element).intValue();
            // Takes the first weekday in the list from mf.j.I that is not earlier than today. When
            // there is none, it falls back to mf.j.x of that list, and then to today.
            if (weekday >= currentDayOfWeek) {
                nextWeekday = element;
                found = true;
                break;
            }
        }
        Integer targetDay = found ? (Integer) nextWeekday : null;
        if (targetDay == null) {
            targetDay = (Integer) mf.j.x(sortedWeekdays);
            if (targetDay == null) {
                targetDay = currentDayOfWeek;
            }
        }
        // Days ahead, wrapping past Saturday: on Thursday (5) a target of 2 gives 2 + (7 - 5) = 4,
        // landing on Monday. A target equal to today gives 0, and date is returned unchanged.
        int daysDelta = (targetDay >= currentDayOfWeek) ? targetDay - currentDayOfWeek : targetDay + (7 - currentDayOfWeek);
        if (daysDelta > 0) {
            Calendar newCalendar = addDays(daysDelta, date);
            Date newDate = newCalendar.getTime();
            kotlin.jvm.internal.Intrinsics.checkNotNull(newDate);
            result = newDate;
        }
        return result;
    }

    public Date nextOccurrenceOf(Date date, ArrayList months, ArrayList daysOfMonth) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(date, "date");
        if ((months == null || months.isEmpty()) && (daysOfMonth == null || daysOfMonth.isEmpty())) {
            return date;
        }
        Calendar calendar = CalendarUtils.toCalendar((Calendar) this.value, date);
        // Field 5 is DAY_OF_MONTH and field 2 is MONTH, which counts from 0. months must therefore
        // use 0 for January through 11 for December to compare correctly.
        int currentDay = calendar.get(5);
        int currentMonth = calendar.get(2);
        // A null list becomes mf.r_2.a. The same first-not-earlier search as in nextWeekday then
        // picks the target month and day.
        List sortedMonths = months != null ? mf.j.I(months) : mf.r_2.a;
        List sortedDays = daysOfMonth != null ? mf.j.I(daysOfMonth) : mf.r_2.a;

        Integer targetMonth = null;
        for (Integer m : (Iterable<Integer>) sortedMonths) {
            if (m >= currentMonth) {
                targetMonth = m;
                break;
            }
        }
        if (targetMonth == null) {
            targetMonth = (Integer) mf.j.x(sortedMonths);
            if (targetMonth == null) {
                targetMonth = currentMonth;
            }
        }

        Integer targetDay = null;
        for (Integer d : (Iterable<Integer>) sortedDays) {
            if (d >= currentDay) {
                targetDay = d;
                break;
            }
        }

        // A jump is needed when the target month differs from the current one, or when days are
        // listed but none remain this month. The day used is then mf.j.x of the days, or 1 when
        // none are listed.
        if (targetMonth != currentMonth || (!sortedDays.isEmpty() && targetDay == null)) {
            Integer defaultDay = (Integer) mf.j.x(sortedDays);
            if (defaultDay == null) defaultDay = 1;

            // Without months, CalendarUtils.findOccurrence is called with a null month. A null
            // answer moves the calendar forward by one YEAR (field 1).
            if (sortedMonths.isEmpty()) {
                Calendar foundCal = CalendarUtils.findOccurrence(defaultDay, null, calendar, date);
                if (foundCal == null) {
                    calendar.add(1, 1);
                } else {
                    calendar = foundCal;
                }
                Date returnDate = calendar.getTime();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(returnDate, "getTime(...)");
                return returnDate;
            }

            // With months, an occurrence is looked for in each listed month, and the earliest one
            // by Date.compareTo is returned. If none is found, the calendar moves one year
            // forward.
            ArrayList possibleDates = new ArrayList();
            for (Integer m : (Iterable<Integer>) sortedMonths) {
                Calendar occurrence = CalendarUtils.findOccurrence(defaultDay, m, calendar, date);
                if (occurrence != null) {
                    possibleDates.add(occurrence);
                }
            }

            Date nextDate = null;
            for (Object calObj : possibleDates) {
                Calendar cal = (Calendar) calObj;
                Date dateCandidate = cal.getTime();
                if (nextDate == null || nextDate.compareTo(dateCandidate) > 0) {
                    nextDate = dateCandidate;
                }
            }

            if (nextDate == null) {
                calendar.add(1, 1);
                Date nextYearDate = calendar.getTime();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nextYearDate, "getTime(...)");
                return nextYearDate;
            }

            return nextDate;
        }

        if (sortedDays.isEmpty() && targetDay == null) {
            return date;
        }

        // Within the same month the date shifts by the day difference. For example, day 10 with
        // days 5 and 20 listed picks 20 and adds 10 days; a difference of 0 returns date.
        if (targetDay != null) {
            int dayDelta = targetDay - currentDay;
            if (dayDelta != 0) {
                Calendar updatedCalendar = addDays(dayDelta, date);
                Date updatedDate = updatedCalendar.getTime();
                kotlin.jvm.internal.Intrinsics.checkNotNull(updatedDate);
                return updatedDate;
            }
            return date;
        }

        return date;
    }

    @Override
    public f7.b_2 h(String contents, int format, EnumMap hints) {
        // Only format 15 is accepted. Any other value is rejected, with the text that Z.c_2.z
        // gives for it in the message.
        if (format != 15) {
            throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(Z.c_2.z(format)));
        }
        // A single 0 is put in front before delegating with format 8, so 12345678901 becomes
        // 012345678901. A null contents becomes 0null through String.valueOf.
        String ean13Contents = "0".concat(String.valueOf(contents));
        j7.f_2 upcAWriter = (j7.f_2) this.value;
        return upcAWriter.h(ean13Contents, 8, hints);
    }

    @Override
    public void setEnabled(boolean isVisible) {
        ((ContentView) this.value).setEnabled(isVisible);
    }

    @Override
    public void i(Typeface typeFace) {
        U4.b_2 fontProcessor = (U4.b_2) this.value;
        // i(false) runs only when o reports true for this Typeface.
        if (fontProcessor.o(typeFace)) {
            fontProcessor.i(false);
        }
    }

    @Override
    public E.O_2 l() {
        return (P_2) this.value;
    }

    @Override
    public void onError(Exception e) {
        MegaDealPartView megaDealPartView = (MegaDealPartView) this.value;
        megaDealPartView.getClass();
        // 8 is View.GONE, so any error hides the view and removes it from layout.
        megaDealPartView.setVisibility(8);
    }

    @Override
    public void j(T9.a_2 advertiserData) {
        ((g4.j) this.value).b.getClass();
    }

    @Override
    public void m(boolean isVisible) {
        // 0 is View.VISIBLE and 8 is View.GONE, so hiding also frees the view's space in layout.
        int visibility = isVisible ? 0 : 8;
        ((ContentView) this.value).setVisibility(visibility);
    }

    @Override
    public String toString() {
        int i = this.kind;
        // Kind 0 prints like CancellationToken.toString, but with this class's name and the token
        // held in value, so it throws IllegalStateException once that token is closed. All other
        // kinds use Object.toString.
        switch (i) {
            case 0:
                Locale locale = Locale.US;
                String className = ComponentHolder.class.getName();
                int hash = hashCode();
                String hexHash = Integer.toHexString(hash);
                String reqStr = Boolean.toString(((CancellationToken) this.value).isCancellationRequested());
                String res = className + "@" + hexHash + "[cancellationRequested=" + reqStr + "]";
                return res;
            default:
                return super.toString();
        }
    }

    @Override
    public Object k(JsonElement json, Type type) {
        TreeTypeAdapter treeTypeAdapter = (TreeTypeAdapter) this.value;
        com.google.gson.i_2 gson = treeTypeAdapter.b;
        // getClass() serves only as a null check on the adapter's Gson and throws
        // NullPointerException when it is null.
        gson.getClass();
        TypeToken typeToken = TypeToken.get(type);
        // A null tree becomes null without any reader being created. Otherwise the tree is read
        // through a com.google.gson.internal.bind.e_2 reader as the requested type.
        if (json == null) {
            return null;
        }
        com.google.gson.internal.bind.e_2 reader = new com.google.gson.internal.bind.e_2(json);
        return gson.b(reader, typeToken);
    }
}
