package com.velvalix.app;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

@SuppressWarnings({
        "unused",
        "WeakerAccess",
        "PointlessBooleanExpression",
        "SimplifiableIfStatement",
        "ConstantIfStatement",
        "SameReturnValue",
        "DefaultFileTemplate"
})
public class LocalConfig {
    // Shared decoder for the encrypted values below
    private static final Secrets secrets = new Secrets();

    // ---------------------------------------------------------------------------------------------
    // MG2 API Environment
    // ---------------------------------------------------------------------------------------------
    public static final int MG2_ENV_INTEGRATION = 0;
    public static final int MG2_ENV_TESTING = 1;
    public static final int MG2_ENV_PRODUCTION = 2;

    public static final int MG2_ENV_SELECTED = -1;

    // ---------------------------------------------------------------------------------------------
    // API Base URLs
    // ---------------------------------------------------------------------------------------------
    public static final String[] MG2_ENVS_BASE_URL = {};

    public static final String[] MG2_ENVS_KEY = {};

    public static final String[] MG2_ENVS_ASSETS_URL = {};

    public static final Boolean[] MG2_ENVS_SSL_ON = {};

    // ---------------------------------------------------------------------------------------------
    // WEB Base URLs
    // ---------------------------------------------------------------------------------------------
    public static final String SHARE_RETAILER_FEED_URL_TEMPLATE = "";

    public static final String[] MG2_ENVS_WEB_BASE_URL = {};

    public static final String MG2_WEB_BASE_URL = "";

    // Links for those who want to share certain offer (based on offer id)
    public static final String SHARE_OFFER_URL_TEMPLATE = "";

    // Links for those who want to share certain leaflet (based on leaflet id)
    public static final String SHARE_LEAFLET_URL_TEMPLATE = "";
    public static final String SHARE_LEAFLET_WITH_PAGE_URL_TEMPLATE = "https://offers.example/leaflets/%s/page/%s";

    // Links for those who want to share a invitation for friends
    public static final String SHARE_INVITE_FRIENDS_URL_TEMPLATE = "";

    // App download links used when sharing
    public static final String APP_DOWNLOAD_LINK_SHARE_CASHBACK_CAMPAIGN = "https://app.adjust.com/CAMPAIGN_TRACKER_TOKEN";
    public static final String APP_DOWNLOAD_LINK_SHARE_SHOPPING_LIST = "https://app.adjust.com/SHOPPING_LIST_TRACKER_TOKEN";

    // ---------------------------------------------------------------------------------------------
    // API Configuration
    // ---------------------------------------------------------------------------------------------
    // -Dvelvalix.api.base_url=http://127.0.0.1:<port>/ points the API at a server on this machine.
    public static final String LOCAL_API_BASE_URL = System.getProperty(Secrets.LOCAL_API_BASE_URL_PROPERTY);

    public static final String MG2_API_BASE_URL = LOCAL_API_BASE_URL != null ? LOCAL_API_BASE_URL : secrets.decrypt("");

    public static final String MG2_API_KEY = secrets.decrypt("");

    public static final String MG2_API_VERSION = "";

    public static final String MG2_API_ASSETS_URL = null;

    public static final Boolean MG2_API_SSL_ON = true;

    public static final Locale DEFAULT_LOCALE = Locale.GERMAN;
    public static final Locale LOCALE = DEFAULT_LOCALE;
    public static final String DATE_FORMAT_STANDARD = "dd.MM.yyyy";
    public static final String DATE_TIME_FORMAT_STANDARD = "dd.MM.yyyy HH:mm";
    public static final String DATE_TIME_FORMAT_HOUR_MINUTES = "";
    public static final String DATE_TIME_FORMAT_WITH_WEEK_DAYS = "";
    public static final String DATE_TIME_FORMAT_SHORT_WITHOUT_DOT = "";
    public static final String DATE_FORMAT_SHORT = "";
    public static final String API_ACCEPT_LANGUAGE_DEFAULT = "";

    public static final String MG2_API_SIGN_SALT = secrets.decrypt("");

    public static final Boolean MG2_API_SSL_CERT_PIN_ENABLED = false;

    public static final String MG2_API_SSL_CERT_PIN = secrets.decrypt("");

    public static final String MG2_GENIUS_SDK_LICENSE_KEY = secrets.decrypt("");

