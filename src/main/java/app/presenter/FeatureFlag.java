package app.presenter;

import com.velvalix.app.LocalConfig;

/**
 * The app's feature flags. FF_ flags are switched on the device (the debug screen lists them, in
 * this order); RFF_ and REF_ flags are read from the remote configuration under their key.
 */
public enum FeatureFlag {
    FF_IN_APP_TUTORIALS("ff_in_app_tutorials", "In-app tutorials", LocalConfig.FF_IN_APP_TUTORIALS_DEFAULT),
    FF_NEW_HOME_SCREEN("ff_new_home_screen", "New home screen", LocalConfig.FF_NEW_HOME_SCREEN_DEFAULT),
    FF_ALWAYS_USE_FALLBACK_GEO_REVERSE("ff_always_use_fallback_geo_reverse", "Always use fallback reverse geocoding", false),
    RFF_BCSP("bcsp", "Receipt scanning (remote)", false),
    RFF_REMOTE_FEATURE_FLAG_LEAFLET_SCANNER("leaflet_scanner", "Leaflet scanner (remote)", false),
    RFF_REMOTE_FEATURE_FLAG_SEARCH_SORTING("search_sorting", "Search sorting (remote)", false),
    REF_REMOTE_FEATURE_FLAG_NEWSLETTER("newsletter", "Newsletter (remote)", false),
    REF_REMOTE_FEATURE_FLAG_ALL_LEAFLETS_TEASER("all_leaflets_teaser", "All leaflets teaser (remote)", false);

    private final String key;
    private final String description;
    private final boolean defaultValue;

    FeatureFlag(String key, String description, Boolean defaultValue) {
        this.key = key;
        this.description = description;
        this.defaultValue = defaultValue != null && defaultValue;
    }

    /** The name the flag has in preferences and in the remote configuration. */
    public String getKey() {
        return key;
    }

    public String getDescription() {
        return description;
    }

    public boolean getDefaultValue() {
        return defaultValue;
    }
}
