/*
 * Builds a list of diagnostic DebugItems for the view, then keeps a location item updated from a
 * location stream. The list covers the app version with a signature check, build fields, memory
 * limits, API client settings, timeouts and key, two HTTP cache summaries, the push registration
 * id and a crash-test entry. All of these share one list: loadDebugItems fills it and shows it,
 * subscribeLocation then replaces the type-600 entry on each update, and onDropView2 ends the
 * subscription. Each setter changes a setting on apiClient or a repository and then ends the
 * process after 600 ms through restartApp.
 */
package com.velvalix.app.presenter;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.velvalix.app.BuildConfig;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.helper.ConnectivityHelper;
import com.velvalix.app.helper.LayoutHelper;
import com.velvalix.app.helper.StringDump;
import com.velvalix.app.helper.ValidationHelper;
import com.velvalix.app.model.manip.DebugItem;
import com.velvalix.app.presenter.base.PresenterBase;
import com.velvalix.app.repository.GlobalPrefsRepository;
import com.velvalix.app.repository.LocationRepository;
import app.shopping.TrackingRepository;
import app.shopping.SignInPresenter;
import com.velvalix.app.repository.model.LocationData;
import com.velvalix.app.ui.DebugBase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import rx.Subscriber;
import rx.Subscription;

public class DebugPresenter extends PresenterBase<DebugBase> {

    TrackingRepository trackingRepository;
    LocationRepository locationRepository;
    GlobalPrefsRepository prefsRepository;
    /**
     * Declared with the SignInPresenter type; in this class it is used only for setProfileIndex in
     * setAccountType.
     */
    SignInPresenter userAccountRepository;

    /**
     * One shared list, shown in insertion order. loadDebugItems rebuilds it, and addLocationItem
     * edits it later from location callbacks.
     */
    private final ArrayList<DebugItem> items = new ArrayList<>();
    /**
     * Kept so onDropView2 can stop location updates.
     */
    private Subscription locationSubscription;
    private Handler handler = new Handler();

    /**
     * Guarantees at most one item of type 600. Any earlier one is removed, and the new one is
     * appended at the end before the list is redrawn.
     */
    private void addLocationItem(LocationData locationData) {
        // keep only the latest location entry
        Iterator<DebugItem> iterator = items.iterator();
        // An explicit Iterator is used because removing inside a for-each loop would throw
        // ConcurrentModificationException.
        while (iterator.hasNext()) {
            if (iterator.next().getType() == 600) {
                iterator.remove();
            }
        }

        // Provider on the first line, then latitude and longitude to five decimals (12.345678
        // prints as 12.34568), accuracy to one decimal followed by "m", then the zip code and
        // city.
        String valueString = String.format(LocalConfig.LOCALE,
                "%s\n%.5f, %.5f\naccuracy: %.1fm\nzip: %s %s",
                locationData.getLocation().getProvider(),
                locationData.getLocation().getLatitude(),
                locationData.getLocation().getLongitude(),
                locationData.getLocation().getAccuracy(),
                locationData.getZipCode(),
                locationData.getCity()
        );

        DebugItem item = new DebugItem(
                600,
                "Location",
                valueString,
                null
        );

        items.add(item);
        showItems();
    }

