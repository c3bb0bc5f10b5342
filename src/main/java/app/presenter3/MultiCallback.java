/*
 * A single callback object that implements many one-method interfaces at once, each instance tied
 * to one target object and one int selector fixed at construction. accept and u branch on the
 * selector to choose how the target is cast and what it receives. apply, b, c, f, g and p each
 * treat the target as one fixed type. A target of the wrong kind for the method invoked fails with
 * ClassCastException at the cast. Both fields are final, so an instance behaves the same way on
 * every call.
 */
package app.presenter3;

import K2.F_2;

import app.presenter2.PromoCodeRedeemPresenter;
import app.presenter2.ShoppingListActionLambda;

import app.callbacks.BranchedLambda;

import app.dispatch.DispatchingCallback;

import Q.r_2;

import T2.j;

import app.shopping.FavoriteSyncCallback;
import app.shopping.FavoritesLoadCallback;
import app.shopping.ErrorForwarder;
import app.shopping.ResultCapture;
import app.shopping.LocationHandler;
import app.shopping.InterstitialMessageRepository;
import app.shopping.FavoriteKeywordsRepository;
import app.shopping.AppPreferences;

import W.i_2;

import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.View;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiRequestTask;
import com.velvalix.app.model.InterstitialMessage;
import com.velvalix.app.model.ResultsContainer;
import com.urbanairship.UALog;
import com.urbanairship.permission.PermissionsActivity;

import app.client.ApiClient;

import app.layout.view.InsetsLayout;

import app.ui.adapter.InsetsHolder;
import app.ui.adapter.InsetsContainer;
import androidx.core.view.OnApplyWindowInsetsListener;

import presentation.StatefulView;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.temporal.ChronoUnit;

import v.q_2;

import w0.E0_2;
import w0.Z_2;
import w0.t0_2;
import w0.u0_2;
import w0.v0_2;
import w0.w0_2;
import w0.w_2;

import xe.k;
import xe.u_2;

public final class MultiCallback implements Ce.c_2, i_2, f.a_2, w_2, OnApplyWindowInsetsListener, T2.i_2, u_2, k, Ce.f_2 {
    /**
     * Despite its name this is the case selector read by accept and u, not a size; for example, 0
     * makes accept set a loading state and 3 makes u rebuild insets.
     */
    public final int headerHeight;
    /**
     * Receiver of every callback; its runtime type must match what the selector or the invoked
     * interface method casts it to.
     */
    public final Object target;

    public  MultiCallback(final int headerHeight, final Object target) {
        this.headerHeight = headerHeight;
        this.target = target;
    }

    @Override
    public void accept(final Object p1) {
        // Each listed selector forwards p1 to the target's invoke after the matching cast; case 0
        // ignores p1 entirely.
        int headerHeight = this.headerHeight;
        switch (headerHeight) {
            case 0: {
                final Object view = ((PromoCodeRedeemPresenter) this.target).view;
                // A null view means nothing is attached, so no state change is attempted.
                if (view != null) {
                    ((StatefulView) view).setStateLoading();
                }
                return;
            }
            case 10: {
                ((ErrorForwarder) this.target).invoke(p1);
                return;
            }
            case 11: {
                ((ShoppingListActionLambda) this.target).invoke(p1);
                return;
            }
            case 12: {
                ((ErrorForwarder) this.target).invoke(p1);
                return;
            }
            case 13: {
                ((FavoritesLoadCallback) this.target).invoke(p1);
                return;
            }
            case 14: {
                ((FavoriteSyncCallback) this.target).invoke(p1);
                return;
            }
            case 15: {
                ((FavoritesLoadCallback) this.target).invoke(p1);
                return;
            }
            case 16: {
                ((FavoriteSyncCallback) this.target).invoke(p1);
                return;
            }
            case 17: {
                ((FavoriteSyncCallback) this.target).invoke(p1);
                return;
            }
            case 18: {
                ((FavoriteSyncCallback) this.target).invoke(p1);
                return;
            }
            case 19: {
                ((FavoriteSyncCallback) this.target).invoke(p1);
                return;
            }
            case 21: {
                ((BranchedLambda) this.target).invoke(p1);
                return;
            }
            case 22: {
                ((ResultCapture) this.target).invoke(p1);
                return;
            }
            case 23: {
                ((FavoriteSyncCallback) this.target).invoke(p1);
                return;
            }
            case 24: {
                ((ErrorForwarder) this.target).invoke(p1);
                return;
            }
            case 25: {
                ((ErrorForwarder) this.target).invoke(p1);
                return;
            }
            case 27: {
                ((BranchedLambda) this.target).invoke(p1);
                return;
            }
            // Any selector not listed above, such as 1 or 20, lands here and treats the target as
            // a LocationHandler.
            default: {
                ((LocationHandler) this.target).invoke(p1);
                return;
            }
        }
    }

