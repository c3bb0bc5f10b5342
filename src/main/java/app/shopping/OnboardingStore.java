/*
 * Keeps onboarding choices as JSON strings in their own preference store and reads them back
 * through Gson using type tokens. The two list getters return an empty list when the value is
 * missing or when parsing throws, while getSelectedLocation has no such guard. Timing lives only
 * in the fields startTimeMillis and elapsedSeconds, which updateElapsedSeconds advances until
 * "is_onboarded" is true. clearOnboardingState removes the stored keys but leaves those fields as
 * they are.
 */
package app.shopping;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.FavoriteKeyword;
import com.velvalix.app.repository.model.LocationData;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.EmptyList;
import app.cache.delegate.DelegatingHolder;
import network.ApiClient;
import app.prefs.PreferenceStore;

public final class OnboardingStore {

    public ApiClient apiClient;
    public FavoritesManager favoritesManager;
    public FavoriteKeywordsRepository favoriteKeywordsRepository;
    public LocationRepository locationRepository;
    public TrackingRepository trackingRepository;
    public double elapsedSeconds;
    public long startTimeMillis;
    public final Gson gson = new Gson();
    public final PreferenceStore prefs;

    public OnboardingStore(Context context) {
        VelvalixApp.inject(this);
        // The literal is non-empty, so the store name is always "onboarding_repository" and never
        // the package name.
        this.prefs = new PreferenceStore(context, TextUtils.isEmpty("onboarding_repository") ? context.getPackageName() : "onboarding_repository", 0, true);
    }

    public final List<FavoriteKeyword> getSelectedFavoriteKeywords() {
        List list = EmptyList.INSTANCE;
        try {
            Type type = new FavoriteKeywordListType().getType();
            Object result = this.gson.fromJson(this.prefs.getString("selected_favorite_keywords", null), type);
            // Gson returns null for a null input string, and this maps that to the empty list.
            return result == null ? list : (List) result;
        } catch (Exception unused) {
            DelegatingHolder.logVerbose(new Object[0]);
            return list;
        }
    }

    public final LocationData getSelectedLocation() {
        Type type = new LocationDataTypeToken().getType();
        // Parsing exceptions are not caught here and reach the caller.
        return (LocationData) this.gson.fromJson(this.prefs.getString("selected_location_data", null), type);
    }

    public final String getOnboardingScenario() {
        // "newUser" is passed as the default for when no scenario has been stored.
        return this.prefs.getString("onboarding_scenario", "newUser");
    }

    public final List<Advertiser> getSelectedAdvertisers() {
        List list = EmptyList.INSTANCE;
        try {
            Type type = new AdvertiserListTypeToken().getType();
            Object result = this.gson.fromJson(this.prefs.getString("selected_recommended_advertisers", null), type);
            return result == null ? list : (List) result;
        } catch (Exception unused) {
            DelegatingHolder.logVerbose(new Object[0]);
            return list;
        }
    }

    /**
     * Does nothing once the user is onboarded, or if timing never started. startTimeMillis must
     * come from elapsedRealtime. The time is rounded up to whole seconds, so 2500 ms since start adds 3.
     */
    public final void updateElapsedSeconds() {
        if (this.prefs.getBoolean("is_onboarded", false)) {
            return;
        }
        double d = this.elapsedSeconds;
        if (d == 0.0d && this.startTimeMillis == 0) {
            return;
        }
        // Each call adds the whole interval since startTimeMillis. With elapsedSeconds 4.0 and
        // 4001 ms since start, the result is 4 + ceil(4.001) = 9.0.
        this.elapsedSeconds = Math.ceil((SystemClock.elapsedRealtime() - this.startTimeMillis) / (double) TimeUnit.SECONDS.toMillis(1L)) + d;
    }

    public final void clearOnboardingState() {
        PreferenceStore preferenceStore = this.prefs;
        // Removing "is_onboarded" lets updateElapsedSeconds count again.
        preferenceStore.remove("is_onboarded");
        preferenceStore.remove("onboarding_scenario");
        preferenceStore.remove("selected_location_data");
        preferenceStore.remove("selected_recommended_advertisers");
        preferenceStore.remove("selected_favorite_keywords");
        preferenceStore.remove("personalization_location_selected");
        preferenceStore.remove("personalization_advertisers_selected");
        preferenceStore.remove("personalization_keywords_selected");
    }
}