    // ---------------------------------------------------------------------------------------------
    // Client side debugging tools
    // ---------------------------------------------------------------------------------------------
    public static final Boolean DEBUG_TIMBER_ENABLED = MG2_API_SSL_CERT_PIN_ENABLED;
    public static final Boolean DEBUG_CORNERS = DEBUG_TIMBER_ENABLED;
    public static final Boolean DEBUG_PICASSO = DEBUG_CORNERS;
    public static final Boolean CRASH_REPORT_ENABLED = DEBUG_PICASSO;
    public static final Boolean DEBUG_INFO_ON_ITEM_LONG_PRESS = CRASH_REPORT_ENABLED;
    public static final Boolean NETWORK_LOGGING_INTERCEPTOR_ENABLED = DEBUG_INFO_ON_ITEM_LONG_PRESS;
    public static final Boolean CHUCK_NETWORK_TRACER_MAIN_ENABLE = NETWORK_LOGGING_INTERCEPTOR_ENABLED;
    public static final Boolean CHUCK_NETWORK_TRACER_ASSETS_ENABLE = CHUCK_NETWORK_TRACER_MAIN_ENABLE;

    // ---------------------------------------------------------------------------------------------
    // App Features Configuration
    // ---------------------------------------------------------------------------------------------
    public static final Boolean LEAFLET_SHARING_ENABLED = MG2_API_SSL_ON;
    public static final Boolean OFFER_DETAILS_SHARING_ENABLED = LEAFLET_SHARING_ENABLED;

    // This will be used in location tracking
    public static final long LOCATION_UPDATE_INTERVAL_MS = TimeUnit.SECONDS.toMillis(60);
    public static final long LOCATION_UPDATE_FASTEST_INTERVAL_MS = TimeUnit.SECONDS.toMillis(30);
    public static final int LOCATION_PRIORITY = 104;

    public static final int LOCATION_SMALLEST_DISPLACEMENT_METERS = 100;

    public static String LOCATION_COUNTRY_CODE = "";
    public static String LOCATION_DEFAULT_ZIP = "1010";
    public static String LOCATION_DEFAULT_PLACE = "Wien";
    public static double LOCATION_DEFAULT_LAT = 48.208785;
    public static double LOCATION_DEFAULT_LON = 16.371927;

    public static final double LOCATION_PICKER_SOUTH_WEST_LAT = 46.436008;
    public static final double LOCATION_PICKER_SOUTH_WEST_LON = 17.226518;
    public static final double LOCATION_PICKER_NORTH_EAST_LAT = 49.125836;
    public static final double LOCATION_PICKER_NORTH_EAST_LON = 9.084694;
    public static int LOCATION_PICKER_DEFAULT_ZOOM = 16;

    public static final Boolean GEOFENCE_TRACKING_ENABLED = CHUCK_NETWORK_TRACER_ASSETS_ENABLE;

    // Build related stuff
    public static final String APP_SIGNATURE = secrets.decrypt("");

    // ---------------------------------------------------------------------------------------------
    // Tracking Tools Configuration
    // ---------------------------------------------------------------------------------------------
    public static final Boolean MG_INTERNAL_TRACKING_ENABLED = GEOFENCE_TRACKING_ENABLED;

    public static final String MIXPANEL_TOKEN_LEGACY = secrets.decrypt("");
    public static final String MIXPANEL_TOKEN_EU = secrets.decrypt("");
    public static final Boolean MIXPANEL_TRACK_AUTOMATIC_EVENTS = MG_INTERNAL_TRACKING_ENABLED;

    public static final String AIRSHIP_DEV_APP_KEY = secrets.decrypt("");
    public static final String AIRSHIP_DEV_APP_SECRET = secrets.decrypt("");
    public static final String AIRSHIP_PRODUCTION_APP_KEY = secrets.decrypt("");
    public static final String AIRSHIP_PRODUCTION_APP_SECRET = secrets.decrypt("");
    public static final Boolean AIRSHIP_PRODUCTION = OFFER_DETAILS_SHARING_ENABLED;

    public static final String GOOGLE_ANALYTICS_TRACKING_ID = secrets.decrypt("");
    public static final Boolean GOOGLE_ANALYTICS_APPEND_CLIENT_KEY = MIXPANEL_TRACK_AUTOMATIC_EVENTS;