    @Override
    public Object apply(final Object p1) {
        // Same LocationHandler forwarding as accept's default branch, except the handler's return
        // value is passed back to the caller.
        final LocationHandler locationHandler = (LocationHandler) this.target;
        return locationHandler.invoke(p1);
    }

    @Override
    public void b(final Object p1) {
        // p1 carries the grant outcome as a Boolean.
        final Boolean granted = (Boolean) p1;
        final PermissionsActivity permissionsActivity = (PermissionsActivity) this.target;
        final F_2 mPermissionRequest = permissionsActivity.b;
        // Only a pending request is handled; clearing the field first means a repeated result for
        // the same request finds null and does nothing.
        if (mPermissionRequest != null) {
            permissionsActivity.b = null;
            final String permission = mPermissionRequest.a;
            final boolean requestPermissionRationale = g0.g_2.f(permissionsActivity, permission);
            // Milliseconds from the request's recorded start in field c until this result, used
            // below to detect an instant denial.
            final long time = System.currentTimeMillis() - mPermissionRequest.c;
            final boolean shouldShowRequestPermissionRationaleBefore = mPermissionRequest.b;
            final Object[] args = { permission, shouldShowRequestPermissionRationaleBefore, requestPermissionRationale, granted, time };
            UALog.v("Received permission result: permission %s, shouldShowRequestPermissionRationale before: %s, shouldShowRequestPermissionRationale after: %s, granted: %s, time: %s", args);
            final Bundle bundle = new Bundle();
            if (granted) {
                bundle.putString("PERMISSION_STATUS", "GRANTED");
            }
            else {
                bundle.putString("PERMISSION_STATUS", "DENIED");
                // A denial within 2000 ms with the rationale flag false both before and after
                // counts as silent: at 800 ms with both flags false SILENTLY_DENIED is set, while
                // at 2500 ms, or with either flag true, only DENIED is sent.
                if ((time <= 2000) && (requestPermissionRationale | shouldShowRequestPermissionRationaleBefore) == false) {
                    bundle.putBoolean("SILENTLY_DENIED", true);

                }
            }

            ((ResultReceiver) mPermissionRequest.d).send(-1, bundle);
            // Called only after the bundle has gone to the request's receiver with result code -1.
            permissionsActivity.P();
        }
    }

