/*
 * Builds one event record: an int event type, an optional source string and class name, an
 * optional external URL, and a map of named parameter values. The nested holder classes supply the
 * string keys, source names and int type codes that callers pass in. A constructor fixes the type
 * and creates an empty HashMap, and the chained builder calls then write into that one map and
 * return the same object. Because every write goes through Map.put, a later write to a key
 * replaces the earlier value. Some builders convert the value before storing it: dates become
 * year-month-day text, durations become whole seconds, and money values become two-decimal text.
 */
package com.velvalix.app.repository.model;


import com.velvalix.app.LocalConfig;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class AppTrackingEvent {
    /**
     * Set only by the three-argument constructor or by setClassName, so it stays null otherwise.
     * Nothing in this class reads it back except its getter.
     */
    private String className;
    /**
     * Null until withExternalTrackingUrl, setUrl or setExternalUrl assigns it. The same field is
     * written by all three, so the last call wins.
     */
    private ExternalUrl externalUrl;
    /**
     * Fixed at construction and never reassigned, since no setter exists for it. Any int is
     * accepted; the codes in Type are the named ones, but the constructors do not check against
     * them.
     */
    private int eventType;
    /**
     * Every constructor fills this with a fresh HashMap, so it starts empty and non-null. Only
     * setParams can replace it, including with null. After that, every builder that writes here
     * fails its checkNotNull step.
     */
    private Map<String, Object> params;
    /**
     * May stay null if the one-argument constructor is used and no source setter is called.
     * withSource, setCommonSource, setPosition, withPageName and setSource all write this same
     * field.
     */
    private String source;

    /**
     * Parameter key strings used as map keys by the builders. The map keys on the string value,
     * not on the constant's name. A few constants share a value: OFFER_TYPE and TYPE are both
     * "Type", and LEAFLET_TITLE and TITLE are both "Title". Writing either constant of such a pair
     * therefore replaces the other's entry.
     */
    public static final class Param {
        public static final String ACTION = "Action";
        public static final String ACTION_OUTCOME = "Action outcome";
        public static final String ACTION_URL = "Action URL";
        public static final String ADDRESS = "Address";
        public static final String ADVERTISER_ID = "Advertiser ID";
        public static final String ADVERTISER_NAME = "Advertiser name";
        public static final String ADVERTORIAL_FLIGHT_ID = "Advertorial Flight ID";
        public static final String ADVERTORIAL_ID = "Advertorial ID";
        public static final String ADVERTORIAL_NAME = "Advertorial name";
        public static final String ADVERTORIAL_PAGE_INDEX = "Advertorial page index";
        public static final String ADVERTORIAL_RETAILER_FEED_ID = "Advertorial Retailer Feed ID";
        public static final String ADVERTORIAL_TYPE = "Advertorial type";
        public static final String ANSWER = "Answer";
        public static final String APP_INSTALLER = "Android Installer";
        public static final String APP_LAUNCH_SOURCE = "Launch source";
        public static final String APP_LAUNCH_SOURCE_CAMPAIGN_ID = "Launch source campaign ID";
        public static final String APP_LAUNCH_SOURCE_MESSAGE = "Launch source message";
        public static final String APP_LAUNCH_SOURCE_TITLE = "Launch source title";
        public static final String APP_LAUNCH_SOURCE_URL = "Launch source URL";
        public static final String AUTH_METHOD = "Authentication method";
        public static final String AVAILABILITY_NAME = "Availability name";

        public static final String BARCODE = "Barcode";
        public static final String BARCODES_NOT_SCANNED = "Barcodes not scanned";
        public static final String BARCODES_SCANNED = "Barcodes scanned";
        public static final String BLUETOOTH_ENABLED = "Bluetooth enabled";
        public static final String BONUS_AMOUNT = "Bonus amount";
        public static final String BRAND_NAME = "Brand name";
        public static final String BUTTON = "Button";
        public static final String CAMPAIGN_COUNT = "Campaigns count";
        public static final String CAMPAIGN_ID = "Campaign ID";
        public static final String CASHBACK_CLAIM_COUNT = "Claim count";
        public static final String CASHBACK_ID = "Cashback ID";
        public static final String CASHBACK_NAME = "Cashback name";
        public static final String CATEGORIES = "Categories";
        public static final String CATEGORY = "Category";
        public static final String CLAIMED_REWARD = "Claimed reward";
        public static final String CLIENT_KEY = "ClientKey";
        public static final String CLIENT_TIMESTAMP = "Client timestamp";
        public static final String CLOSEST_STORE_ID = "Closest Store ID";
        public static final String CLOSEST_STORE_ZIP = "Closest Store Zip";
        public static final String COMMAND_TYPE = "Command type";
        public static final String CUSTOM_DIMENSION_1 = "Custom Dimension 1";
        public static final String CUSTOM_DIMENSION_2 = "Custom Dimension 2";
        public static final String CUSTOM_DIMENSION_3 = "Custom Dimension 3";

        public static final String DATE = "Date";
        /**
         * The DEEP_LINK_* keys use short lower-case, underscore-joined values, unlike the spaced,
         * capitalised wording of the other keys. Code that matches keys by their text has to use
         * these values exactly.
         */
        public static final String DEEP_LINK_CAMPAIGN = "dl_campaign";
        public static final String DEEP_LINK_CONTENT = "dl_content";
        public static final String DEEP_LINK_MEDIUM = "dl_medium";
        public static final String DEEP_LINK_SOURCE = "dl_source";
        public static final String DEEP_LINK_TERM = "dl_term";
        public static final String DURATION = "Duration";
        public static final String DWELL_TIME = "Dwell time";

        public static final String EMAIL_ADDRESS = "Email";
        public static final String ENABLED = "Enabled";
        public static final String ENTERED_ANY_TEXT = "Entered any text";
        public static final String ENTITY_ID = "Entity ID";
        public static final String ENTITY_TYPE = "Entity type";
        public static final String EXTERNAL_ID = "External ID";

        public static final String FEEDBACK = "Feedback";
        public static final String FEEDBACK_CONTENT = "Content";
        public static final String FLASHLIGHT = "Flashlight";
        public static final String FLIGHT_COUNT = "Leaflet Flight count";
        public static final String FORM_TYPE = "Form type";

        public static final String HOT_MENU_FAILED_COUNT = "Total failed tooltips";
        public static final String HOT_MENU_SUCCESS_COUNT = "Total successful tooltips";
        public static final String HOT_MENU_SUCCESS_LIST = "Successful tooltips";

        public static final String INDUSTRY_NAME = "Industry name";
        public static final String INFO_URL = "Info URL";
        public static final String INTERACTION = "Interaction";
        public static final String INTERSTITIAL_ID = "Interstitial ID";
        public static final String ITEM_COUNT = "Item count";
        public static final String ITEM_LIST_POSITION = "Item list position";
        public static final String ITEM_TYPE = "Item type";

        public static final String KEYWORD = "Keyword";

        public static final String LANDSCAPE_ACTIVATED = "Landscape activated";
        public static final String LANGUAGE = "Language";
        public static final String LATITUDE = "Latitude";
        public static final String LEAFLET_BLUE_DOTS = "Leaflet blue dots";
        public static final String LEAFLET_CLOSE_TRACKING_PERCENTAGE = "Leaflet close tracking percentage";
        public static final String LEAFLET_FLIGHT_ID = "Leaflet Flight ID";
        public static final String LEAFLET_ID = "Leaflet ID";
        public static final String LEAFLET_IS_CUSTOM_TITLE = "Is custom title";
        public static final String LEAFLET_PAGE_INDEX = "Leaflet page index";
        public static final String LEAFLET_TITLE = "Title";
        public static final String LEAFLET_VALIDITY_WHEN_REMOVED = "Leaflet validity when removed";
        public static final String LINE_ITEM_NAME = "Line item name";
        public static final String LINE_ITEM_QUANTITY = "Line item quantity";
        public static final String LINE_ITEM_TOTAL_PRICE = "Line item total price";
        public static final String LOCATION_PERMISSIONS = "Location permissions";
        public static final String LOCKED = "Locked";
        public static final String LONGITUDE = "Longitude";

        public static final String MESSAGE = "Message";

        public static final String NAME = "Name";
        public static final String NETWORK = "Network";
        public static final String NEWSLETTER_EMAIL = "Newsletter email";
        public static final String NEWSLETTER_ZIP = "Newsletter zip";
        public static final String NEW_START_SCREEN = "New start screen";
        public static final String NOTIFICATIONS_GLOBAL_ENABLED = "Notifications global enabled";
        public static final String NOTIFICATION_ACCOUNT_INFO_ENABLED = "Account info enabled";
        public static final String NOTIFICATION_CHANNEL_ENABLED = "Notification channel enabled";
        public static final String NOTIFICATION_FAVORITES_ENABLED = "Favorites enabled";
        public static final String NOTIFICATION_PROMO_ENABLED = "Promotion enabled";
        public static final String NOTIFICATION_PUSH_ENABLED = "Push notifications enabled";
        public static final String NOTIFICATION_SHOPPING_LIST_ENABLED = "Shopping list enabled";
        public static final String NO_BARCODES_AVAILABLE = "No barcodes available";

        public static final String OFFER_COUNT = "Offer count";
        public static final String OFFER_DISCOUNT = "Discount";
        public static final String OFFER_ID = "Offer ID";
        public static final String OFFER_LOYALITY_MEMBERSHIP_REQUIRED = "Loyalty membership required";
        public static final String OFFER_PRESENTATION_SOURCE = "Presentation source";
        public static final String OFFER_PRICE = "Offerprice";
        public static final String OFFER_RECOMMENDED_RETAIL_PRICE = "Recommended retail price";
        public static final String OFFER_SOURCE = "Offer source";
        public static final String OFFER_TYPE = "Type";
        public static final String OFFER_VALIDITY_WHEN_REMOVED = "Offer validity when removed";

        public static final String PAGE_COMPLETE = "Page complete";
        public static final String PAGE_FLIP_ENTERED_AT = "Pageflip entered at page";
        public static final String PAGE_FLIP_EXITED_AT = "Pageflip exited at page";
        public static final String PAGE_TYPE = "Page type";
        public static final String POINT = "Point";
        public static final String PP_GEOFENCE_LATITUDE = "Geofence latitude";
        public static final String PP_GEOFENCE_LONGITUDE = "Geofence longitude";
        public static final String PP_HANDLER_TYPE = "Handler type";
        public static final String PP_ID = "PP ID";
        public static final String PP_MATCH_ID = "Match ID";
        public static final String PP_MATCH_RANGE = "Match range";
        public static final String PP_REGION_ID = "Region ID";
        public static final String PP_REGION_TYPE = "Region type";
        public static final String PP_TRIGGER = "Trigger";
        public static final String PREVIOUS_START_SCREEN = "Previous start screen";
        public static final String PROCESSING_TIME = "Processing time";
        public static final String PRODUCT_NAME = "Product name";
        public static final String PROMO_CODE = "Promo code";

        public static final String QUALIFIED_LINE_ITEM_COUNT = "Qualified line item count";

        public static final String RADIUS = "Radius";
        public static final String REGIONS = "Regions";
        public static final String RETAILERS = "Retailers";
        public static final String RETAILER_FEED_COUNT = "Retailer feed count";
        public static final String RETAILER_FEED_ID = "Retailer feed ID";
        public static final String RETAILER_FEED_OFFER_ID = "Retailer feed offer ID";
        public static final String RETAILER_ID = "Retailer id";
        public static final String RETAILER_NAME = "Retailer name";

        public static final String SCANS_AVAILABLE = "Scans available";
        public static final String SCENARIO = "Scenario";
        public static final String SELECTED_SORTING = "Selected sorting";
        public static final String SELECTION_POSITION = "Selection position";
        public static final String SERP_TYPE = "SERP type";
        public static final String SHARED_ADVERTORIAL_TYPE = "Shared advertorial type";
        public static final String SHOPPING_LIST_ITEMS_ADDED_COUNT = "Total items put on shopping list";
        public static final String SHOPPING_LIST_NAME = "Shopping list name";
        public static final String SOURCE = "Source";
        public static final String STATE = "State";
        public static final String STORE_ADDRESS = "Store address";
        public static final String STORE_ID = "Store ID";
        public static final String STORE_NAME = "Store name";
        public static final String STORE_ZIP = "Store zip";
        public static final String SUB_SOURCE = "Sub source";
        public static final String SUB_TYPE = "Sub type";
        public static final String SUPER_ADJUST_ADGROUP = "Adjust adgroup";
        public static final String SUPER_ADJUST_CAMPAIGN = "Adjust campaign";
        public static final String SUPER_ADJUST_CLICK_LABEL = "Adjust clickLabel";
        public static final String SUPER_ADJUST_CREATIVE = "Adjust creative";
        public static final String SUPER_ADJUST_NETWORK = "Adjust network";
        public static final String SUPER_ADJUST_TRACKER_NAME = "Adjust trackerName";
        public static final String SUPER_ADJUST_TRACKER_TOKEN = "Adjust trackerToken";
        public static final String SUPER_FIRST_VISIT = "First visit";
        public static final String SUPER_LAST_SEEN = "Last seen";
        public static final String SUPER_LOCAL_USER_GROUP_ID = "Local user group id";
        public static final String SUPER_TOTAL_VISITS = "Total visits";
        public static final String SUPER_VARIANTS = "Variants";
        public static final String SUPER_ZIP = "MG ZIP";
        public static final String SUPER_ZIP_SETTING = "ZIP setting";
        public static final String SUPPORT_ID = "Support key";

        public static final String TAB_NAME_SOURCE = "Tab name source";
        public static final String TAB_NAME_TARGET = "Tab name target";
        public static final String TARGET = "Target";
        public static final String THEME = "Theme";
        public static final String TICKET_ID = "Ticket id";
        public static final String TITLE = "Title";
        public static final String TOTAL_DISPLAYED_PAGES = "Total displayed pages";
        public static final String TOTAL_PAGES = "Total pages";
        public static final String TOTAL_POSSIBLE_REWARD = "Total possible reward";
        public static final String TOTAL_SUM = "Total sum";
        public static final String TRACKED_EXTERNALLY = "Tracked externally";
        public static final String TYPE = "Type";

        public static final String UNIQUE_NAME = "Unique name";
        public static final String URL = "URL";
        public static final String USER_REDEEM_LIMIT = "User redeem limit";

        public static final String ZIP_CODE = "ZipCode";

        /**
         * One shared instance of the holder. The private constructor below keeps any other
         * instance from being created, so the constants are reached statically.
         */
        public static final Param INSTANCE = new Param();

        private Param() {}
    }

    /**
     * Groups source names by kind in nested holders: Area, Other, Page and Sub. Each holder
     * follows the same single-instance pattern as Param. The strings are meant for the source
     * field, set through withSource or one of its aliases.
     */
    public static final class Source {
        public static final class Area {
            public static final String ALL_LEAFLETS_BY_INDUSTRY_TEASER = "All leaflets by industry teaser area";
            public static final String BCSP_PROCESSING_AREA = "Bcsp processing area";
            public static final String BCSP_PROCESSING_NO_RESULT_AREA = "Bcsp processing no result area";
            public static final String BCSP_PROCESSING_SUCCESS_AREA = "Bcsp processing success area";
            public static final String CASHBACK_BCSP_AREA = "Cashback bcsp area";
            public static final String CASHBACK_LIST_IN_CONTENT = "Cashback feed in-content";
            public static final String CASHBACK_LIST_TAP_TEASER = "Cashback feed teaser area";
            public static final String CASHBACK_LIST_TOOLBAR = "Cashback feed toolbar";
            public static final String CASHBACK_OVERVIEW_TEASER_AREA = "Cashback overview teaser area";
            public static final String FAVORITE_ADVERTISERS_AREA = "Favorite advertisers area";
            public static final String FAVORITE_ADVERTISERS_RECOMMENDATIONS_AREA = "Favorite advertisers recommendations area";
            public static final String FAVORITE_ADVERTISERS_SUGGESTIONS_AREA = "Favorite advertisers suggestions area";
            public static final String FAVORITE_KEYWORDS_AREA = "Favorite keywords area";
            public static final String HOME_ADVERTISER_FLIGHT_AREA_A = "Home page advertiser flight area A";
            public static final String HOME_ADVERTISER_FLIGHT_AREA_B = "Home page advertiser flight area B";
            public static final String HOME_CAMPAIGNS = "Home page top campaigns area";
            public static final String HOME_CASHBACK_TOP = "Home page cashback area";
            /**
             * This and the other HOME_EXT_* values carry a %02d placeholder, so they must go
             * through String.format with an integer before use. For example, 7 yields "Home page
             * extended advertiser flight area 07A", and 12 yields "...area 12A". Used unformatted,
             * the literal placeholder text would be stored.
             */
            public static final String HOME_EXT_ADVERTISER_FLIGHT_AREA_A = "Home page extended advertiser flight area %02dA";
            public static final String HOME_EXT_ADVERTISER_FLIGHT_AREA_B = "Home page extended advertiser flight area %02dB";
            /**
             * The zero-padded width of two applies only to values below 10. An index of 123
             * formats as "123", because %02d sets a minimum width, not a maximum.
             */
            public static final String HOME_EXT_CAMPAIGNS_AREA = "Home page extended campaigns area %02d";
            public static final String HOME_EXT_CASHBACK_AREA = "Home page extended cashback area %02d";
            public static final String HOME_EXT_LEAFLETS_AREA = "Home page extended leaflets area %02d";
            public static final String HOME_EXT_OFFERS_AREA_A = "Home page extended offers area %02dA";
            public static final String HOME_EXT_OFFERS_AREA_B = "Home page extended offers area %02dB";
            public static final String HOME_EXT_THEME_WORLD_AREA = "Home page extended theme world area %02d";
            public static final String HOME_INVITE_FRIENDS_PROMPT = "Home in-content invite friends prompt";
            public static final String HOME_LEAFLETS_TOP = "Home page top leaflets area";
            public static final String HOME_OFFERS_TOP_A = "Home page top offers area A";
            public static final String HOME_OFFERS_TOP_B = "Home page top offers area B";
            public static final String HOME_PAGE_CAMPAIGNS_AREA = "Home page campaigns area";
            public static final String HOME_PAGE_LEAFLETS_AREA = "Home page leaflets area";
            public static final String HOME_PAGE_LEAFLETS_INDUSTRIES_AREA = "Home page leaflets industries area";
            public static final String HOME_PAGE_LEAFLETS_NEW_AREA = "Home page leaflets new area";
            public static final String HOME_PAGE_OFFERS_AREA = "Home page offers area";
            public static final String HOME_PAGE_POPULAR_LEAFLET_AREA = "Home page leaflets popular area";
            public static final String HOME_TAP_TEASER = "Home page teaser area";
            public static final String HOME_USER_SATISFACTION_PROMPT = "Home in-content user satisfaction prompt";
            public static final String HOME_WORLDS_OF_TOP = "Home page theme world area";
            public static final String LEAFLET_PAGE_VIEW_SUGGESTED_LEAFLETS = "Pageflip suggested leaflets area";
            public static final String LOCATION_SET_PROMPT_ARE = "Location set prompt area";
            public static final String MEGA_DEAL = "Mega deal area";
            public static final String ONBOARDING_CMP_AREA = "Onboarding CMP area";
            public static final String ONBOARDING_PERSONALIZATION_AREA = "Onboarding personalization area";
            public static final String ONBOARDING_SUCCESS_AREA = "Onboarding success area";
            public static final String ONBOARDING_WELCOME_AREA = "Onboarding welcome area";
            public static final String PAYOUT_NOT_POSSIBLE_AREA = "Payout not possible area";
            public static final String SHOPPING_LIST_CAMPAIGN_MODAL_AREA = "Shopping list campaign modal area";
            public static final String SHOPPING_LIST_CASHBACK_MODAL_AREA = "Shopping list cashback modal area";
            public static final String SHOPPING_LIST_FREE_TEXT_MODAL_AREA = "Shopping list free text modal area";
            public static final String SHOPPING_LIST_LEAFLET_PAGE_MODAL_AREA = "Shopping list leaflet page modal area";
            public static final String SHOPPING_LIST_OFFER_MODAL_AREA = "Shopping list offer modal area";

            public static final Area INSTANCE = new Area();

            private Area() {}
        }

        /**
         * Holds a single source name that is neither an area nor a page.
         */
        public static final class Other {
            public static final String DEEP_LINK = "Deep link";

            public static final Other INSTANCE = new Other();

            private Other() {}
        }

        /**
         * Page names, in the same holder pattern. OFFER_DETAILS and OFFER_DETAILS_PAGE carry the
         * identical string, so either constant produces the same stored source.
         */
        public static final class Page {
            public static final String ADD_MISSING_RETAILER = "Add missing retailer page";
            public static final String BCSP_BARCODE_SCANNER_PAGE = "Bcsp barcode scanner page";
            public static final String BCSP_IMAGE_PAGE = "Bcsp image page";
            public static final String BCSP_PRODUCT_PHOTOS_UPLOAD = "Product photos upload page";
            public static final String BCSP_RECEIPT_LIST_PAGE = "Bcsp receipt list page";
            public static final String BCSP_SCAN_BARCODES_PAGE = "Bcsp scan barcodes page";
            public static final String CAMPAIGN_LIST = "All campaigns page";
            public static final String CASHBACK_DETAILS = "Cashback details page";
            public static final String CASHBACK_LIST = "Cashback feed page";
            public static final String CASHBACK_LOYALTY_LIST = "Cashback loyalty list page";
            public static final String CASHBACK_OVERVIEW_PAGE = "Cashback overview page";
            public static final String CASHBACK_RECEIPT_IMAGE_CAPTURE = "Cashback image capture page";
            public static final String CASHBACK_RECEIPT_IMAGE_HELP = "Camera onboarding page";
            public static final String CASHBACK_RECEIPT_IMAGE_PERMISSION = "Cashback image capture permission page";
            public static final String CASHBACK_RECEIPT_IMAGE_UPLOAD = "Cashback receipt upload page";
            public static final String CASHBACK_SUBSEQUENT_BOOKING_PAGE = "Cashback subsequent bookings page";
            public static final String FAVORITE_ADD = "Add favorite page";
            public static final String FEEDBACK_FAQ = "Feedback faqs page";
            public static final String FEEDBACK_GENERAL = "Feedback general page";
            public static final String FEEDBACK_REPORT_ISSUE = "Feedback report issue page";
            public static final String FEEDBACK_RETAILER = "Feedback retailer page";
            public static final String FEEDBACK_SELECTION = "Feedback selection page";
            public static final String FEEDBACK_TECHNICAL = "Feedback technical page";
            public static final String FLIGHT_SELECTION = "Flight selection page";
            public static final String HOME = "Home page";
            public static final String INFO_AND_LEGAL = "Info and legal page";
            public static final String INTERSTITIAL_MESSAGE = "Interstitial message page";
            public static final String INVITE_FRIENDS = "Invite friends page";
            public static final String LANDING_PAGE = "Landing page";
            public static final String LEAFLETS_BY_FAVORITE_ADVERTISER = "Leaflets by favorite advertiser page";
            public static final String LEAFLETS_BY_INDUSTRY = "All leaflets by industry page";
            public static final String LEAFLET_PAGE_THUMBNAILS = "Leaflet thumbnails page";
            public static final String LEAFLET_PAGE_VIEW = "Leaflet pageflip page";
            public static final String LEAFLET_SCANNER_OFFERS_PAGE = "Leaflet scanner offers page";
            public static final String LEAFLET_SELECTION = "Leaflet selection page";
            public static final String LOCATION_SET = "Location set page";
            public static final String LOCATION_SET_ZIP = "Location set zip page";
            public static final String NEWSLETTER_OPT_IN = "Newsletter opt-in page";
            public static final String OFFERS_ALL_FOR_ADVERTISER = "All offers of advertiser page";
            public static final String OFFERS_BY_ADVERTISERS = "Offers by advertiser page";
            public static final String OFFER_DETAILS = "Offer details page";
            public static final String OFFER_DETAILS_PAGE = "Offer details page";
            /**
             * The ONBOARDING_* values from here down are short lower-case words, unlike the "...
             * page" wording of the entries above. Matching on text must use these exact values.
             */
            public static final String ONBOARDING_CMP = "cmp";
            public static final String ONBOARDING_DEAL_RADAR = "dealradar";
            public static final String ONBOARDING_PAGE = "Onboarding page";
            public static final String ONBOARDING_PERSONALIZATION = "personalization";
            public static final String ONBOARDING_SUCCESS = "success";
            public static final String ONBOARDING_WELCOME = "welcome";
            public static final String PREFERENCES = "Preferences page";
            public static final String PROFILE = "Profile page";
            public static final String PROMO_CODE_REDEEM = "Promo code redeem page";
            public static final String RETAILER_FEED_OFFER_DETAILS_PAGE = "Retailer feed offer details page";
            public static final String RETAILER_FEED_PAGE = "Retailer feed page";
            public static final String SEARCH = "Search page";
            /**
             * SEARCH_SERP0 to SEARCH_SERP2 embed a fixed digit in the name. SEARCH_SERPX carries
             * no digit at all, rather than a placeholder to be formatted.
             */
            public static final String SEARCH_SERP0 = "SERP0 page";
            public static final String SEARCH_SERP1 = "SERP1 page";
            public static final String SEARCH_SERP2 = "SERP2 page";
            public static final String SEARCH_SERPX = "SERP page";
            public static final String SETTINGS_ALERTS = "Settings alerts page";
            public static final String SETTINGS_CMP = "Settings CMP L2 page";
            public static final String SETTINGS_IMPRINT = "Settings imprint page";
            public static final String SETTINGS_LEGAL = "Imprint page";
            public static final String SETTINGS_NOTIFICATIONS = "Settings notifications page";
            public static final String SETTINGS_PRIVACY = "Settings privacy page";
            public static final String SETTINGS_TERMS_OF_USE = "Settings terms page";
            public static final String SHOPPING_LIST_OVERVIEW_PAGE = "Shopping list overview page";
            public static final String SHOPPING_LIST_PAGE = "Shopping list page";
            public static final String STORES_OVERVIEW_MAP = "Store map overview page";
            public static final String STORE_DETAILS = "Single store page";
            public static final String STORE_DETAILS_MAP = "Single store map page";
            public static final String STORE_LIST = "Store list page";
            public static final String STORE_MAP_DETAILS = "Store map details page";
            public static final String USER_EDIT_DATA = "User data page";
            public static final String USER_HISTORY = "User event history page";
            public static final String USER_PAYOUT = "Payout page";
            public static final String USER_SIGN_IN = "Sign in page";
            public static final String WEB_VIEW = "Internal web view";
            public static final String WORLDS_OF_ALL = "All theme worlds page";

            public static final Page INSTANCE = new Page();

            private Page() {}
        }

        /**
         * Two lower-case source strings, held in the same single-instance pattern as the other
         * holders.
         */
        public static final class Sub {
            public static final String DIRECT = "direct";
            public static final String NEXT_LEAFLET_BUTTON = "next leaflet button";

            public static final Sub INSTANCE = new Sub();

            private Sub() {}
        }
    }

    /**
     * Int codes passed as the eventType argument of the constructors. The constructors store
     * whatever int they receive, so these constants are the named set of codes and not an enforced
     * range.
     */
    public static final class Type {
        public static final int ACCOUNT_CREATED = 7002;
        public static final int ACCOUNT_REMOVAL_SCHEDULED = 7004;
        public static final int ACCOUNT_SIGNED_IN = 7003;
        public static final int AD_COLLECTION_CLICK = 3100;
        public static final int BCSP_MODAL_OPENED = 1294;
        public static final int BCSP_NO_BARCODE_SET = 1188;
        public static final int BCSP_PRODUCT_PHOTOS_SENT = 1295;
        public static final int BCSP_RECEIPT_DETAILS = 1186;
        public static final int BCSP_RECEIPT_IMAGE_DETAILS = 1187;
        public static final int BCSP_RECEIPT_IMAGE_SHARED = 1189;
        public static final int BCSP_RECEIPT_LIST = 1193;
        public static final int BCSP_SCAN_OPENED = 1190;
        public static final int BCSP_SCAN_SUCCESS = 1191;
        public static final int BCSP_SUBMIT_SUCCESS = 1192;
        public static final int BCSP_UPLOAD_COMPLETE = 1185;
        public static final int CASHBACK_CLAIMED = 1152;
        public static final int CASHBACK_FEED_BCSP_BANNER_CLOSED = 1194;
        public static final int CASHBACK_OPENED = 1150;
        public static final int CASHBACK_SUBSEQUENT_BOOKING_SENT = 1182;
        public static final int CLICK_OUT = 1500;
        public static final int DEEP_LINK_TRIGGERED = 1195;
        public static final int FAVORITE_ADVERTISER_CHANGE = 1700;
        public static final int FAVORITE_HIDE_EMPTY_RETAILERS = 1702;
        public static final int FAVORITE_KEYWORD_CHANGE = 1710;
        public static final int FAVORITE_SORT_CHANGE = 1701;
        public static final int FAVORITE_STORE_CHANGE = 1720;
        public static final int FIRST_SESSION = 9101;
        public static final int FRIENDS_INVITED = 1163;
        public static final int INSTALLATION_ATTRIBUTION = 9102;
        public static final int INTERSTITIAL_MESSAGE_CLICKED = 1168;
        public static final int INTERSTITIAL_MESSAGE_OPENED = 1167;
        public static final int IN_CONTENT_PROMPT_US_ANSWERED = 4021;
        public static final int IN_CONTENT_PROMPT_US_FEEDBACK_ANSWERED = 4022;
        public static final int IN_CONTENT_PROMPT_US_PROMPT = 4020;
        public static final int IN_CONTENT_PROMPT_US_RATING_ANSWERED = 4023;
        public static final int LANDING_PAGE_SHOWN = 7000;
        public static final int LEAFLET_CLOSED = 1201;
        public static final int LEAFLET_OPENED = 1200;
        public static final int LOCAL_NOTIFICATION = 6000;
        public static final int LOCATION_INIT_START = 1300;
        public static final int LOCATION_INIT_SUCCESS = 1301;
        public static final int MAINTENANCE_PAGE_LINK_CLICKED = 5001;
        public static final int MAINTENANCE_PAGE_SHOWN = 5000;
        public static final int NEWSLETTER_OPT_IN = 1184;
        public static final int NOTIFICATION_SETTINGS_CHANGE = 6001;
        public static final int OFFER_CLOSED = 1101;
        public static final int OFFER_OPENED = 1100;
        public static final int ONBOARDING = 1174;
        public static final int PRIMARY_TAB_CHANGED = 1198;
        public static final int PROMO_CODE_REDEEM = 1162;
        public static final int PUSH_NOTIFICATION_ANSWERED = 1197;
        public static final int PUSH_NOTIFICATION_PROMPT = 1196;
        public static final int RETAILER_FEED_CLOSED = 1176;
        public static final int RETAILER_FEED_OFFER_OPENED = 1177;
        public static final int RETAILER_FEED_OPENED = 1175;
        public static final int SCREEN_TRACK = 9300;
        public static final int SEARCH = 1800;
        public static final int SECONDARY_TAB_CHANGED = 1199;
        public static final int SERP_OFFER_SORTING_CHANGED = 8000;
        public static final int SESSION_END = 9200;
        public static final int SESSION_START = 9100;
        public static final int SETTINGS_CHANGED = 1183;
        public static final int SHARING = 1600;
        public static final int SHOPPING_LIST_CHANGED = 1178;
        public static final int SHOPPING_LIST_ITEM_CHANGED = 1179;
        public static final int SHOPPING_LIST_ITEM_MODAL_OPENED = 1180;
        public static final int SHOPPING_LIST_SHARED = 1181;
        public static final int START_SCREEN_CHANGED = 1173;
        public static final int STORE_DETAILS_OPENED = 1169;
        public static final int SUPER_CHANGE = 2000;
        public static final int SUPER_SET_ONCE = 2001;
        public static final int USER_FEEDBACK_SENT = 3001;

        /**
         * Single shared instance; with the private constructor below, the codes are used only as
         * static constants.
         */
        public static final Type INSTANCE = new Type();

        private Type() {}
    }

    /**
     * The type-only form leaves source, className and externalUrl null. Every constructor creates
     * its own new HashMap, so two events never share a parameter map unless setParams makes them.
     */
    public AppTrackingEvent(int eventType) {
        this.eventType = eventType;
        this.params = new HashMap();
    }

    /**
     * Stores the String, including null, since only the key is checked. An existing entry under
     * the same key is overwritten. Returns this so calls can be chained on one event.
     */
    public final AppTrackingEvent withParam(String key, String value) {
        // Throws at once for a null key, before the map is touched, so a rejected call leaves the
        // parameters unchanged.
        Intrinsics.checkNotNullParameter(key, "key");
        Map<String, Object> map = this.params;
        // Guards against params having been set to null through setParams. With a map from a
        // constructor this always passes.
        Intrinsics.checkNotNull(map);
        map.put(key, value);
        return this;
    }

    /**
     * Same as the type-only constructor, but also records the source. Passing null here leaves
     * source null, exactly as the one-argument form does.
     */
    public AppTrackingEvent(int eventType, String source) {
        this.eventType = eventType;
        this.source = source;
        this.params = new HashMap();
    }

    /**
     * Keeps the value as a Double object, not as text; compare withParamFinancial, which turns it
     * into a two-decimal string. A null value is stored as a null entry.
     */
    public final AppTrackingEvent withParam(String key, Double value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Map<String, Object> map = this.params;
        Intrinsics.checkNotNull(map);
        map.put(key, value);
        return this;
    }

    /**
     * Fills all three plain fields at once. className is otherwise only reachable through
     * setClassName.
     */
    public AppTrackingEvent(int eventType, String source, String className) {
        this.eventType = eventType;
        this.source = source;
        this.className = className;
        this.params = new HashMap();
    }

    /**
     * A null Boolean is stored as a null entry rather than being skipped, so the key still appears
     * in the map.
     */
    public final AppTrackingEvent withParam(String key, Boolean bool) {
        Intrinsics.checkNotNullParameter(key, "key");
        Map<String, Object> map = this.params;
        Intrinsics.checkNotNull(map);
        map.put(key, bool);
        return this;
    }

    /**
     * Unlike the String, Double, Boolean, Integer and Long overloads, this one rejects a null list
     * as well as a null key. The list object itself goes into the map, so later changes to that
     * list show up in the event's parameters.
     */
    public final AppTrackingEvent withParam(String key, List<String> values) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(values, "values");
        Map<String, Object> map = this.params;
        Intrinsics.checkNotNull(map);
        map.put(key, values);
        return this;
    }

    /**
     * Stores the Date object itself. withParamDateOnly stores formatted day text instead. A null
     * date throws here instead of being stored.
     */
    public final AppTrackingEvent withParam(String key, Date value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        Map<String, Object> map = this.params;
        Intrinsics.checkNotNull(map);
        map.put(key, value);
        return this;
    }

    /**
     * A null Integer is stored as a null entry. Calling with an int literal picks this overload
     * through autoboxing.
     */
    public final AppTrackingEvent withParam(String key, Integer num) {
        Intrinsics.checkNotNullParameter(key, "key");
        Map<String, Object> map = this.params;
        Intrinsics.checkNotNull(map);
        map.put(key, num);
        return this;
    }

    /**
     * Replaces any earlier URL and returns this for chaining. It has the same effect as setUrl and
     * setExternalUrl, except that setExternalUrl returns nothing.
     */
    public final AppTrackingEvent withExternalTrackingUrl(ExternalUrl externalUrl) {
        this.externalUrl = externalUrl;
        return this;
    }

    // The same builder steps under the names the callers use.

    /** One parameter of any type, stored under its key as withParam stores it. */
    public final AppTrackingEvent with(String key, Object value) {
        // The Object parameter accepts any value, including lists, dates and null, with no
        // type-specific check. It differs from the List and Date overloads of withParam, which
        // reject a null value. The five aliases below and withActionAndLabel and withLabel all end
        // up here.
        Intrinsics.checkNotNullParameter(key, "key");
        Map<String, Object> map = this.params;
        Intrinsics.checkNotNull(map);
        // HashMap allows a null value, so a null stored here makes containsKey true while get
        // returns null.
        map.put(key, value);
        return this;
    }

    /**
     * Pure alias of with: same key check, same map and same return value.
     */
    public final AppTrackingEvent withProperty(String key, Object value) {
        return with(key, value);
    }

    /**
     * Another alias of with, so adding under an existing key replaces its value rather than
     * appending.
     */
    public final AppTrackingEvent addProperty(String key, Object value) {
        return with(key, value);
    }

    /**
     * Alias of with; the value is stored unconverted even if it is a Date or a money amount.
     */
    public final AppTrackingEvent addParam(String key, Object value) {
        return with(key, value);
    }

    /**
     * Alias of with, kept identical in behaviour to the names above.
     */
    public final AppTrackingEvent addParameter(String key, Object value) {
        return with(key, value);
    }

    /**
     * Alias of with. It returns this, unlike Map.put, which returns the previous value.
     */
    public final AppTrackingEvent put(String key, Object value) {
        return with(key, value);
    }

    /** The action under "Action" and the label under "Label". */
    public final AppTrackingEvent withActionAndLabel(String action, String label) {
        // "Action" is the same string as Param.ACTION, so this writes the same entry as
        // withParam(Param.ACTION, ...). The action is written before the label; both are written
        // even when null.
        with("Action", action);
        return with("Label", label);
    }

    /**
     * "Label" has no constant in Param, so this method is the only named route to that key shown
     * here.
     */
    public final AppTrackingEvent withLabel(String label) {
        return with("Label", label);
    }

    /** The screen the event comes from, kept as its source. */
    public final AppTrackingEvent setCommonSource(String source) {
        // Despite the set prefix, this returns this for chaining and simply overwrites source
        // through withSource.
        return withSource(source);
    }

    /**
     * Writes the source field, not a position parameter: the argument goes straight to withSource
     * and replaces any earlier source.
     */
    public final AppTrackingEvent setPosition(String source) {
        return withSource(source);
    }

    /**
     * Also ends in withSource, so calling this after setCommonSource or setPosition leaves only
     * the last value in source.
     */
    public final AppTrackingEvent withPageName(String source) {
        return withSource(source);
    }

    /**
     * Chaining form of setExternalUrl; it forwards to withExternalTrackingUrl and returns this.
     */
    public final AppTrackingEvent setUrl(ExternalUrl externalUrl) {
        return withExternalTrackingUrl(externalUrl);
    }

    /**
     * Keeps the Long as a Long, including null. For millisecond spans that should be stored as
     * seconds, use withParamDuration instead.
     */
    public final AppTrackingEvent withParam(String key, Long value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Map<String, Object> map = this.params;
        Intrinsics.checkNotNull(map);
        map.put(key, value);
        return this;
    }

    /**
     * Null unless the three-argument constructor or setClassName supplied a value.
     */
    public final String getClassName() {
        return this.className;
    }

    /**
     * Always the int given to the constructor, since no setter exists for this field.
     */
    public final int getEventType() {
        return this.eventType;
    }

    /**
     * Null until one of the URL setters has run.
     */
    public final ExternalUrl getExternalUrl() {
        return this.externalUrl;
    }

    /**
     * Returns the live map rather than a copy, so changes made through it change this event.
     * Returns null after setParams(null).
     */
    public final Map<String, Object> getParams() {
        return this.params;
    }

    public final String getSource() {
        return this.source;
    }

    /**
     * Void setter for the same field the three-argument constructor fills.
     */
    public final void setClassName(String str) {
        this.className = str;
    }

    /**
     * Same assignment as withExternalTrackingUrl and setUrl, but it returns nothing, so it cannot
     * be chained.
     */
    public final void setExternalUrl(ExternalUrl externalUrl) {
        this.externalUrl = externalUrl;
    }

    /**
     * Stores the given map as it is, with no copy and no null check. Later builder calls write
     * into the caller's map. An unmodifiable map makes those writes throw, and null makes the
     * checkNotNull step in each builder throw.
     */
    public final void setParams(Map<String, Object> map) {
        this.params = map;
    }

    /**
     * Void counterpart of withSource; both write the same field.
     */
    public final void setSource(String str) {
        this.source = str;
    }

    /**
     * Stores the day as text instead of the Date object. Hours, minutes and seconds are dropped,
     * so two dates on the same calendar day give equal values.
     */
    public final AppTrackingEvent withParamDateOnly(String key, Date value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        // Pattern yyyy-MM-dd gives a four-digit year, then two-digit month and day, joined by
        // hyphens. A new SimpleDateFormat is built on each call, so no formatter object is shared
        // between calls. It uses the JVM's default time zone, so the same instant can fall on
        // different days on devices set to different zones.
        String format = new SimpleDateFormat("yyyy-MM-dd", LocalConfig.DEFAULT_LOCALE).format(value);
        Map<String, Object> map = this.params;
        Intrinsics.checkNotNull(map);
        map.put(key, format);
        return this;
    }

    /**
     * Overwrites source and returns this. The setCommonSource, setPosition and withPageName
     * aliases all route here.
     */
    public final AppTrackingEvent withSource(String source) {
        this.source = source;
        return this;
    }

    /**
     * Turns a millisecond span into whole seconds, always rounding up, and stores it as an Integer
     * between 1 and the cap below.
     */
    public final AppTrackingEvent withParamDuration(String key, long durationMillis) {
        Intrinsics.checkNotNullParameter(key, "key");
        // The division happens in double, so ceil rounds any partial second up. For example, 1500
        // ms gives 1.5, which becomes 2, and 1001 ms gives 1.001, which also becomes 2. roundToInt
        // then only turns the already whole number into an int. For spans beyond the int range it
        // yields the largest int, which the cap then clamps.
        int seconds = kotlin.math.MathKt.roundToInt(Math.ceil((double) durationMillis / 1000));
        // Zero and negative spans become 1. For example, 0 ms gives 0, and -500 ms gives
        // ceil(-0.5) = -0.0, which rounds to 0; both end as 1. The stored value is therefore never
        // below one second.
        if (seconds <= 0) {
            seconds = 1;
        }
        // Seconds, capped at 30 days
        Integer value = seconds >= 2592000 ? 2592000 : seconds;
        // Only the clamped Integer is written; the raw millisecond count is never kept.
        Map<String, Object> map = this.params;
        Intrinsics.checkNotNull(map);
        map.put(key, value);
        return this;
    }

    /**
     * Stores money values as text with exactly two decimals, using DEFAULT_LOCALE. A null amount
     * is stored as a null entry, so the key is still present.
     */
    public final AppTrackingEvent withParamFinancial(String key, Double value) {
        Intrinsics.checkNotNullParameter(key, "key");
        // The null branch skips formatting, because String.format would render null as the text
        // "null" instead of a number.
        if (value == null) {
            Map<String, Object> map = this.params;
            Intrinsics.checkNotNull(map);
            map.put(key, value);
        } else {
            Map<String, Object> map2 = this.params;
            Intrinsics.checkNotNull(map2);
            // %.2f rounds half up and pads with zeros: 3.456 becomes "3.46", 2.0 becomes "2.00",
            // and 0.005 becomes "0.01". The decimal separator follows DEFAULT_LOCALE, so it may be
            // a comma rather than a point. The copyOf call only builds the one-element argument
            // array for the format call.
            String format = String.format(LocalConfig.DEFAULT_LOCALE, "%.2f", Arrays.copyOf(new Object[]{value}, 1));
            map2.put(key, format);
        }
        return this;
    }
}
