/*
 * Opens an external map for the store shown on the single-store map screen. Both types read the
 * store's latitude and longitude from the SingleStoreMapPresenter and do nothing if the store, its
 * location or either coordinate is null. Type 0 hands the coordinates to Navigator.openMaps, while
 * any other type builds a street-view intent itself and falls back to a web address when no app
 * accepts it.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.velvalix.app.model.Store;
import com.velvalix.app.model.StoreLocation;
import com.velvalix.app.ui.StoreMapActivity;

import app.navigation.Navigator;
import app.presenter2.SingleStoreMapPresenter;

import java.util.Arrays;
import java.util.Locale;

public final class StoreMapClickListener implements View.OnClickListener {
    public final int type;
    public final StoreMapActivity activity;

    public StoreMapClickListener(StoreMapActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        StoreMapActivity activity = this.activity;
        switch (this.type) {
            case 0: {
                int initial = StoreMapActivity.NONE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // The presenter is fetched from the activity's presenterHolder on every click, so
                // the current store is used.
                SingleStoreMapPresenter presenter = (SingleStoreMapPresenter) activity.presenterHolder.i();
                Navigator navigator = presenter.navigator;
                Object presenterView = presenter.view;
                Store store = presenter.store;
                if (store != null) {
                    StoreLocation location = store.getLocation();
                    if (location != null) {
                        Double latitude = location.getLatitude();
                        if (latitude != null) {
                            // The store is read from the presenter a second time for the
                            // longitude, so the two coordinates come from separate lookups.
                            Store store1 = presenter.store;
                            if (store1 != null) {
                                StoreLocation location1 = store1.getLocation();
                                if (location1 != null) {
                                    Double longitude = location1.getLongitude();
                                    if (longitude != null) {
                                        // getClass() makes a null navigator throw
                                        // NullPointerException before the static call.
                                        navigator.getClass();
                                        Navigator.openMaps(presenterView, latitude, longitude);
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            default: {
                int initial = StoreMapActivity.NONE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // This uses the same lookup and null checks as type 0; only the way the
                // coordinates are opened differs.
                SingleStoreMapPresenter presenter = (SingleStoreMapPresenter) activity.presenterHolder.i();
                Navigator navigator = presenter.navigator;
                Object presenterView = presenter.view;
                Store store = presenter.store;
                if (store != null) {
                    StoreLocation location = store.getLocation();
                    if (location != null) {
                        Double latitude = location.getLatitude();
                        if (latitude != null) {
                            Store store1 = presenter.store;
                            if (store1 != null) {
                                StoreLocation location1 = store1.getLocation();
                                if (location1 != null) {
                                    Double longitude = location1.getLongitude();
                                    if (longitude != null) {
                                        navigator.getClass();
                                        // When resolveContext returns null, the click is ignored
                                        // without any message.
                                        Context context = Navigator.resolveContext(presenterView);
                                        if (context != null) {
                                            // street view in the maps app, falling back to the browser
                                            Uri uri = Uri.parse(String.format(Locale.US,
                                                    "google.streetview:cbll=%f,%f",
                                                    Arrays.copyOf(new Object[]{latitude, longitude}, 2)));
                                            // Locale.US keeps the decimal point as a dot on every
                                            // device, and %f gives six decimals, so 40.7128 and
                                            // -74.006 become cbll=40.712800,-74.006000.
                                            Intent intent = new Intent("android.intent.action.VIEW", uri);
                                            // Limiting the intent to the maps app package makes
                                            // startActivity throw when that app is missing, which
                                            // leads to the fallback.
                                            intent.setPackage("com.google.android.apps.maps");
                                            try {
                                                // Any Exception, not only a missing app, leads to
                                                // the fallback.
                                                context.startActivity(intent);
                                            } catch (Exception exception) {
                                                Uri fallbackUri = Uri.parse(String.format(Locale.US,
                                                        "http://maps.google.com/maps?q=&layer=c&cbll=%f,%f",
                                                        Arrays.copyOf(new Object[]{latitude, longitude}, 2)));
                                                // The fallback intent has no package set, so any app
                                                // that handles the web address may open it.
                                                Intent fallbackIntent = new Intent("android.intent.action.VIEW", fallbackUri);
                                                try {
                                                    // A second failure is caught and ends in a call to
                                                    // d2.d_2.v with an empty argument array; the
                                                    // exception itself is not passed on.
                                                    context.startActivity(fallbackIntent);
                                                } catch (Exception exception2) {
                                                    d2.d_2 logger = ch.a_2.a;
                                                    Object[] args = new Object[0];
                                                    logger.getClass();
                                                    d2.d_2.v(args);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