    private void subscribeLocation() {
        // The view is cast to Activity, so this presenter only works with an Activity view.
        locationSubscription = locationRepository
                .observeLocationData((Activity) getView(), true)
                .subscribe(new Subscriber<LocationData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a location error the list is redrawn as it is, without a location
                        // item.
                        showItems();
                    }

                    @Override
                    public void onNext(LocationData locationData) {
                        addLocationItem(locationData);
                    }
                });
    }

    private void unsubscribeLocation() {
        if (locationSubscription != null) {
            if (!locationSubscription.isUnsubscribed()) {
                locationSubscription.unsubscribe();
            }
        }
    }

    private void loadDebugItems() {
        if (getView() == null) {
            return;
        }

        items.clear();

        DebugItem item;

        item = new DebugItem(
                0,
                "Loading information",
                "Please wait...",
                null);
        items.add(item);

        // Shows a single placeholder item before the lookups below, then clears the list so the
        // real items are built from empty.
        getView().showDebugItems(items);
        items.clear();

        // Compares the app signing signature with a fixed expected value; the result becomes the
        // detail text of the version item.
        boolean isSignatureValid = ValidationHelper.isSignatureValid(
                getView().getContext(),
                "KvVVj6tD5lZxFmBYlPcaq584sjI=",
                false
        );

        // Version name and code are literals here, not read from the installed package.
        item = new DebugItem(
                100,
                "Application version",
                String.format(
                        LocalConfig.LOCALE, "Version name: %s; version code: %d",
                        "3.0.16",
                        323
                ),
                isSignatureValid ? "Application signature is valid." : "Wrong application signature; APK has been tampered with."
        );
        items.add(item);


        // The detail text is StringDump's dump of a new BuildConfig instance.
        item = new DebugItem(
                101,
                "Application build info",
                String.format(
                        LocalConfig.LOCALE,
                        "App-id: %s\nFlavor: %s; type: %s; debug build: %b\nTimestamp: %s; git sha: %s",
                        "com.example.android",
                        "atProd",
                        "release",
                        false,
                        "2018-05-24@10:29",
                        "728cec2f"
                ),
                StringDump.dump(new BuildConfig(), true) // dump to string
        );
        items.add(item);

        long maxMemory = Runtime.getRuntime().maxMemory();
        // getSystemService may return null; in that case the memory item is left out entirely.
        ActivityManager am = (ActivityManager) ((Activity) getView()).getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            int memoryClass = am.getMemoryClass();
            int largeMemoryClass = am.getLargeMemoryClass();

            item = new DebugItem(
                    200,
                    "Memory info",
                    String.format(LocalConfig.LOCALE, "Runtime max memory (MB): %d", maxMemory / 1024 / 1024)
                            + "\n"
                            + String.format(LocalConfig.LOCALE, "Memory Class (MB): %d", memoryClass)
                            + "\n"
                            + String.format(LocalConfig.LOCALE, "Large Memory Class (MB): %d", largeMemoryClass)
                            + "\n"
                            + String.format(LocalConfig.LOCALE, "Device GL max texture s. (EGL10): %d", LayoutHelper.getMaxTextureSize())
                    , null
            );
            items.add(item);
        }

        // Shows which of the two tracking segments, A or B, the repository reports for this user.
        item = new DebugItem(
                300,
                "GA Tracking User Segment",
                trackingRepository.isUserSegmentB() ? "User segment B" : "User segment A",
                null
        );
        items.add(item);

        item = new DebugItem(
                501,
                "API Base URL",
                apiClient.getBaseUrl(),
                null
        );
        items.add(item);

        // Any exception while reading the configuration still adds an item with type 500, using
        // "N/A" for both texts.
        try {
            item = new DebugItem(
                    500,
                    "API configuration",
                    apiClient.getConfiguration().toString(),
                    StringDump.dump(apiClient.getConfiguration(), true)
            );
            items.add(item);
        } catch (Exception e) {
            item = new DebugItem(
                    500,
                    "API configuration",
                    "N/A",
                    "N/A"
            );
            items.add(item);
        }

        // The detail lists apiClient timeout info for indexes 0, 1 and 2, plus the device
        // connection type; getView() is cast to Context for this.
        item = new DebugItem(
                505,
                "API fast connection",
                apiClient.isFastConnection() ? "Yes" : "No",
                "Current API http(s) client timeouts:"
                        + "\n- " + apiClient.getTimeoutInfo(0)
                        + "\n- " + apiClient.getTimeoutInfo(1)
                        + "\n- " + apiClient.getTimeoutInfo(2)
                        + "\n\nConnection type (not from API):"
                        + "\n" + ConnectivityHelper.getConnectionType((Context) getView())
        );
        items.add(item);

        String apiKey = apiClient.getClientKey();
        // Only the first and last six characters are shown. A key shorter than six characters
        // makes substring throw StringIndexOutOfBoundsException.
        if (apiKey != null) {
            // only the first and last six characters of the key are shown
            item = new DebugItem(
                    502,
                    "API Registered Client Key",
                    apiKey.substring(0, 6)
                            + " .......................... "
                            + apiKey.substring(apiKey.length() - 6, apiKey.length()),
                    null
            );
            items.add(item);
        }

        // Both cache items share one try block. An IOException skips every cache item not yet
        // added, so a failure on the main cache leaves out both items; the stack trace is only
        // printed.
        try {
            item = new DebugItem(
                    800,
                    "Main Http Cache",
                    String.format(LocalConfig.LOCALE, "Size: %d kB (Max: %d kB)",
                            apiClient.getMainCache().b() / 1024,
                            apiClient.getMainCache().c() / 1024)
                            + "\n"
                            + String.format(LocalConfig.LOCALE, "Count: %d; Hit: %d; Network: %d",
                            apiClient.getMainCache().h(),
                            apiClient.getMainCache().g(),
                            apiClient.getMainCache().f())
                            + "\n"
                            + String.format(LocalConfig.LOCALE, "%s",
                            apiClient.getMainCache().d().getCanonicalPath()
                    ),
                    null
            );
            items.add(item);

            item = new DebugItem(
                    801,
                    "Assets Http Cache",
                    String.format(LocalConfig.LOCALE, "Size: %d kB (Max: %d kB)",
                            apiClient.getAssetsCache().b() / 1024,
                            apiClient.getAssetsCache().c() / 1024)
                            + "\n"
                            + String.format(LocalConfig.LOCALE, "Count: %d; Hit: %d; Network: %d",
                            apiClient.getAssetsCache().h(),
                            apiClient.getAssetsCache().g(),
                            apiClient.getAssetsCache().f())
                            + "\n"
                            + String.format(LocalConfig.LOCALE, "%s",
                            apiClient.getAssetsCache().d().getCanonicalPath()
                    ),
                    null
            );
            items.add(item);

        } catch (IOException e) {
            e.printStackTrace();
        }

        // A missing registration id is shown as "N/A".
        String data = prefsRepository.getPushRegistrationId();
        if (data == null) {
            data = "N/A";
        }
        item = new DebugItem(
                900,
                "GCM ID",
                data,
                null
        );
        items.add(item);

        // Only a list entry; the crash itself happens in crashTest.
        item = new DebugItem(
                700,
                "Crash Test",
                "Useful for crash report testing",
                null
        );
        items.add(item);


        // The location subscription starts only after the full list has been shown, so the
        // location item is appended after all the others.
        showItemsAndLocate();
    }

    private void showItemsAndLocate() {
        if (getView() == null) {
            return;
        }
        getView().showDebugItems(items);
        subscribeLocation();
    }

    private void showItems() {
        if (getView() == null) {
            return;
        }
        getView().showDebugItems(items);
    }

    private void restartApp() {
        // After 600 ms it finishes the view if one is attached, then System.exit(0) ends the
        // process, which applies the setting just changed on the next launch.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getView() != null) {
                    getView().finish();
                }
                System.exit(0);
            }
        }, 600);
    }

    /**
     * The environment is changed first and the restart is scheduled afterwards, so the new value
     * is set before the process ends.
     */
    public void setAppEnvironment(int id) {
        apiClient.setEnvironment(id);
        restartApp();
    }

    @Override
    protected void onTakeView(DebugBase view) {
        super.onTakeView(view);
        loadDebugItems();
    }

    public void setApiBaseUrl(String newBaseUrl) {
        // Trims the input and turns blank input into null before calling setBaseUrl. A null
        // argument throws NullPointerException at trim.
        newBaseUrl = newBaseUrl.trim();
        if (TextUtils.isEmpty(newBaseUrl)) {
            newBaseUrl = null;
        }
        apiClient.setBaseUrl(newBaseUrl);
        restartApp();
    }

    /**
     * Writes the force-cashback flag and then restarts.
     */
    public void setPrefFlag(boolean isEnabled) {
        prefsRepository.setForceCashbackEnabled(isEnabled);
        restartApp();
    }

    @Override
    protected void onDropView2() {
        // Unsubscribes before the base class drops the view, so location callbacks stop before the
        // view goes away.
        unsubscribeLocation();
        super.onDropView2();
    }

    /**
     * Passes adType to setProfileIndex and then restarts.
     */
    public void setAccountType(int adType) {
        userAccountRepository.setProfileIndex(adType);
        restartApp();
    }

    /**
     * Always throws RuntimeException("Crash me test"); nothing here catches it.
     */
    public void crashTest() {
        throw new RuntimeException("Crash me test");
    }

    public void clearMainHttpCache() {
        // Clears the main cache through its a() call. The restart runs even if that call throws,
        // because the IOException is only printed.
        try {
            apiClient.getMainCache().a();
        } catch (IOException e) {
            e.printStackTrace();
        }
        restartApp();
    }

    public void clearAssetsHttpCache() {
        try {
            apiClient.getAssetsCache().a();
        } catch (IOException e) {
            e.printStackTrace();
        }
        restartApp();
    }
}