    public static final String ADJUST_API_TOKEN = secrets.decrypt("");
    public static final String ADJUST_APP_TOKEN = secrets.decrypt("");
    public static final String ADJUST_XAOMI_DEFAULT_TRACKER = null;

    public static final String GOOGLE_SIGN_IN_CLIENT_ID = secrets.decrypt("");

    public static final String ADEX_COUNTRY_ID = "";
    public static final String ADEX_CUSTOMER_ID = secrets.decrypt("");
    public static final String ADEX_TAG_ID = secrets.decrypt("");

    // UserCentrics CMP related config
    public static final String USER_CENTRICS_SETTINGS_ID = secrets.decrypt("");
    public static final String USER_CENTRICS_DEFAULT_EXTERNAL_TRACKING_VENDOR_IDS = "";
    public static final String USER_CENTRICS_DEFAULT_GOOGLE_ANALYTICS_SHARED_TRACKING_ID = "755";
    public static final String USER_CENTRICS_TCF_ADEX_ID = "44";

    // ---------------------------------------------------------------------------------------------
    // Specific Configuration & Settings
    // ---------------------------------------------------------------------------------------------
    public static final double MGM_DEFAULT_AMOUNT = 1.0;
    public static final String MGM_MORE_INFO_URL = "https://info.offers.example/freunde-einladen";

    // ---------------------------------------------------------------------------------------------
    // Personal Data Related Params (Legal/GDPR etc)
    // ---------------------------------------------------------------------------------------------
    public static final String LEGAL_URL_PRIVACY_POLICY = "https://info.offers.example/datenschutz/";
    public static final String LEGAL_URL_IMPRINT = "https://info.offers.example/impressum/";
    public static final String LEGAL_URL_HELP_CONTACT = "https://info.offers.example/datenschutz/#toggle-id-10";
    public static final String LEGAL_URL_TERMS_AND_CONDITIONS = "";

    // For those who want to see how app works
    public static final String HELP_URL = "";

    public static final String REPORT_ISSUE_EMAIL_ADDRESS = "";

    public static final String FEEDBACK_BACKOFFICE_OFFER_URL = "https://backoffice.offers.example/#/offers/%s";
    public static final String FEEDBACK_MISSING_RETAILERS_INFO_URL = "https://info.offers.example/faq/#fehlende-haendler";

    // Newsletter feature
    public static final String NEWSLETTER_EMAIL_ADDRESS = "";

    public static final String ONLINE_CASHBACK_DISCONTINUED_URL = "https://info.offers.example/onlinecashback/";

    public static final String LEAFLET_SCANNER_FAQ_URL = "https://info.offers.example/faq/#prospekt-scanner";

    // info on barcode scanning
    public static final String BCSP_INFO_URL = "https://info.offers.example/faq/#Barcode-Scanning";

    // Google Play url
    public static final String GOOGLE_PLAY_URL = "market://details?id=com.velvalix.android";

    // 7Pass related config
    public static final int SEVEN_PASS_ENV_SEL = -1;

    public static final String[] SEVEN_PASS_ENVS_OAUTH_ISSUER = {};

    public static final String[] SEVEN_PASS_ENVS_OAUTH_CLIENT_ID = {};

    public static final String[] SEVEN_PASS_ENVS_OAUTH_REDIRECT_URI = {};

    public static final String[] SEVEN_PASS_ENVS_RESOURCE_API_EP = {};

    public static final String SEVEN_PASS_OAUTH_ISSUER = secrets.decrypt("");

    public static final String SEVEN_PASS_OAUTH_CLIENT_ID = secrets.decrypt("");

    public static final String SEVEN_PASS_OAUTH_REDIRECT_URI = secrets.decrypt("");

    // The local API setting also points the sign-in service's resource API at this machine (its stand-in).
    public static final String SEVEN_PASS_RESOURCE_API_EP = LOCAL_API_BASE_URL != null ? LOCAL_API_BASE_URL : secrets.decrypt("");

    public static final String SEVEN_PASS_PROFILE_URL = "https://profile.7pass.de";

    // Feature flag defaults
    public static final Boolean FF_IN_APP_TUTORIALS_DEFAULT = AIRSHIP_PRODUCTION;
    public static final Boolean FF_NEW_HOME_SCREEN_DEFAULT = FF_IN_APP_TUTORIALS_DEFAULT;
}
