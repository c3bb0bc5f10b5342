/*
 * Wraps one untyped delegate object together with an int tag, and forwards each interface method
 * to that delegate after casting it to the type the method expects. The constructors choose the
 * delegate: some create a default from the tag, and others store a context, a service's
 * application context or an object the caller supplies. n() also branches on the tag. Nothing
 * checks that the delegate fits the method being called, so a holder built for one role throws
 * ClassCastException when used through another. g() and o() work together through one handler,
 * using the menu as the message token.
 */
package app.consent.settings;

import android.app.Service;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Handler;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.measurement.d0_2;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.huawei.wisesecurity.ucs.credential.outer.GrsCapability;

import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import l4.Q5_2;
import l4.v5_2;

import o.b1;
import o.h1_2;
import o.y0_2;

import app.measurement.W_2;

import w0.E0_2;

import menu.MenuCallback;
import menu.MenuModel;
import w0.N_2;
import w0.Z_2;

/**
 * Implements many small interfaces at once; for a given instance, only the methods whose cast fits
 * the stored delegate can be used.
 */
public class DelegateHolder implements w0.w_2,
        m5.c_2,
        y0_2,
        MenuCallback,
        r2.u_2,
        r2.E_2,
        l2.f_2,
        x0.y_2,
        y9.n_2 {

    /**
     * Fixed at construction; it picks the default delegate in the tag-only constructor and the
     * loader branch in n().
     */
    public final int tag;
    /**
     * Public and mutable, so its runtime type is whatever the constructor or a later assignment
     * put there; every method casts it without a check.
     */
    public Object delegate;

    /**
     * Asks the delegate synchronously for the address registered for serviceName under a fixed
     * application identifier, passes the result to Q5_2.e with a label and a "{0}" pattern, and
     * returns it unchanged; i(), b() and a() all go through here.
     */
    public String getGrsUrl(String serviceName) {
        String url = ((GrsCapability) this.delegate).synGetGrsUrl("com.huawei.tsms", serviceName);
        Object[] args = new Object[1];

        args[0] = url;
        Q5_2.e("OuterGrsUrlImpl", "synGetGrsUrl : {0}", args);

        return url;
    }

    @Override
    public Object c() {
        // Reads b from the delegate, then b from that object, and wraps it in a new l5.c_2 on
        // every call.
        return new l5.c_2(((l5.e_2) ((i6.m_2) this.delegate).b).b);
    }

    @Override
    public boolean d(View view) {
        // Moves to the page after the current one, but only when user input is enabled on the pager. The event is
        // reported as handled either way.
        int i = ((ViewPager2) view).getCurrentItem() + 1;
        // The target index is read from the view argument, while the pager that is moved comes
        // from the delegate's e field.
        ViewPager2 pager = (ViewPager2) ((L1.g_2) this.delegate).e;
        if (pager.isUserInputEnabled()) {
            pager.setCurrentItem(i);
        }
        return true;
    }

    @Override
    public void e(byte[] key, Object value, MessageDigest messageDigest) {
        // A null value adds nothing to the digest, not even the key.
        Integer integer = (Integer) value;
        if (integer == null) {
            return;
        }
        messageDigest.update(key);
        // The delegate is one shared 4-byte buffer (tag 16), so writes are serialized on it.
        // Position is reset to 0 first because putInt advances it by 4, and a second call would
        // otherwise overflow. Example: value 258 writes bytes 00 00 01 02 in the default
        // big-endian order, and array() hands all four to the digest.
        synchronized (((ByteBuffer) this.delegate)) {
            ((Buffer) this.delegate).position(0);
            messageDigest.update(((ByteBuffer) this.delegate).putInt(integer).array());
        }
    }

    @Override
    public com.bumptech.glide.load.data.e_2 f(Uri uri) {
        // Builds a new data object for this uri over the delegate, which must be a
        // ContentResolver.
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.delegate, uri, 1);
    }

    @Override
    public void g(MenuModel menu, n.m_2 item) {
        n.e_2 popup;
        popup = ((n.e_2) this.delegate);
        popup.f.removeCallbacksAndMessages(menu);
    }

    /**
     * Does nothing while no builder is held; appendEncodedPath does not escape its argument, so
     * path must already be URI-encoded.
     */
    public void appendPathSegment(final String path) {
        if (this.delegate != null) {
            final Uri.Builder builder = (Uri.Builder) this.delegate;
            builder.appendEncodedPath(path);
        }
    }

    /**
     * Returns null when no builder is held, otherwise a Uri built from the builder's current
     * state.
     */
    public Uri buildUri() {
        if (this.delegate == null) {
            return null;
        }
        return ((Uri.Builder) this.delegate).build();
    }

    /**
     * Runs a new ab.l_2 built from the arguments on the delegate executor and returns the
     * FutureTask, so the caller can wait for or cancel the result. With the default single-thread
     * executor, submitted tasks run one at a time in submission order.
     */
    public FutureTask submitTask(final Context context, final String name, final g.a_2 holder) {
        ab.l_2 callable = new ab.l_2(context, name, holder);
        FutureTask futureTask = new FutureTask<Object>(callable);
        ((ExecutorService) delegate).execute(futureTask);
        return futureTask;
    }

    /**
     * Registers a listener at most once. The lookup and the insert into the shared list both
     * happen under that list's lock, and a listener equal to one already stored only logs a
     * warning. A new listener is wrapped in d0_2 and stored as a pair before any direct
     * registration is tried.
     */
    public void registerEventListener(final y5.b_2 listener) {
        final f0_2 sdk = (f0_2) this.delegate;
        d0_2 wrapper;
        ArrayList list = sdk.e;
        synchronized (list) {
            int i = 0;
            while (true) {
                int n = sdk.e.size();
                if (i >= n) {
                    break;
                }
                Pair pair = (Pair) sdk.e.get(i);
                if (listener.equals(pair.first)) {
                    Log.w(sdk.a, "OnEventListener already registered.");
                    return;
                }
                i++;
            }
            wrapper = new d0_2(listener);
            sdk.e.add(new Pair<y5.b_2, d0_2>(listener, wrapper));
        }
        // Tries direct registration when sdk.h is set; any of the listed exceptions is logged and
        // handled by falling through to the queued call below, while a successful call returns and
        // skips it.
        if (sdk.h != null) {
            try {
                sdk.h.registerOnMeasurementEventListener(wrapper);
                return;
            }
            catch (RemoteException | IllegalArgumentException | NetworkOnMainThreadException | NullPointerException | BadParcelableException | UnsupportedOperationException | SecurityException | IllegalStateException ex) {
                Log.w(sdk.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        // Reached when sdk.h is null or the direct call threw; the registration is handed to
        // sdk.e(...) as a k0_2 task built with the same wrapper.
        sdk.e(new k0_2(sdk, wrapper, 2));
    }

    /**
     * Picks the loader by tag: 13 wraps this holder; 12 needs a Resources delegate plus the
     * factory's Uri-to-AssetFileDescriptor loader; 11 wraps the held r2.C_2; every other tag casts
     * the delegate to g.a_2, as the tag 14 constructor creates. The tag-only constructor has no
     * case for 12, so such holders must come from the (tag, delegate) constructor.
     */
    @Override
    public r2.t_2 n(final r2.z_2 factory) {
        final int tag = this.tag;
        switch (tag) {
            case 13:
                return new r2.F_2(this);
            case 12:
                final Resources resources = (Resources) this.delegate;
                return new r2.b_2(resources, factory.b(Uri.class, AssetFileDescriptor.class));
            case 11:
                return new r2.c_2(1, (r2.C_2) this.delegate);
            default:
                return new s2.a_2((g.a_2) this.delegate);
        }
    }

    /**
     * Applies window insets to the action mode view v. While v is shown, its top, left and right
     * margins follow the insets, and a status guard view X is created or resized to cover the top
     * margin. The top inset passed on is zeroed when the guard exists and G0 is false. The
     * possibly replaced insets are then dispatched through Z_2.j.
     */
    @Override
    public E0_2 u(final View view, final E0_2 windowInsetsCompat) {
        // Kept for the comparison at the end; a new insets object is built only when the top value
        // changed.
        final int originalTop = windowInsetsCompat.d();
        final i.w_2 appCompatDelegate = (i.w_2) this.delegate;
        int newTop = windowInsetsCompat.d();
        boolean showStatusGuard = false;
        final View actionModeView = appCompatDelegate.v;
        if (actionModeView != null && actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) appCompatDelegate.v.getLayoutParams();
            boolean layoutParamsChanged = false;
            if (appCompatDelegate.v.isShown()) {
                // The two Rects are allocated once, on first use, and reused afterwards.
                if (appCompatDelegate.b1 == null) {
                    appCompatDelegate.b1 = new Rect();
                    appCompatDelegate.c1 = new Rect();
                }
                final Rect insets = appCompatDelegate.b1;
                final Rect localInsets = appCompatDelegate.c1;
                // Rect.set takes left, top, right and bottom, so b(), d(), c() and a() supply
                // those sides in that order.
                insets.set(windowInsetsCompat.b(), windowInsetsCompat.d(), windowInsetsCompat.c(), windowInsetsCompat.a());
                final ViewGroup subDecor = appCompatDelegate.A;
                final Method computeFitSystemWindows = h1_2.a;
                // When the reflective method is missing or throws, insets keep the raw values and
                // the failure is only logged.
                if (computeFitSystemWindows != null) {
                    try {
                        computeFitSystemWindows.invoke(subDecor, insets, localInsets);
                    } catch (Exception e) {
                        Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                    }
                }
                final int top = insets.top;
                final int left = insets.left;
                final int right = insets.right;
                final ViewGroup root = appCompatDelegate.A;
                // reading the static map makes sure the compat class is initialized
                final WeakHashMap viewMap = Z_2.a;
                final E0_2 rootInsets = N_2.a(root);
                // Without root insets, the guard gets zero side margins.
                final int guardLeft = rootInsets == null ? 0 : rootInsets.b();
                final int guardRight = rootInsets == null ? 0 : rootInsets.c();
                // Margins are written only when they differ, and the flag defers setLayoutParams
                // to a single call at the end.
                if (layoutParams.topMargin != top || layoutParams.leftMargin != left
                        || layoutParams.rightMargin != right) {
                    layoutParams.topMargin = top;
                    layoutParams.leftMargin = left;
                    layoutParams.rightMargin = right;
                    layoutParamsChanged = true;
                }
                final Context context = appCompatDelegate.k_2;
                // The guard is created only once and only for a positive top inset. It starts GONE
                // (8), full width (-1), as tall as the top margin, with gravity 51 (TOP | LEFT),
                // and is appended to the sub-decor.
                if (top > 0 && appCompatDelegate.X == null) {
                    appCompatDelegate.X = new View(context);
                    appCompatDelegate.X.setVisibility(8);
                    final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51);
                    params.leftMargin = guardLeft;
                    params.rightMargin = guardRight;
                    appCompatDelegate.A.addView(appCompatDelegate.X, -1, params);
                } else {
                    // An existing guard is resized to follow the top margin and the root's side
                    // insets, again only when something changed.
                    final View guard = appCompatDelegate.X;
                    if (guard != null) {
                        final ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) guard.getLayoutParams();
                        final int topMargin = layoutParams.topMargin;
                        if (guardParams.height != topMargin || guardParams.leftMargin != guardLeft
                                || guardParams.rightMargin != guardRight) {
                            guardParams.height = topMargin;
                            guardParams.leftMargin = guardLeft;
                            guardParams.rightMargin = guardRight;
                            appCompatDelegate.X.setLayoutParams(guardParams);
                        }
                    }
                }
                final View statusGuard = appCompatDelegate.X;
                showStatusGuard = statusGuard != null;
                // The color is chosen only while the guard is not yet VISIBLE (0); bit 0x2000 of
                // the value read for the guard selects between two color resources.
                if (showStatusGuard && statusGuard.getVisibility() != 0) {
                    final View guardView = appCompatDelegate.X;
                    guardView.setBackgroundColor((w0.G_2.g(guardView) & 0x2000) != 0 ? androidx.core.content.ContextCompat.getColor(context, 2131099654)
                            : androidx.core.content.ContextCompat.getColor(context, 2131099653));
                }
                // Example: a top inset of 63, with a guard present and G0 false, is passed on as
                // 0.
                if (!appCompatDelegate.G0 && showStatusGuard) {
                    newTop = 0;
                }
            } else if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0;
                layoutParamsChanged = true;
            }
            if (layoutParamsChanged) {
                appCompatDelegate.v.setLayoutParams(layoutParams);
            }
        }
        // Runs on every call: the guard is VISIBLE only when the shown-view path above found one,
        // and GONE otherwise, including when v is missing or lacks margin params.
        final View statusGuardView = appCompatDelegate.X;
        if (statusGuardView != null) {
            statusGuardView.setVisibility(showStatusGuard ? 0 : 8);
        }
        // Passes on the original object when the top is unchanged, otherwise a copy with only the
        // top replaced.
        return Z_2.j(view, originalTop != newTop
                ? windowInsetsCompat.f(windowInsetsCompat.b(), newTop, windowInsetsCompat.c(), windowInsetsCompat.a())
                : windowInsetsCompat);
    }

    /**
     * Clears every pending message on the popup handler (a null token matches all) and finds, by
     * identity, the entry whose b is this menu. It then posts an h1.q_2 carrying the following
     * entry, or null for the last one, to run 200 ms later under the menu token, which g() can
     * cancel. A menu not in the list posts nothing.
     */
    @Override
    public void o(final MenuModel menu, final n.m_2 item) {
        n.e_2 popup = ((n.e_2) this.delegate);
        Handler handler = popup.f;
        n.d_2 next = null;
        handler.removeCallbacksAndMessages(null);
        ArrayList items = popup.h;
        int size = items.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            if (menu == ((n.d_2) items.get(index)).b) {
                break;
            }
            index++;
        }
        if (index == -1) {
            return;
        }
        // Example: with three entries and the menu at index 2, index becomes 3, which is not below
        // 3, so next stays null.
        ++index;
        if (index < items.size()) {
            next = (n.d_2) items.get(index);
        }
        h1.q_2 runnable = new h1.q_2(this, next, item, menu, 3);
        popup.f.postAtTime(runnable, menu, SystemClock.uptimeMillis() + 200L);
    }

    /**
     * True only when the delegate's b is null or empty and the logger answers h0(3) with true;
     * W_2.h is applied to the logger before it is queried.
     */
    public boolean isReady() {

        W_2 measurement = (W_2) this.delegate;

        if (TextUtils.isEmpty(measurement.b)) {
            app.measurement.E_2 logger = measurement.i;
            W_2.h(logger);

            return logger.h0(3);
        }
        return false;
    }

    /**
     * Lets the toolbar behind the action menu's click listener handle the item. Its menu host
     * helper goes first, then its own click listener chain through onMenuItemSelected(0, item).
     * Returns false when there is no listener or neither handles the item.
     */
    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        o.k listener = androidx.appcompat.widget.ActionMenuViewAccess.getOnMenuItemClickListener((ActionMenuView) this.delegate);

        if (listener != null) {
            Toolbar toolbar = (Toolbar) ((n2.k) listener).a;
            if (androidx.appcompat.widget.ToolbarAccess.getMenuHostHelper(toolbar).onMenuItemSelected(item)) {
                return true;
            } else {
                b1 callback = androidx.appcompat.widget.ToolbarAccess.getOnMenuItemClickListener(toolbar);
                if (callback != null &&
                        (((i.E_2) ((Q1.c_2) (Object) callback).b).b.a.onMenuItemSelected(0, item))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onMenuModeChange(MenuModel menu) {
        // Forwards the mode change to the menu's callback only if one is set.
        final MenuCallback callback = androidx.appcompat.widget.ActionMenuViewAccess.getMenuBuilderCallback((ActionMenuView) this.delegate);
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }

    @Override
    public String i() {
        // The address for the "HA" service, as returned by getGrsUrl.
        return getGrsUrl("HA");
    }

    @Override
    public String b() {
        // The "ROOT" address followed by a path that starts with "/".
        return getGrsUrl("ROOT") + "/tsms/v2/credentials";
    }

    @Override
    public String a() {
        // Unlike b(), no separator is inserted before the path, so this relies on the "CDN"
        // address ending in "/".
        return getGrsUrl("CDN") + "tsms/ucscomponent/ucscomponent.jws";
    }

    /**
     * Leaves delegate null until it is assigned through the public field; appendPathSegment and
     * buildUri treat that null as having no builder.
     */
    public DelegateHolder(final int tag, final boolean flag) {
        this.tag = tag;
    }

    /**
     * Creates the default delegate for the tag; any tag not listed, including 12 and 13, gets a
     * new single-thread executor.
     */
    public DelegateHolder(final int tag) {
        this.tag = tag;
        switch (tag) {
            case 26 -> delegate = new z4.n_2();
            case 24 -> delegate = (y.C_2) y.k.a.d(y.C_2.class);
            case 19 -> delegate = new Object();
            // Four bytes, exactly one int, for use by e().
            case 16 -> delegate = ByteBuffer.allocate(4);
            case 14 -> delegate = new g.a_2(13);
            case 11 -> delegate = new r2.C_2(7);
            case 6 -> delegate = new LinkedHashSet();
            default -> delegate = Executors.newSingleThreadExecutor();
        }
    }

    /**
     * Fixed tag 9, with a v5_2 built from 4 and the context.
     */
    public DelegateHolder(Context context) {
        tag = 9;
        delegate = new v5_2(4, context);
    }

    public DelegateHolder(int tag, Object delegate) {
        this.tag = tag;
        this.delegate = delegate;
    }

    /**
     * Fixed tag 18; passes the service and its application context to M3.y_2.j, and keeps the
     * application context, not the service, as the delegate.
     */
    public DelegateHolder(Service service) {
        this.tag = 18;

        M3.y_2.j(service);
        Context context = service.getApplicationContext();
        M3.y_2.j(context);

        delegate = context;
    }

    /**
     * Fixed tag 21, with a v5_2 built from the context and the gesture listener.
     */
    public DelegateHolder(final Context context, final GestureDetector.OnGestureListener onGestureListener) {
        super();

        this.tag = 21;
        this.delegate = new v5_2(context, onGestureListener);
    }

}