    @Override
    public void c(final File file) {
        // The target is the list of rules to process once a model has been built from the file.
        final ArrayList models = (ArrayList) this.target;
        HashMap mapping = U2.b_2.m;
        HashMap weights;
        // weights keeps its map only through the break parsing exit; every other path falls
        // through to weights = null, including a skipped read, a short file, truncated data or a
        // caught exception.
        parsing: {
            // When f3.a_2.b returns true for this class, the file is not read at all and the
            // result is null.
            if (!f3.a_2.b(U2.f_2.class)) {
                try (final InputStream stream = new FileInputStream(file)) {
                    // The array is sized from available() and filled by one readFully call, so the
                    // offsets below index into this whole-file copy.
                    final int available = stream.available();
                    final DataInputStream dataInputStream = new DataInputStream(stream);
                    final byte[] bytes = new byte[available];
                    dataInputStream.readFully(bytes);
                    dataInputStream.close();
                    // layout: 4-byte little-endian JSON length, JSON shape header, then float data per key
                    if (available >= 4) {
                        // The first four bytes give the JSON header length L, so data starts at
                        // offset L + 4; for example, L = 20 puts the first float block at byte 24.
                        final ByteBuffer header = ByteBuffer.wrap(bytes, 0, 4);
                        header.order(ByteOrder.LITTLE_ENDIAN);
                        final int jsonLength = header.getInt();
                        int offset = jsonLength + 4;
                        // If the file is shorter than the header claims, nothing is parsed and
                        // weights ends null.
                        if (available >= offset) {
                            final JSONObject jsonObject = new JSONObject(new String(bytes, 4, jsonLength, Hf.a_2.a));
                            final JSONArray names = jsonObject.names();
                            final int count = names.length();
                            final String[] keys = new String[count];
                            // Copies every JSON key into keys; with no keys the loop is skipped
                            // and an empty map is still returned through break parsing.
                            final int lastKey = count - 1;
                            if (lastKey >= 0) {
                                int n = 0;
                                while (true) {
                                    final int next = n + 1;
                                    keys[n] = names.getString(n);
                                    if (next > lastKey) {
                                        break;
                                    }
                                    n = next;
                                }
                            }
                            // Keys are sorted so data blocks are consumed in sorted key order
                            // whatever the JSON order is: header {"b":[2,3],"a":[4]} reads a's 4
                            // floats (16 bytes) first, then b's 6 floats (24 bytes).
                            if (count > 1) {
                                Arrays.sort(keys);
                            }
                            weights = new HashMap<>();
                            int keyIndex = 0;
                            while (true) {
                                if (keyIndex >= count) {
                                    break parsing;
                                }
                                final String key = keys[keyIndex];
                                keyIndex++;
                                if (key == null) {
                                    continue;
                                }
                                final JSONArray shapeArray = jsonObject.getJSONArray(key);
                                final int dims = shapeArray.length();
                                final int[] shape = new int[dims];
                                final int lastDim = dims - 1;
                                int size;
                                // The block size is the product of the shape entries, and an empty
                                // shape counts as one float.
                                if (lastDim >= 0) {
                                    size = 1;
                                    int dim = 0;
                                    while (true) {
                                        final int next = dim + 1;
                                        size *= shape[dim] = shapeArray.getInt(dim);
                                        if (next > lastDim) {
                                            break;
                                        }
                                        dim = next;
                                    }
                                } else {
                                    size = 1;
                                }
                                // Each float takes four bytes; a block that would run past the
                                // file's end stops parsing and discards every key read so far.
                                final int byteCount = size * 4;
                                final int end = offset + byteCount;
                                if (end > available) {
                                    break;
                                }
                                final ByteBuffer data = ByteBuffer.wrap(bytes, offset, byteCount);
                                data.order(ByteOrder.LITTLE_ENDIAN);
                                final U2.a_2 tensor = new U2.a_2(shape);
                                // Copies size little-endian floats into the new tensor's c array.
                                data.asFloatBuffer().get(tensor.c, 0, size);
                                weights.put(key, tensor);
                                // offset advances only after a complete block, which keeps the
                                // blocks contiguous in sorted key order.
                                offset = end;
                            }
                        }
                    }
                } catch (final Exception ex) {}
                catch (final Throwable t) {
                    // Only throwables that are not Exceptions reach this handler and are passed to
                    // f3.a_2.a; ordinary exceptions are dropped and the result is null.
                    f3.a_2.a(t, U2.f_2.class);
                }
            }
            weights = null;
        }
        HashMap renamed;
        // Keys are renamed through the alias map: a key found there takes its mapped name, a key
        // not found keeps its own name, and a mapped null name abandons the whole result.
        renaming: {
            missingAlias: {
                if (weights != null) {
                    renamed = new HashMap<>();
                    Map aliases;
                    // The alias map is read only when f3.a_2.b allows it; a throwable while
                    // reading it is reported and leaves the map null.
                    if (!f3.a_2.b(U2.b_2.class)) {
                        try {
                            aliases = U2.b_2.m;
                        } catch (final Throwable t) {
                            f3.a_2.a(t, U2.b_2.class);
                            aliases = null;
                        }
                    } else {
                        aliases = null;
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) weights.entrySet()) {
                        String key = (String) entry.getKey();
                        if (aliases.containsKey(entry.getKey())) {
                            key = (String) aliases.get(entry.getKey());
                            if (key == null) {
                                break missingAlias;
                            }
                        }
                        // Names are HashMap keys, so if two source keys map to the same name,
                        // whichever is iterated later replaces the other.
                        renamed.put(key, entry.getValue());
                    }
                    break renaming;
                }
            }
            renamed = null;
        }
        U2.b_2 model;
        if (renamed != null) {
            try {
                // If the constructor throws, there is no model, and no rule is processed.
                model = new U2.b_2(renamed);
            } catch (final Exception ex) {
                model = null;
            }
        } else {
            model = null;
        }
        if (model != null) {
            // Every rule shares the same model instance through its own DispatchingCallback.
            for (U2.d_2 modelRule : (ArrayList<U2.d_2>) models) {
                final String fileName = q_2.f(new StringBuilder().append(modelRule.a).append('_'), modelRule.d, "_rule");
                final DispatchingCallback callback = new DispatchingCallback(modelRule, 11, model);
                final File ruleFile = new File(U2.f_2.b(), fileName);
                final String ruleUrl = modelRule.c;
                // With a URL and no local file, task j is started with the URL, file and callback,
                // and the loop moves on. Otherwise, including a missing file with no URL, the
                // callback receives the file straight away.
                if (ruleUrl != null && !ruleFile.exists()) {
                    new j(ruleUrl, ruleFile, callback).execute(new String[0]);
                    continue;
                }
                callback.c(ruleFile);
            }
        }
    }

    @Override
    public void f(final Le.a_2 emitter) {
        final FavoriteKeywordsRepository favoriteKeywordsRepository =  (FavoriteKeywordsRepository) this.target;

        try {
            // Subscriptions are loaded synchronously within this call.
            favoriteKeywordsRepository.loadSubscriptions();
        } catch (final Exception t) {
            // A load failure reaches onError only when emitter.d() is false; in either case
            // onSuccess is never reached after a failure.
            if (!emitter.d()) {
                emitter.onError(t);
                return;
            } else return;
            }

        // Read after loading, so the emitted list is whatever loadSubscriptions left in the
        // repository's field.
        final List mSubscriptions = favoriteKeywordsRepository.subscriptions;
        emitter.onSuccess((Object) mSubscriptions);

    }

    @Override
    public void g(final Ke.b_2 listener) {
        final InterstitialMessageRepository interstitialMessageRepository = (InterstitialMessageRepository) this.target;

        try {
            // 1. Check first visit date — must be > 5 days
            final AppPreferences mGlobalPrefs = interstitialMessageRepository.globalPrefs;

            // A missing first-visit value defaults to epoch 0, many years before today, so that
            // case passes the age check.
            final LocalDateTime firstVisit = LocalDateTime.ofInstant(Instant.ofEpochMilli(mGlobalPrefs.prefs.getLong("first_visit_date", 0L)), ZoneId.systemDefault());
            final LocalDate d = firstVisit.toLocalDate();
            final LocalDate d2 = LocalDate.now();
            // For example, a first visit 3 days ago gives 3 and stops here, exactly 5 also stops,
            // and 6 continues.
            if (ChronoUnit.DAYS.between(d, d2) <= 5) {
                listener.b();
                return;
            }

            // 2. Check last shown date — max once per day
            final long epochDay = LocalDate.now().toEpochDay();
            // Compares today's epoch day with the stored one; the default -1 cannot equal a
            // current day number, so a first run is not blocked.
            final boolean shownToday_prev = interstitialMessageRepository.preferences.getLong("last_shown_date_epoch", -1L) == epochDay;

            if ((shownToday_prev)) {
                listener.b();
            }
            else {
                final ApiClient apiClient = interstitialMessageRepository.apiClient;

                final APIClient phrases = (APIClient) apiClient;
                // The response comes from calling a() on the observable built here; a null
                // response or a null result list falls through to the final listener.b().
                final ResultsContainer responseObject = (ResultsContainer) phrases.createObservable(2, false, new ApiRequestTask(phrases, 8)).a();
                if (responseObject != null) {
                    final List results = responseObject.getResults();
                    if (results != null) {
                        final Iterator iterator = ((Iterable) results).iterator();
                        while (iterator.hasNext()) {
                            final InterstitialMessage interstitialMessage = (InterstitialMessage) iterator.next();
                            final int id = interstitialMessage.getId();
                            // Only the first message whose id is not in the shown set is
                            // delivered, followed by listener.b(); later messages are not
                            // examined.
                            if (!interstitialMessageRepository.getShownMessageIds().contains(id)) {
                                listener.e(interstitialMessage);
                                listener.b();
                                return;
                            }
                        }
                    }
                }
                // Reached when no unshown message exists; every path that does not throw ends with
                // listener.b().
                listener.b();
           }
        }
        catch (final Exception ex) {
            // Any exception, whether from preferences, date handling or the request, goes to
            // listener.f instead of listener.b.
            listener.f(ex);
        }
    }

    @Override
    public Object p(final W.h_2 completer) {
        ((r_2) this.target).k.set(completer);
        // The completer is stored in the target's k reference before this fixed label string is
        // returned to the caller.
        return "textureViewImpl_waitForNextFrame";
    }

    @Override
    public E0_2 u(final View value, final E0_2 windowInsets) {
        // Selector 3 rebuilds insets, 4 and 5 pass the incoming insets to Z_2.c for a single
        // target view, and any other value hands them to each child of a container.
        int headerHeight = this.headerHeight;
        switch (headerHeight) {
            case 3: {
                final InsetsLayout insetsLayout = (InsetsLayout) this.target;
                final int sdkInt = Build.VERSION.SDK_INT;
                final w0_2 builder;
                // The builder class depends on the platform level: 30 and up, exactly 29, or below
                // 29.
                if (sdkInt >= 30) {
                    builder = new v0_2();
                }
                else if (sdkInt >= 29) {
                    builder = new u0_2();
                }
                else {
                    builder = new t0_2();
                }

                // Case 3 sends every child the same newly built insets and returns them, never
                // using the windowInsets argument.
                builder.c(7, k0.g_2.e);
                final E0_2 build = builder.b();
                for (int m = insetsLayout.getChildCount(), i = 0; i < m; ++i) {
                    Z_2.c(insetsLayout.getChildAt(i), build);
                }

                return build;
            }
            case 4: {
                final InsetsHolder insetsHolder = (InsetsHolder) this.target;
                return Z_2.c(insetsHolder, windowInsets);
            }
            case 5: {
                final View view = (View) this.target;
                return Z_2.c(view, windowInsets);
            }
            default: {
                final InsetsContainer insetsContainer = (InsetsContainer) this.target;
                // Each child receives the same unchanged insets, which are then returned as they
                // came in.
                for (int m = insetsContainer.getChildCount(), i = 0; i < m; ++i) {
                    Z_2.c(insetsContainer.getChildAt(i), windowInsets);
                }

                return windowInsets;
            }
        }
    }
}
