/*
 * Builds one tracking state entry from a state type name, a single value, a numeric value-type
 * code, and a flag marking the entry as absolute or incremental. Callers chain the with...
 * builders, each of which stores a value and sets the matching ValueType code. The set, increment
 * and add aliases only change the flag, and build returns the same mutable object. List values are
 * kept as JSON text written by a per-instance Gson and parsed back by getStringArrayAllValue. The
 * typed getters check the runtime class of the held value, not the type code.
 */
package com.velvalix.app.repository.model;

import app.presenter.AppUtilsKt;

import com.google.gson.Gson;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppTrackingState {

    public static final Companion Companion = new Companion(null);

    /** The SHA1 of a state type name, as Companion.stateTypeToSHA1 gives it; static for the Kotlin callers. */
    public static String stateTypeToSHA1(String stateType) {
        return Companion.stateTypeToSHA1(stateType);
    }

    /**
     * False until asIncremental runs, so a new state counts as absolute.
     */
    private boolean isIncremental;
    /**
     * The single value. Its Java class (Integer, Double, Boolean, Date or String) decides which
     * typed getter returns it, and the list builders store a JSON String here.
     */
    private Object objectValue;
    /**
     * One of the ValueType codes, or null until a builder or asIncremental sets it.
     */
    private Integer valueType;
    private final String stateType;
    /**
     * Gson instance owned by this state, used to write list values as JSON and read them back.
     */
    private final Gson mGson;

    /**
     * Numeric codes that the builders write into valueType. The hundreds digit groups the kind:
     * 1xx integer, 2xx string, 3xx double, 4xx date, 5xx array variants, 6xx boolean. Each builder
     * sets exactly one code.
     */
    public static final class ValueType {
        public static final int VT_BOOLEAN = 600;
        public static final int VT_DATE = 400;
        public static final int VT_DOUBLE_TO_FINANCIAL = 300;
        public static final int VT_INTEGER = 100;
        public static final int VT_INTEGER_ARRAY_ALL = 502;
        public static final int VT_INTEGER_SECONDS_TO_HOURS = 101;
        public static final int VT_STRING = 200;
        public static final int VT_STRING_ARRAY_20 = 500;
        public static final int VT_STRING_ARRAY_ALL = 501;
        public static final ValueType INSTANCE = new ValueType();

        private ValueType() {
        }
    }

    /**
     * Texts passed to the constructor as stateType. getStateTypeSHA1 hashes exactly this text, so
     * changing a constant's spelling also changes its hash.
     */
    public static final class Type {
        public static final String ADJUST_ADGROUP = "Adjust adgroup";
        public static final String ADJUST_CAMPAIGN = "Adjust campaign";
        public static final String ADJUST_CLICK_LABEL = "Adjust clickLabel";
        public static final String ADJUST_CREATIVE = "Adjust creative";
        public static final String ADJUST_NETWORK = "Adjust network";
        public static final String ADJUST_TRACKER_NAME = "Adjust trackerName";
        public static final String ADJUST_TRACKER_TOKEN = "Adjust trackerToken";

        public static final String APP_DSA = "Android Selected DSA";
        public static final String APP_INSTALLER = "Android Installer";
        public static final String APP_LANGUAGE = "App language";
        public static final String APP_SIGNATURE_VALID = "Android App Signature Valid";
        public static final String BLUETOOTH_ENABLED = "Bluetooth enabled";
        public static final String CLIENT_KEY = "ClientKey";
        public static final String CURRENT_ADVERTISER_FAVORITES = "Current advertiser favorites";
        public static final String CURRENT_KEYWORD_FAVORITES = "Current keyword favorites";
        public static final String FIRST_VISIT = "First Visit";
        public static final String GOOGLE_ADVERTISER_ID = "Google Advertising Identifier";
        public static final String LAST_ADVERTISERS_VIEWED = "Last advertisers viewed";
        public static final String LAST_BACKGROUND_ACTIVITY = "Last background activity";
        public static final String LAST_BACKGROUND_ACTIVITY_TASK = "Last background activity task";
        public static final String LAST_CAMPAIGN_CLICK_DATE = "Last leaflet campaign-click date";
        public static final String LAST_CASHBACK_CAMPAIGNS_VIEWED = "Last cashback campaigns viewed";
        public static final String LAST_FAVORITE_ADVERTISER = "Last favorited advertiser";
        public static final String LAST_FAVORITE_UPDATE_DATE = "Last advertiser favorite update";
        public static final String LAST_LEAFLET_VIEWED_DATE = "Last leaflet viewed date";
        public static final String LAST_MEGA_DEAL_CLICK_DATE = "Last mega deal-click date";
        public static final String LAST_OFFER_VIEWED_DATE = "Last offer viewed date";
        public static final String LAST_PROMO_CODES_USED = "Last promo codes used";
        public static final String LAST_SEARCHED_KEYWORDS = "Last searched keywords";
        public static final String LAST_SEARCH_DATE = "Last search date";
        public static final String LAST_SHOPPING_LIST_CREATED_DATE = "Last shopping list created date";
        public static final String LAST_SHOPPING_LIST_ITEM_ADDED_DATE = "Last shopping list item added date";
        public static final String LAST_TEASER_CLICK_DATE = "Last teaser-click date";
        public static final String LAST_USER_ACTIVITY = "Last user activity";
        public static final String LAST_WORLD_OF_CLICK_DATE = "Last world-click date";
        public static final String LEAFLET_BLUE_DOTS = "Leaflet blue dots";
        public static final String LOCAL_USER_GROUP_ID = "Local user group id";
        public static final String LOCATION_LAST_KNOWN_ZIP = "Last known MG-Zip";
        public static final String LOCATION_PERMISSION = "Location permission";

        public static final String LOCATION_SERVICES_ENABLED = "Location services enabled";
        public static final String LOCATION_SETTINGS = "Location settings";
        public static final String MARKETING_NOTIFICATIONS_ENABLED = "Marketing notifications enabled";
        public static final String NEWSLETTER_EMAIL = "Newsletter email";
        public static final String NEWSLETTER_OPT_IN = "Newsletter opt-in";
        public static final String NEWSLETTER_OPT_IN_TYPE = "Newsletter opt-in type";
        public static final String PUSH_NOTIFICATIONS = "Push notifications";
        public static final String SHOPPING_LISTS_NAMES = "Shopping lists";
        public static final String START_SCREEN = "Start screen";
        public static final String SYSTEM_LANGUAGE = "System language";
        public static final String TOTAL_ADVERTISER_FAVORITES_SET = "Total advertiser favorites set";
        public static final String TOTAL_BCSP_BARCODES_SUBMITTED = "Total bcsp barcodes submitted";
        public static final String TOTAL_BCSP_NON_QUALIFIED_RECEIPTS = "Total bcsp non-qualified receipts";
        public static final String TOTAL_BCSP_NO_BARCODES_SUBMITTED = "Total bcsp no barcodes submitted";
        public static final String TOTAL_BCSP_QUALIFIED_RECEIPTS = "Total bcsp qualified receipts";
        public static final String TOTAL_BCSP_RECEIPTS_UPLOADED = "Total bcsp receipts uploaded";
        public static final String TOTAL_BCSP_REWARD_GRANTED = "Total bcsp reward granted";
        public static final String TOTAL_CAMPAIGN_CLICKS = "Total clicks on leaflet campaign";
        public static final String TOTAL_CASHBACK_CLAIMS = "Total cashback claims";
        public static final String TOTAL_CASHBACK_DETAILS_VIEWED = "Total cashback details viewed";
        public static final String TOTAL_CLICK_OUTS = "Total clickouts";
        public static final String TOTAL_CLICK_OUTS_FROM_CAMPAIGN = "Total clickouts from leaflet-campaign";
        public static final String TOTAL_CLICK_OUTS_FROM_LEAFLET_HOT_MENU = "Total clickouts from tooltip";
        public static final String TOTAL_CLICK_OUTS_FROM_MEGA_DEAL = "Total clickouts from mega deal";
        public static final String TOTAL_CLICK_OUTS_FROM_OFFER = "Total clickouts from offer";
        public static final String TOTAL_CLICK_OUTS_FROM_RETAILER_FEED_OFFER = "Total clickouts from retailer feed offer";
        public static final String TOTAL_CLICK_OUTS_FROM_STORE_DETAILS = "Total clickouts from store-details";
        public static final String TOTAL_CLICK_OUTS_FROM_TEASER = "Total clickouts from teaser";
        public static final String TOTAL_CLICK_OUTS_FROM_WORLD_OF = "Total clickouts from world";
        public static final String TOTAL_DAYS_SINCE_INSTALL = "Total of days since install";
        public static final String TOTAL_HOT_MENU_OPENED_IN_LEAFLET = "Total tooltips opened in leaflet";
        public static final String TOTAL_KEYWORDS_FAVORITES_SET = "Total keyword favorites set";
        public static final String TOTAL_LEAFLETS_VIEWED = "Total leaflets viewed";
        public static final String TOTAL_MEGA_DEAL_CLICKS = "Total clicks on mega deal";
        public static final String TOTAL_OFFERS_VIEWED = "Total offers viewed";
        public static final String TOTAL_SEARCHES = "Total searches";
        public static final String TOTAL_SHOPPING_LISTS = "Total shopping lists";
        public static final String TOTAL_SHOPPING_LIST_CASHBACK_CAMPAIGNS = "Total shopping list cashback campaigns";
        public static final String TOTAL_SHOPPING_LIST_FREE_TEXT_ITEMS = "Total shopping list free text items";
        public static final String TOTAL_SHOPPING_LIST_ITEMS = "Total shopping list items";
        public static final String TOTAL_SHOPPING_LIST_LEAFLET_CAMPAIGNS = "Total shopping list leaflet campaigns";
        public static final String TOTAL_SHOPPING_LIST_LEAFLET_PAGES = "Total shopping list leaflet pages";
        public static final String TOTAL_SHOPPING_LIST_OFFERS = "Total shopping list offers";
        public static final String TOTAL_SHOPPING_LIST_VALUE = "Total shopping list value";
        public static final String TOTAL_TEASER_CLICKS = "Total clicks on teaser";
        public static final String TOTAL_TIME_IN_APP_HOURS = "Total time in App (in hours)";
        public static final String TOTAL_TIME_IN_LEAFLETS_HOURS = "Total time in leaflets (in hours)";
        public static final String TOTAL_TIME_IN_OFFERS_HOURS = "Total time in offers (in hours)";
        public static final String TOTAL_TIME_IN_RETAILER_FEED_HOURS = "Total time in retailer feeds (in hours)";
        public static final String TOTAL_VISITS = "Total Visits";
        public static final String TOTAL_WORLDS_OF_CLICKS = "Total clicks on worlds";
        public static final String TRACKING_ENABLED = "Tracking enabled";
        public static final String USER_CONSENT = "User consent";
        public static final String USER_CONSENT_TCF = "User consent TCF";
        public static final String USER_LAST_USED_NINE_PEARLS = "Last user nine pearls";
        public static final String USER_SIGNED_IN = "Signed in";
        public static final Type INSTANCE = new Type();

        private Type() {
        }
    }

    /**
     * Starts with no value, no type code and the absolute flag; each state creates its own Gson.
     */
    public AppTrackingState(String stateType) {
        this.stateType = stateType;
        this.mGson = new Gson();
    }

    /**
     * Only clears the flag; the value and the type code stay as they were.
     */
    public final AppTrackingState asAbsolute() {
        this.isIncremental = false;
        return this;
    }

    /**
     * Fills each missing field on its own: a state with no value gets 1, and one with no type code
     * gets 100 (VT_INTEGER). For example, new AppTrackingState(TOTAL_VISITS).asIncremental() holds
     * 1 with code 100, while withIntegerValue(5).asIncremental() keeps 5. A with... builder called
     * afterwards overwrites the default.
     */
    public final AppTrackingState asIncremental() {
        this.isIncremental = true;
        if (this.objectValue == null) {
            this.objectValue = 1;
        }
        if (this.valueType == null) {
            this.valueType = 100;
        }
        return this;
    }

    /**
     * Like the other typed getters, returns null when the value is absent or of another class
     * instead of converting it.
     */
    public final Boolean getBooleanValue() {
        Object value = this.objectValue;
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return null;
    }

    public final Date getDateValue() {
        Object value = this.objectValue;
        if (value instanceof Date) {
            return (Date) value;
        }
        return null;
    }

    /**
     * withDoubleToFinancialValue stores a Double, so this getter returns it. An Integer value is
     * not widened and gives null.
     */
    public final Double getDoubleValue() {
        Object value = this.objectValue;
        if (value instanceof Double) {
            return (Double) value;
        }
        return null;
    }

    /**
     * Also returns values set by withIntegerSecondsToHoursValue, since that builder stores an
     * Integer too; the type code is not consulted.
     */
    public final Integer getIntegerValue() {
        Object value = this.objectValue;
        if (value instanceof Integer) {
            return (Integer) value;
        }
        return null;
    }

    public final Object getObjectValue() {
        return this.objectValue;
    }

    public final String getStateType() {
        return this.stateType;
    }

    /**
     * Same hashing as Companion.stateTypeToSHA1, applied to this instance's stateType. Any
     * exception from AppUtilsKt.sha1Hex is printed and turned into null, so callers must handle a
     * null result.
     */
    public final String getStateTypeSHA1() {
        String sha1;
        try {
            sha1 = AppUtilsKt.sha1Hex(this.stateType);
        } catch (Exception e) {
            e.printStackTrace();
            sha1 = null;
        }
        return sha1;
    }

    /**
     * Parses whatever String is held as a JSON list of strings. A value built by
     * withStringArrayAllValue(["a","b"]) is stored as the text ["a","b"] and comes back here as a
     * two-element list. Values that are not Strings give null.
     */
    public final List<String> getStringArrayAllValue() {
        Object value = this.objectValue;
        if (value instanceof String) {
            return (List) this.mGson.fromJson((String) value, new AppTrackingState$stringArrayAllValue$1().getType());
        }
        return null;
    }

    /**
     * Returns any String value, including the JSON text stored by the list builders, so a list
     * state yields its raw JSON here.
     */
    public final String getStringValue() {
        Object value = this.objectValue;
        if (value instanceof String) {
            return String.valueOf(value);
        }
        return null;
    }

    public final Integer getValueType() {
        return this.valueType;
    }

    /**
     * Always the negation of isIncremental; there is no third mode.
     */
    public final boolean isAbsolute() {
        return !this.isIncremental;
    }

    public final boolean isIncremental() {
        return this.isIncremental;
    }

    /**
     * Sets code 600 (VT_BOOLEAN). A null argument still sets the code but leaves no value.
     */
    public final AppTrackingState withBooleanValue(Boolean objectValue) {
        this.objectValue = objectValue;
        this.valueType = 600;
        return this;
    }

    /**
     * Stores the given Date reference with code 400; a null Date sets the code with no value.
     */
    public final AppTrackingState withDateValue(Date value) {
        this.objectValue = value;
        this.valueType = 400;
        return this;
    }

    /**
     * Captures the clock when this builder runs, not when the state is later read.
     */
    public final AppTrackingState withDateValueNow() {
        this.objectValue = new Date();
        this.valueType = 400;
        return this;
    }

    // The same builder steps under the names the callers use.

    /** The state as built so far; the with... steps already apply their values. */
    public final AppTrackingState build() {
        return this;
    }

    /**
     * Alias of asAbsolute that touches only the flag.
     */
    public final AppTrackingState set() {
        return asAbsolute();
    }

    /** Counts up: by the value set before, or by 1 when none was set. */
    public final AppTrackingState increment() {
        return asIncremental();
    }

    /**
     * Same as increment: both delegate to asIncremental with its default of 1.
     */
    public final AppTrackingState add() {
        return asIncremental();
    }

    /** The value by its type: text, whole number, amount of money, flag, date or list of texts. */
    public final AppTrackingState withValue(Object value) {
        // Any class not tested below falls through to toString. For example, a Long 5L is stored
        // as the string "5" with code 200. A null value also reaches withStringValue and leaves no
        // value under code 200.
        if (value instanceof Integer) {
            return withIntegerValue((Integer) value);
        }
        // A Double always takes the financial code 300, since no plain double code exists.
        if (value instanceof Double) {
            return withDoubleToFinancialValue((Double) value);
        }
        if (value instanceof Boolean) {
            return withBooleanValue((Boolean) value);
        }
        if (value instanceof Date) {
            return withDateValue((Date) value);
        }
        // Any List goes to the string-array builder with code 501, whatever its element type,
        // because the cast is unchecked. Gson serializes the elements as they are.
        if (value instanceof List) {
            return withStringArrayAllValue((List<String>) value);
        }
        return withStringValue(value == null ? null : value.toString());
    }

    /**
     * withCurrentDate, withCurrentTime and setCurrentDate are interchangeable aliases of
     * withDateValueNow.
     */
    public final AppTrackingState withCurrentDate() {
        return withDateValueNow();
    }

    public final AppTrackingState withCurrentTime() {
        return withDateValueNow();
    }

    public final AppTrackingState setCurrentDate() {
        return withDateValueNow();
    }

    public final AppTrackingState setStringValue(String value) {
        return withStringValue(value);
    }

    public final AppTrackingState withString(String value) {
        return withStringValue(value);
    }

    public final AppTrackingState withName(String value) {
        return withStringValue(value);
    }

    /**
     * The int is boxed to Integer, so getIntegerValue returns it.
     */
    public final AppTrackingState setIntValue(int value) {
        return withIntegerValue(value);
    }

    public final AppTrackingState withIntValue(int value) {
        return withIntegerValue(value);
    }

    /**
     * Stores the amount as a whole number with code 100, not the financial code 300 used for a
     * Double.
     */
    public final AppTrackingState withAmount(int value) {
        return withIntegerValue(value);
    }

    public final AppTrackingState withBoolean(boolean value) {
        return withBooleanValue(value);
    }

    public final AppTrackingState setListValue(List<String> values) {
        return withStringArrayAllValue(values);
    }

    public final AppTrackingState withDoubleToFinancialValue(Double objectValue) {
        this.objectValue = objectValue;
        this.valueType = 300;
        return this;
    }

    /**
     * Serialized to JSON text such as [1,2] under code 502; no getter here parses it back as
     * integers.
     */
    public final AppTrackingState withIntegerArrayValue(List<Integer> list) {
        this.objectValue = this.mGson.toJson(list);
        this.valueType = 502;
        return this;
    }

    /**
     * Keeps the number exactly as given. Only the code 101 differs from withIntegerValue, and no
     * arithmetic happens here.
     */
    public final AppTrackingState withIntegerSecondsToHoursValue(Integer objectValue) {
        this.objectValue = objectValue;
        this.valueType = 101;
        return this;
    }

    public final AppTrackingState withIntegerValue(Integer objectValue) {
        this.objectValue = objectValue;
        this.valueType = 100;
        return this;
    }

    /**
     * Takes the text as is, unlike withStringArrayAllValue, which serializes a list; the code is
     * 500.
     */
    public final AppTrackingState withStringArray20Value(String value) {
        this.objectValue = value;
        this.valueType = 500;
        return this;
    }

    /**
     * A null list is also handed to Gson, whose toJson gives the text null.
     */
    public final AppTrackingState withStringArrayAllValue(List<String> list) {
        this.objectValue = this.mGson.toJson(list);
        this.valueType = 501;
        return this;
    }

    /**
     * Code 200 (VT_STRING). Each string alias above, and withValue's fallback, ends here.
     */
    public final AppTrackingState withStringValue(String objectValue) {
        this.objectValue = objectValue;
        this.valueType = 200;
        return this;
    }

    /**
     * Lets the hash be computed from a type name without building a state; the outer static
     * stateTypeToSHA1 forwards here.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Returns null instead of throwing when AppUtilsKt.sha1Hex fails, after printing the stack
         * trace.
         */
        public final String stateTypeToSHA1(String stateType) {
            String sha1;
            try {
                sha1 = AppUtilsKt.sha1Hex(stateType);
            } catch (Exception e) {
                e.printStackTrace();
                sha1 = null;
            }
            return sha1;
        }
    }
}
