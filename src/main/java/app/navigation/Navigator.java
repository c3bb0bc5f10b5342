/*
 * Routes the app's navigation requests to screens, system settings, browsers and share sheets.
 * Each static helper first turns an untyped target (a Context, View or Fragment) into a Context
 * through resolveContext and does nothing when that gives null. It then builds an explicit or
 * action Intent with extras and either starts it or passes it to a callback. The instance methods
 * handle ad-collection clicks and deep links. handleAdCollectionClick picks a branch by command
 * type, handleDeepLink maps velvalix-scheme links itself and passes http(s) links on the app's own
 * hosts to handleHttpLink, and parseDeepLinkTarget maps a link to a NavigationTarget without
 * opening anything. Handled deep links and custom-tab openings are reported through the injected
 * tracking repository.
 */
package app.navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.velvalix.app.LocalConfig;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiCallTask;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.helper.ValidationHelperKt;
import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.AdCommand;
import com.velvalix.app.model.BcspProductLine;
import com.velvalix.app.model.BcspReceipt;
import com.velvalix.app.model.Flight;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.Page;
import com.velvalix.app.provider.ExternalUrlProviderKt;
import com.velvalix.app.provider.OffersProvider;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.ExternalUrl;
import com.velvalix.app.ui.BcspReceiptDetailsActivity;
import com.velvalix.app.ui.BcspReceiptDetailsImageViewActivity;
import com.velvalix.app.ui.BcspScannerActivity;
import com.velvalix.app.ui.CashbackDetailsActivity;
import com.velvalix.app.ui.CashbackReceiptPreviewActivity;
import com.velvalix.app.ui.DebugMainActivity;
import com.velvalix.app.ui.FeedbackActivity;
import com.velvalix.app.ui.FeedbackSelectionActivity;
import com.velvalix.app.ui.FlightSelectionActivity;
import com.velvalix.app.ui.InAppLegalContentActivity;
import com.velvalix.app.ui.InStoreCashbackSubsequentBookingActivity;
import com.velvalix.app.ui.InviteFriendsActivity;
import com.velvalix.app.ui.LeafletListByIndustryActivity;
import com.velvalix.app.ui.LeafletPageViewActivity;
import com.velvalix.app.ui.LeafletSelectionActivity;
import com.velvalix.app.ui.LocationSetZipActivity;
import com.velvalix.app.ui.MainActivity;
import com.velvalix.app.ui.MaintenanceModeActivity;
import com.velvalix.app.ui.NewsletterActivity;
import com.velvalix.app.ui.NotificationSettingsActivity;
import com.velvalix.app.ui.OfferDetailsPageViewActivity;
import com.velvalix.app.ui.OfferListPlainActivity;
import com.velvalix.app.ui.PreferencesActivity;
import com.velvalix.app.ui.ProductScanActivity;
import com.velvalix.app.ui.ProfileActivity;
import com.velvalix.app.ui.PromoCodeRedeemActivity;
import com.velvalix.app.ui.RetailerFeedActivity;
import com.velvalix.app.ui.SearchActivity;
import com.velvalix.app.ui.StoreDetailsActivity;
import com.velvalix.app.ui.StoresListActivity;
import com.velvalix.app.ui.UserHistoryActivity;
import com.velvalix.app.ui.UserPayoutActivity;
import com.velvalix.app.ui.UserSignInActivity;
import com.velvalix.app.ui.UserSignInIntroActivity;
import com.velvalix.app.ui.WebViewGenActivity;
import com.velvalix.app.ui.WorldsOfListActivity;

import api.ApiClient;

import app.presenter.AppUtilsKt;
import app.presenter.NotificationPermissionChecker;

import app.shopping.TrackingRepository;
import app.shopping.AppPreferences;
import app.shopping.SignInPresenter;

import util.ActivityNavigator;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every helper except handleAdCollectionClick, resolveAdCollectionTarget, getGlobalPrefs and the
 * three link parsers is static. The Navigator parameter that some static helpers take is only
 * touched through getClass, which throws NullPointerException on null. openCustomTab is the
 * exception: it also reads that Navigator's tracking repository.
 */
public final class Navigator {

    /**
     * These four collaborators are read only on the paths that need them: tracking after a custom
     * tab or a handled deep link, preferences for consent and support keys, sign-in state for
     * subsequent booking, and the client key for survey links. Each read throws
     * UninitializedPropertyAccessException while its field is still null.
     */
    public TrackingRepository trackingRepository;
    public AppPreferences globalPrefs;
    public SignInPresenter userAccountRepository;
    public ApiClient apiClient;
    /**
     * Used only to read the two host string resources in parseDeepLinkTarget and handleHttpLink.
     * Activities are always started from the context resolved from each call's target instead.
     */
    public final Context appContext;

    /**
     * The collaborator fields start out null and are handed over to VelvalixApp.inject here. Any
     * method that reads a field still unset after this call throws on that read.
     */
    public Navigator(Context context) {
        appContext = context;
        VelvalixApp.inject(this);
    }

    /**
     * Settings for the app as a whole. showInAppScreen forces the system page, and the handler for
     * the velvalix notifications deep link passes false.
     */
    public static void openNotificationSettings(boolean showInAppScreen, Object target) {
        Context context = resolveContext(target);
        if (context == null) return;

        NotificationPermissionChecker permChecker = new NotificationPermissionChecker(context);

        // Takes the system settings page when notifications are already enabled, when the device
        // runs below API 33, or when the caller asks for it. Example: on API 34 with notifications
        // off and showInAppScreen false, all three tests fail, so the in-app
        // NotificationSettingsActivity opens instead.
        if (permChecker.areNotificationsEnabled() || Build.VERSION.SDK_INT < 33 || showInAppScreen) {
            Context ctx = resolveContext(context);
            if (ctx != null) {
                // The system notification page needs the app's package name in its package extra
                // to know which app's settings to show.
                Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", ctx.getPackageName());
                ctx.startActivity(intent);
            }
        } else {
            Context ctx = resolveContext(context);
            if (ctx != null) {
                // Reached only on API 33 or newer, with notifications disabled and no request for
                // the system page.
                ActivityNavigator.startActivity(ctx, NotificationSettingsActivity.class);
            }
        }
    }

    /**
     * channel must be non-null; the Kotlin check throws before any context is resolved.
     */
    public static void openChannelNotificationSettings(Object target, String channel) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Context context = resolveContext(target);
        if (context == null) return;

        // The channel page is opened only while notifications are enabled for the app as a whole.
        // Otherwise the app-level page opens, and the channel id is not passed at all.
        if (new NotificationPermissionChecker(context).areNotificationsEnabled()) {
            Context ctx = resolveContext(context);
            if (ctx != null) {
                Intent intent = new Intent();
                intent.setAction("android.settings.CHANNEL_NOTIFICATION_SETTINGS");
                // This launch flag is set only on the channel path. The app-level intents in this
                // method and in openNotificationSettings are started without it.
                intent.addFlags(268435456);
                intent.putExtra("android.provider.extra.APP_PACKAGE", ctx.getPackageName());
                // The system uses the package extra and the channel id together to pick which
                // channel's settings page to show.
                intent.putExtra("android.provider.extra.CHANNEL_ID", channel);
                ctx.startActivity(intent);
            }
        } else {
            // The same app-level settings intent that openNotificationSettings builds, minus any
            // API-level or in-app choice.
            Context ctx = resolveContext(context);
            if (ctx != null) {
                Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", ctx.getPackageName());
                ctx.startActivity(intent);
            }
        }
    }

    /**
     * provider must be non-null here, although the method it calls also accepts null. It passes no
     * search term and no start position.
     */
    public static void openOfferDetails(Object target, OffersProvider provider, String source) {
        Intrinsics.checkNotNullParameter(provider, "offersProvider");
        openOfferDetailsWithOptions(target, provider, null, null, source);
    }

    /**
     * With a null provider no provider extra is set, so the details screen gets only the optional
     * term, the optional position and the source.
     */
    public static void openOfferDetailsWithOptions(Object target, OffersProvider provider, String searchTerm, Integer position, String source) {
        Context context = resolveContext(target);
        if (context == null) return;

        Intent intent = new Intent(context, OfferDetailsPageViewActivity.class);

        if (provider != null) {
            // Picks one of three extras by the original source and the list size. With a source
            // other than 7 or 4: 10 offers go in whole under target_offer_provider, 40 go in the
            // serialized-zip form, and 100 go in the skeleton form. Source 7 always takes the
            // skeleton form and source 4 always takes the zip form, whatever the size.
            if (provider.getOriginalSource() == 7) {
                intent.putExtra("target_offer_provider_skeleton",
                        OffersProvider.Companion.toSkeletonProvider(provider));
            } else if (provider.getOriginalSource() == 4) {
                intent.putExtra("target_offer_provider_szip",
                        OffersProvider.Companion.toSerializedZip(provider));
            } else if (provider.getOfferList().size() <= 16) {
                intent.putExtra("target_offer_provider", provider);
            } else if (provider.getOfferList().size() <= 64) {
                intent.putExtra("target_offer_provider_szip",
                        OffersProvider.Companion.toSerializedZip(provider));
            } else {
                intent.putExtra("target_offer_provider_skeleton",
                        OffersProvider.Companion.toSkeletonProvider(provider));
            }
        }

        // Null and empty terms are both left out, so the receiver sees no search-term extra at all
        // rather than an empty one.
        if (!TextUtils.isEmpty(searchTerm)) {
            intent.putExtra("target_search_term", searchTerm);
        }

        if (position != null) {
            // Stored as a primitive int, so it is only present when the caller supplied a
            // position.
            intent.putExtra("target_offer_position", position.intValue());
        }

        // The source is always put, even when null. This differs from several helpers below, which
        // skip an empty source.
        intent.putExtra("common_source", source);
        context.startActivity(intent);
    }

    /**
     * Unlike openOfferDetailsWithOptions, the provider always goes in whole under
     * target_offer_provider, however many offers it holds.
     */
    public static void openOfferList(Object target, OffersProvider provider, boolean newMarks, boolean header) {
        Intrinsics.checkNotNullParameter(provider, "offersProvider");
        Context context = resolveContext(target);
        if (context == null) return;

        Intent intent = new Intent(context, OfferListPlainActivity.class);
        intent.putExtra("target_offer_provider", provider);
        intent.putExtra("target_offer_new_marks", newMarks);
        intent.putExtra("target_offer_header", header);
        context.startActivity(intent);
    }

    /**
     * offerId is an Integer, so Java picks the Serializable putExtra overload. A null id is stored
     * as null rather than throwing. The deep-link and ad-click paths rely on this.
     */
    public static void openOfferDetailsById(Object target, Integer offerId, String source) {
        Context context = resolveContext(target);
        if (context == null) return;

        Intent intent = new Intent(context, OfferDetailsPageViewActivity.class);
        intent.putExtra("target_offer_id", offerId);
        intent.putExtra("common_source", source);
        context.startActivity(intent);
    }

    /**
     * Each set bit of mask resets one argument to its default before use: bit 2 clears receiptId,
     * bit 4 clears bcspReceipt, and bit 8 sets isModal to false. Example: mask 6 drops both the id
     * and the receipt, so only the modal flag is sent.
     */
    public static void openBcspReceiptDetails(Navigator navigator, Object target, Integer receiptId, BcspReceipt bcspReceipt, boolean isModal, int mask) {
        if ((mask & 2) != 0) receiptId = null;
        if ((mask & 4) != 0) bcspReceipt = null;
        if ((mask & 8) != 0) isModal = false;
        // Only fails fast on a null navigator; nothing else on the instance is used.
        navigator.getClass();
        Context context = resolveContext(target);
        if (context != null) {
            Intent intent = new Intent(context, BcspReceiptDetailsActivity.class);
            // The id and the receipt object are each optional and independent, so the screen may
            // get either, both or neither.
            if (receiptId != null) {
                intent.putExtra("target_bcsp_receipt_id", receiptId.intValue());
            }
            if (bcspReceipt != null) {
                intent.putExtra("target_bcsp_receipt", bcspReceipt);
            }
            // isModal is always written, so the receiver can read it without a default.
            intent.putExtra("target_bcsp_is_modal", isModal);
            context.startActivity(intent);
        }
    }

    /**
     * Bits 4, 8, 16 and 32 of mask reset productLine, showDownload, showScanDirectly and callback
     * to null or false. The receipt itself has no bit and is always written.
     */
    public static void openBcspReceiptImage(Navigator navigator, Object target, BcspReceipt bcspReceipt, BcspProductLine productLine, boolean showDownload, boolean showScanDirectly, f.b_2 callback, int mask) {
        if ((mask & 4) != 0) productLine = null;
        if ((mask & 8) != 0) showDownload = false;
        if ((mask & 16) != 0) showScanDirectly = false;
        if ((mask & 32) != 0) callback = null;
        navigator.getClass();
        Context context = resolveContext(target);
        if (context == null) return;

        Intent intent = new Intent(context, BcspReceiptDetailsImageViewActivity.class);
        // Both image flags are always written, false when defaulted, while the product line is
        // added only when present.
        intent.putExtra("target_bcsp_receipt", bcspReceipt);
        intent.putExtra("target_bcsp_receipt_image_show_download", showDownload);
        intent.putExtra("target_bcsp_receipt_image_show_scan", showScanDirectly);
        if (productLine != null) {
            intent.putExtra("target_bcsp_product", productLine);
        }

        // Without a callback the screen starts directly from the context. Otherwise the finished
        // intent goes only to callback.a, and nothing is started here.
        if (callback == null) {
            context.startActivity(intent);
        } else {
            callback.a(intent);
        }
    }

    /**
     * Bits 2, 4, 16, 32 and 128 of mask reset result, receipt, offer, productName and fromLeaflet.
     * sourceScreen and callback are used as passed, whatever the mask.
     */
    public static void openBcspScanner(Navigator navigator, Object target, BcspProductLine result, BcspReceipt receipt, String sourceScreen, Offer offer, String productName, f.b_2 callback, boolean fromLeaflet, int mask) {
        if ((mask & 2) != 0) result = null;
        if ((mask & 4) != 0) receipt = null;
        if ((mask & 16) != 0) offer = null;
        if ((mask & 32) != 0) productName = null;
        if ((mask & 128) != 0) fromLeaflet = false;
        navigator.getClass();
        Context context = resolveContext(target);
        if (context == null) return;

        Intent intent = new Intent(context, BcspScannerActivity.class);
        // With no callback the scanner starts with only the barcode-result flag set. result,
        // receipt, sourceScreen, offer, productName and fromLeaflet are all ignored on this path.
        if (callback == null) {
            intent.putExtra("target_bcsp_scanned_barcode_result", true);
            context.startActivity(intent);
        } else {
            // On the callback path each object extra is added only when non-null, so the receiver
            // must treat each one as optional.
            if (result != null) {
                intent.putExtra("target_bcsp_product", result);
            }
            if (receipt != null) {
                intent.putExtra("target_bcsp_receipt", receipt);
            }
            // The source screen is always written, even when null, and fromLeaflet is always
            // written as a boolean.
            intent.putExtra("target_bcsp_source_screen", sourceScreen);
            if (offer != null) {
                intent.putExtra("target_bcsp_offer", offer);
            }
            if (productName != null) {
                intent.putExtra("target_bcsp_product_name", productName);
            }
            intent.putExtra("target_bcsp_from_leaflet", fromLeaflet);
            callback.a(intent);
        }
    }

    /**
     * Bits 2, 8 and 32 of mask reset page, receiptUri and callback to null. With a null callback
     * the preview starts directly.
     */
    public static void openCashbackReceiptPreview(Navigator navigator, Object target, Page page, Integer cashbackId, Uri receiptUri, String source, f.b_2 callback, int mask) {
        if ((mask & 2) != 0) page = null;
        if ((mask & 8) != 0) receiptUri = null;
        if ((mask & 32) != 0) callback = null;
        navigator.getClass();
        Context context = resolveContext(target);
        if (context == null) return;

        Intent intent = new Intent(context, CashbackReceiptPreviewActivity.class);
        intent.putExtra("common_source", source);
        // page is put even when null, which stores a null value under target_page rather than
        // leaving the key out.
        intent.putExtra("target_page", page);
        // cashbackId is an Integer and goes through the Serializable overload, so the receiver
        // reads it as a boxed value that may be null.
        intent.putExtra("cashback_id", cashbackId);
        if (receiptUri != null) {
            intent.putExtra("cashback_receipt_uri", receiptUri);
        }

        // The callback path passes the intent to callback.a and starts nothing here, the same as
        // in the other callback helpers.
        if (callback == null) {
            context.startActivity(intent);
        } else {
            callback.a(intent);
        }
    }

    /**
     * The source is passed on unchanged, and there are no other extras.
     */
    public static void openFeedbackSelection(Object target, String source) {
        Context context = resolveContext(target);
        if (context == null) return;

        Intent intent = new Intent(context, FeedbackSelectionActivity.class);
        intent.putExtra("common_source", source);
        context.startActivity(intent);
    }

    /**
     * advertiserId must be non-null, and the Kotlin check throws before the context is even
     * resolved.
     */
    public static void openFlightSelection(Integer selectionPosition, Object target, String advertiserId, String source) {
        Intrinsics.checkNotNullParameter(advertiserId, "advertiserId");
        Context context = resolveContext(target);
        if (context == null) return;

        Intent intent = new Intent(context, FlightSelectionActivity.class);
        intent.putExtra("target_advertiser", advertiserId);
        // The position and the source are optional; a null position or an empty source leaves its
        // key out.
        if (selectionPosition != null) {
            intent.putExtra("selection_position", selectionPosition.intValue());
        }
        if (!TextUtils.isEmpty(source)) {
            intent.putExtra("common_source", source);
        }
        context.startActivity(intent);
    }

    /**
     * flight must be non-null and goes in whole as the target_flight extra, alongside the optional
     * position and source.
     */
    public static void openLeafletSelection(Object target, Flight flight, Integer selectionPosition, String source) {
        Intrinsics.checkNotNullParameter(flight, "flight");
        Context context = resolveContext(target);
        if (context == null) return;

        Intent intent = new Intent(context, LeafletSelectionActivity.class);
        intent.putExtra("target_flight", flight);
        if (selectionPosition != null) {
            intent.putExtra("selection_position", selectionPosition.intValue());
        }
        if (!TextUtils.isEmpty(source)) {
            intent.putExtra("common_source", source);
        }
        context.startActivity(intent);
    }

    /**
     * productType is an Integer and goes in through the Serializable overload, so it may be null.
     * productId is a primitive int and always present.
     */
    public static void openProductScan(int productId, Integer productType, Object target, String productName) {
        Context context = resolveContext(target);
        if (context == null) return;

        Intent intent = new Intent(context, ProductScanActivity.class);
        intent.putExtra("target_bcsp_product_id", productId);
        intent.putExtra("target_bcsp_product_name", productName);
        intent.putExtra("common_type", productType);

        // The start is posted to the main thread 500 ms later, so this method returns before the
        // screen opens. The lambda keeps the resolved context until it runs.
        new Handler(Looper.getMainLooper()).postDelayed(() -> context.startActivity(intent), 500L);
    }

    /**
     * The feed id is always sent; the position and source are optional in the same way as in the
     * other selection helpers.
     */
    public static void openRetailerFeed(int feedId, Integer selectionPosition, Object target, String source) {
        Context context = resolveContext(target);
        if (context == null) return;

        Intent intent = new Intent(context, RetailerFeedActivity.class);
        intent.putExtra("target_retailer_feed_id", feedId);
        if (selectionPosition != null) {
            intent.putExtra("selection_position", selectionPosition.intValue());
        }
        if (!TextUtils.isEmpty(source)) {
            intent.putExtra("common_source", source);
        }
        context.startActivity(intent);
    }

    /**
     * offerId may be null, as the feedback deep links pass. feedbackType is always written.
     */
    public static void openFeedback(Integer offerId, Object target, String source, String feedbackType) {
        Context context = resolveContext(target);
        if (context == null) return;

        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("feedback_type", feedbackType);
        intent.putExtra("target_offer_id", offerId);
        // isBlank also rejects whitespace-only text, which is stricter than the TextUtils.isEmpty
        // checks used elsewhere.
        if (source != null && !kotlin.text.StringsKt.isBlank(source)) {
            intent.putExtra("common_source", source);
        }
        context.startActivity(intent);
    }

    /** Opens the consent settings (the consent banner) for target; action receives the answer. */
    public static void openConsentSettings(app.tasks.PresenterAction action, Object target) {
        // The action is handed on unchanged as the response function. runWithProgressDialog later
        // casts it to a Kotlin Lambda, so only an action that is such a lambda works.
        runWithProgressDialog(action, target);
    }

    /**
     * Builds styled banner settings, binds them to the context with the response callback, and
     * runs an ApiCallTask. Nothing runs when the target yields no context.
     */
    public static void runWithProgressDialog(kotlin.jvm.functions.Function1 response, Object target) {
        Context context = resolveContext(target);
        if (context == null) return;

        // Five theme colours are read from resources for the banner's general style. The first and
        // second layers use their default style objects.
        int navBarColor = androidx.core.content.ContextCompat.getColor(context, 2131100576);
        int buttonColor = androidx.core.content.ContextCompat.getColor(context, 2131099677);
        int textColor = androidx.core.content.ContextCompat.getColor(context, 2131100561);
        int dialogBgColor = androidx.core.content.ContextCompat.getColor(context, 2131100543);
        int accentColor = androidx.core.content.ContextCompat.getColor(context, 2131100515);

        // The five colours are boxed and passed in the order they are read: nav bar, button, text,
        // dialog background, then accent.
        app.consent.settings.GeneralStyleSettings generalSettings = new app.consent.settings.GeneralStyleSettings(
                Integer.valueOf(navBarColor),
                Integer.valueOf(buttonColor),
                Integer.valueOf(textColor),
                Integer.valueOf(dialogBgColor),
                Integer.valueOf(accentColor)
        );

        app.consent.settings.FirstLayerStyleSettings firstLayerSettings = new app.consent.settings.FirstLayerStyleSettings();
        app.consent.settings.SecondLayerStyleSettings secondLayerSettings = new app.consent.settings.SecondLayerStyleSettings();
        // The general settings, built from the theme, are combined with the default first and
        // second layer styles into one settings object.
        gc.b_2 bannerSettings = new gc.b_2(generalSettings, firstLayerSettings, secondLayerSettings);

        i6.p_2 binder = new i6.p_2(context, bannerSettings);
        // The cast throws ClassCastException if response is not a Kotlin Lambda instance, and that
        // happens before the task is built.
        binder.e = (kotlin.jvm.internal.Lambda) response;

        // The executor comes from a static accessor and is combined with the constant 10 and the
        // binder to form the task.
        app.consent.settings.ConsentControllerBase requestExecutor = app.support.y4_2.a();
        ApiCallTask apiCallTask = new ApiCallTask(requestExecutor, 10, binder);

        // Contexts that are not activities always run the task. An activity context runs it only
        // while the activity is not finishing.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity == null || !activity.isFinishing()) {
            try {
                // Any Throwable from the task is swallowed, so the caller gets no sign of failure
                // and the response may never be called.
                apiCallTask.invoke();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * The source is always written. The code and the campaign are each sent only when non-empty,
     * so a link with neither still opens the redeem screen.
     */
    public static void openPromoCodeRedeem(Object target, String promoCode, String campaignId, String source) {
        Context context = resolveContext(target);
        if (context == null) return;

        Intent intent = new Intent(context, PromoCodeRedeemActivity.class);
        intent.putExtra("common_source", source);
        if (!TextUtils.isEmpty(promoCode)) {
            intent.putExtra("promo_code", promoCode);
        }
        if (!TextUtils.isEmpty(campaignId)) {
            intent.putExtra("promo_code_campaign", campaignId);
        }
        context.startActivity(intent);
    }

    /**
     * Only bit 8 of mask matters: it drops the title. Callers pass 16 to keep the title and 24 to
     * drop it, because 24 has bit 8 set and 16 does not.
     */
    public static void openSearchWithDescription(Navigator navigator, Object target, String query, String source, String title, int mask) {
        // Example: mask 24 AND 8 gives 8, which is non-zero, so title becomes null. Mask 16 AND 8
        // gives 0, so the title is kept.
        if ((mask & 8) != 0) title = null;
        navigator.getClass();
        Context context = resolveContext(target);
        if (context == null) return;

        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("target_search_term", query);
        // The description is added only when non-empty, so deep-link searches, which always drop
        // the title, open without one.
        if (title != null && title.length() != 0) {
            intent.putExtra("target_search_description", title);
        }
        if (source != null && source.length() != 0) {
            intent.putExtra("common_source", source);
        }
        // Mode 0 is hard-coded here, while openSearch takes the mode from its caller.
        intent.putExtra("target_search_source", 0);
        context.startActivity(intent);
    }

    /**
     * Checks the types in order Context, View, Fragment. Any other object, including null, gives
     * null, and every caller then returns without doing anything.
     */
    public static Context resolveContext(Object target) {
        if (target instanceof Context) {
            return (Context) target;
        }
        if (target instanceof View) {
            return ((View) target).getContext();
        }
        // A Fragment that is not attached has no context, so calls made with a detached fragment
        // quietly do nothing.
        if (target instanceof Fragment) {
            return ((Fragment) target).getContext();
        }
        return null;
    }

    /**
     * The mode is always written as target_search_source, while the source is optional. Deep links
     * pass mode 0 when they carry no term.
     */
    public static void openSearch(int mode, String source, Object target) {
        Context context = resolveContext(target);
        if (context == null) return;

        Intent intent = new Intent(context, SearchActivity.class);
        if (!TextUtils.isEmpty(source)) {
            intent.putExtra("common_source", source);
        }
        // The mode is sent as given, with no range check here.
        intent.putExtra("target_search_source", mode);
        context.startActivity(intent);
    }

    /** Closes the screen of target (an activity, or the activity of a fragment or view). */
    public static void goBack(Object target) {
        // Works through whatever resolveContext returns. An application context or a fragment's
        // non-activity context is left alone, and nothing closes.
        Context context = resolveContext(target);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Starts the screen through ActivityNavigator and adds no extras.
     */
    public static void openMaintenanceMode(Object target) {
        Context context = resolveContext(target);
        if (context == null) return;
        ActivityNavigator.startActivity(context, MaintenanceModeActivity.class);
    }

    /**
     * The four id and flag extras are always written. The advertorial type, id and flight id are
     * each optional, and the source is always written, even when null.
     */
    public static void openStoreDetails(Object target, int storeId, boolean hideStores, boolean hideNearby,
            String advType, Integer advId, Integer advFlightId, boolean infoFirst, String source) {
        Context context = resolveContext(target);
        if (context == null) return;

        Intent intent = new Intent(context, StoreDetailsActivity.class);
        intent.putExtra("target_store_id", storeId);
        intent.putExtra("target_store_hide_all_stores_option", hideStores);
        intent.putExtra("target_store_hide_stores_nearby", hideNearby);
        intent.putExtra("target_is_information_tab_first", infoFirst);

        // An empty type is treated as absent, like null.
        if (advType != null && advType.length() > 0) {
            intent.putExtra("target_store_advertorial_type", advType);
        }
        // The advertorial id and flight id are unboxed into int extras only when present.
        if (advId != null) {
            intent.putExtra("target_store_advertorial_id", advId.intValue());
        }
        if (advFlightId != null) {
            intent.putExtra("target_store_advertorial_flight_id", advFlightId.intValue());
        }

        // The source goes in unconditionally here, unlike the stores-list helper, which skips an
        // empty one.
        intent.putExtra("common_source", source);
        context.startActivity(intent);
    }

    /**
     * Bits 16, 32 and 128 of mask reset advType, advId and infoFirst. The advertorial flight id is
     * always null on this path. Example: the deep links pass 240, which sets bits 16, 32, 64 and
     * 128, so type and id become null and infoFirst false.
     */
    public static void openStoreDetailsWithDefaults(Navigator navigator, Object target, int storeId, boolean hideStores, boolean hideNearby,
            String advType, Integer advId, boolean infoFirst, String source, int mask) {
        String adv_type = (mask & 16) != 0 ? null : advType;
        Integer adv_id = (mask & 32) != 0 ? null : advId;
        boolean info_first = (mask & 128) != 0 ? false : infoFirst;
        navigator.getClass();
        // Passes null for the flight id, so stores reached through this path never carry an
        // advertorial flight.
        openStoreDetails(target, storeId, hideStores, hideNearby, adv_type, adv_id, null, info_first, source);
    }

    /**
     * Always marks the target as a store chain and hides the all-stores option. Only the source is
     * optional.
     */
    public static void openStoresList(int chainId, String source, Object target) {
        Context context = resolveContext(target);
        if (context == null) return;

        Intent intent = new Intent(context, StoresListActivity.class);
        intent.putExtra("target_store_chain_id", chainId);
        // These two flags are fixed for every chain list, whatever the caller wants.
        intent.putExtra("is_store_chain", true);
        intent.putExtra("target_store_hide_all_stores_option", true);
        if (source != null && source.length() > 0) {
            intent.putExtra("common_source", source);
        }
        context.startActivity(intent);
    }

    /**
     * No extras; the screen starts through ActivityNavigator.
     */
    public static void openUserHistory(Object target) {
        Context context = resolveContext(target);
        if (context == null) return;
        ActivityNavigator.startActivity(context, UserHistoryActivity.class);
    }

    /**
     * Like openUserHistory, no extras are passed.
     */
    public static void openUserPayout(Object target) {
        Context context = resolveContext(target);
        if (context == null) return;
        ActivityNavigator.startActivity(context, UserPayoutActivity.class);
    }

    /** The user's account (profile) page. */
    public static void openAccount(Object target) {
        // Used by both the profile deep link and direct calls. No extras are passed.
        Context context = resolveContext(target);
        if (context == null) return;
        ActivityNavigator.startActivity(context, ProfileActivity.class);
    }

    /** The sign-in intro: the invite screen's button that calls it holds the sign-in buttons' id and shows only when signed out. */
    public static void openInfoPage(Object target, String source) {
        // source must be non-null, because openSignInIntro checks it and throws on null.
        openSignInIntro(target, source);
    }

    /** All leaflets, grouped by industry. */
    public static void openAllLeaflets(Object target, String source) {
        // The source is written even when null. The velvalix allleaflets deep link starts the same
        // screen directly, without any source.
        Context context = resolveContext(target);
        if (context == null) return;

        Intent intent = new Intent(context, LeafletListByIndustryActivity.class);
        intent.putExtra("common_source", source);
        context.startActivity(intent);
    }

    /** All offers, grouped by advertiser. */
    public static void openAllOffers(Object target, String source) {
        // The source is always written, with no empty check.
        Context context = resolveContext(target);
        if (context == null) return;

        Intent intent = new Intent(context, com.velvalix.app.ui.OfferListByAdvertiserActivity.class);
        intent.putExtra("common_source", source);
        context.startActivity(intent);
    }

    /** The cashback overview tab of the main screen, as the deep link velvalix://cashback/overview opens it. */
    public static void openCashbackOverview(Object target) {
        // Goes through openMainWithDeepLink, so MainActivity receives the velvalix cashback
        // overview URI as its data, just as it would from an external link.
        openMainWithDeepLink(target, Uri.parse("velvalix://cashback/overview"));
    }

    /**
     * cashbackId is an Integer and goes through the Serializable overload. The promo code is added
     * only when non-null; an empty code is still written.
     */
    public static void openCashbackDetails(Integer cashbackId, Object target, String promoCode, String source) {
        Context context = resolveContext(target);
        if (context == null) return;

        Intent intent = new Intent(context, CashbackDetailsActivity.class);
        intent.putExtra("common_source", source);
        // Deep links with a promoCode query parameter pass it here. Without the parameter
        // getQueryParameter gives null, and the extra is left out.
        if (promoCode != null) {
            intent.putExtra("cashback_promo_code", promoCode);
        }
        // Written after the promo code, as a boxed Integer that may be null.
        intent.putExtra("cashback_id", cashbackId);
        context.startActivity(intent);
    }

    /**
     * Operation type 100 is the same value openSignInIntro uses. The last method and the
     * create-account flag are always written.
     */
    public static void openUserSignIn(Object target, int lastSignInMethod, boolean isCreateAccount) {
        Context context = resolveContext(target);
        if (context == null) return;

        Intent intent = new Intent(context, UserSignInActivity.class);
        // The same constant 100 as the sign-in intro, so both screens receive the same operation
        // type.
        intent.putExtra("target_operation_type", 100);
        intent.putExtra("target_last_sign_in_method", lastSignInMethod);
        intent.putExtra("target_is_create_account", isCreateAccount);
        context.startActivity(intent);
    }

    /**
     * Opens the system details page for this app. The intent names the page by its action string.
     */
    public static void openAppSettings(Object target) {
        Context context = resolveContext(target);
        if (context == null) return;

        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addFlags(268435456);
        // Builds a package: URI from the app's own package name, with no fragment.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    /**
     * source must be non-null. It is matched ignoring case and picks which tutorial configuration
     * the intro screen gets.
     */
    public static void openSignInIntro(Object target, String source) {
        Intrinsics.checkNotNullParameter(source, "source");
        Context context = resolveContext(target);
        if (context == null) return;

        Intent intent = new Intent(context, UserSignInIntroActivity.class);
        intent.putExtra("target_operation_type", 100);

        // Example: "cashback details page" matches the first test and sends 1, a promo-code source
        // sends 2, and any other source, such as "Deep link", sends 0.
        if (source.equalsIgnoreCase("Cashback details page")) {
            intent.putExtra("target_sign_in_tutorial_configuration", 1);
        } else if (source.equalsIgnoreCase("Promo code redeem page")) {
            intent.putExtra("target_sign_in_tutorial_configuration", 2);
        } else {
            intent.putExtra("target_sign_in_tutorial_configuration", 0);
        }
        context.startActivity(intent);
    }

    /**
     * lat and lng are boxed values. A null would print as the text null in the URL rather than
     * throwing.
     */
    public static void openMaps(Object target, Double lat, Double lng) {
        Context context = resolveContext(target);
        if (context == null) return;

        // Formats with Locale.US so %f always uses a dot as the decimal separator. Example: 52.5
        // and 13.4 give 52.500000,13.400000 on a device of any locale.
        String uri = String.format(Locale.US, "https://maps.google.com/maps?&daddr=%f,%f", lat, lng);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
        // First aims the intent at the Google Maps activity by its package and class name.
        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // If that activity is not installed, the same URI is sent as a plain VIEW intent so
            // that any app able to handle it can open it.
            try {
                Intent fallbackIntent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
                context.startActivity(fallbackIntent);
            } catch (ActivityNotFoundException e2) {
                // Reached only when both starts fail. The two exception messages are passed to the
                // logger, and the user sees nothing.
                d2.d_2 logger = ch.a_2.a;
                String msgA = e.getMessage();
                String msgB = e2.getMessage();
                logger.getClass();
                d2.d_2.s(new Object[]{msgA, msgB});
            }
        }
    }

    /**
     * Starts a generic VIEW intent for the URL after running it through normalizeUrl and then
     * upgradeToHttps, so any app that can handle the result may open it.
     */
    public static void openExternalUrl(Object target, String rawUrl) {
        Context context = resolveContext(target);
        if (context == null) return;

        // Runs the same two-step rewrite that openCustomTab and openWebView apply, in the same
        // order.
        String url = ValidationHelperKt.upgradeToHttps(ValidationHelperKt.normalizeUrl(rawUrl));
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        // When no app can open the URL, the failure is only logged, and the method returns
        // normally.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            d2.d_2 logger = ch.a_2.a;
            logger.getClass();
            d2.d_2.v(new Object[0]);
        }
    }

    /**
     * emailAddress must not be null, because String.concat throws NullPointerException on a null
     * argument.
     */
    public static void openEmail(Object target, String emailAddress) {
        Context context = resolveContext(target);
        if (context == null) return;

        // SENDTO with a mailto: URI limits the chooser to apps that handle mail addresses.
        Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:".concat(emailAddress)));
        if (!TextUtils.isEmpty("")) {
            intent.putExtra("android.intent.extra.SUBJECT", "");
        }
        try {
            // Always shows a chooser titled Email. When no app is available the failure is logged
            // and ignored.
            context.startActivity(Intent.createChooser(intent, "Email"));
        } catch (ActivityNotFoundException e) {
            d2.d_2 logger = ch.a_2.a;
            logger.getClass();
            d2.d_2.v(new Object[0]);
        }
    }

    /**
     * offer must be non-null and must have a price. Both are Kotlin-checked, so a missing price
     * throws NullPointerException before anything is shown.
     */
    public static void shareOffer(Object target, Offer offer) {
        Intrinsics.checkNotNullParameter(offer, "offer");
        Context context = resolveContext(target);
        if (context == null) return;

        // The subject and message format strings come from resources and are filled in with the
        // default locale below.
        String subjectFormat = context.getResources().getString(2132017903);
        Intrinsics.checkNotNullExpressionValue(subjectFormat, "getString(...)");
        String messageFormat = context.getResources().getString(2132017902);
        Intrinsics.checkNotNullExpressionValue(messageFormat, "getString(...)");

        Locale locale = LocalConfig.DEFAULT_LOCALE;
        // The offer URL is built from the numeric id. Example: id 42 fills the %s with 42.
        String offerUrl = String.format(locale, "https://offers.example/offers/%s", Arrays.copyOf(new Object[]{Integer.valueOf(offer.getId())}, 1));

        Object[] subjectArgs = new Object[2];
        subjectArgs[0] = offer.getDisplayFullName(true);
        // The price is checked twice, once for the subject and once for the message; each check
        // throws if the price is null.
        Double priceVal = offer.getPrice();
        Intrinsics.checkNotNull(priceVal);
        subjectArgs[1] = AppUtilsKt.formatPrice(priceVal, true);
        // The subject format takes two arguments: the full display name, then the formatted price.
        String subject = String.format(locale, subjectFormat, Arrays.copyOf(subjectArgs, 2));

        Object[] messageArgs = new Object[3];
        messageArgs[0] = offer.getDisplayFullName(true);
        Double priceVal2 = offer.getPrice();
        Intrinsics.checkNotNull(priceVal2);
        messageArgs[1] = AppUtilsKt.formatPrice(priceVal2, true);
        messageArgs[2] = offerUrl;
        // The message format takes three arguments: the name, the price and the offer URL, in that
        // order.
        String message = String.format(locale, messageFormat, Arrays.copyOf(messageArgs, 3));

        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", subject);
        intent.putExtra("android.intent.extra.TEXT", message);
        // Plain-text SEND through a chooser titled Share. An ActivityNotFoundException here is not
        // caught.
        context.startActivity(Intent.createChooser(intent, "Share"));
    }

    /**
     * contentId picks the document. The legal deep links pass 102 for tac, 100 for pp and 101 for
     * imprint.
     */
    public static void openLegalContent(int contentId, Object target) {
        Context context = resolveContext(target);
        if (context == null) return;

        Intent intent = new Intent(context, InAppLegalContentActivity.class);
        intent.putExtra("target_app_legal_content", contentId);
        context.startActivity(intent);
    }

    /**
     * No other extras are passed. The source is added only when non-empty.
     */
    public static void openSubsequentBooking(Object target, String source) {
        Context context = resolveContext(target);
        if (context == null) return;

        Intent intent = new Intent(context, InStoreCashbackSubsequentBookingActivity.class);
        if (!TextUtils.isEmpty(source)) {
            intent.putExtra("common_source", source);
        }
        context.startActivity(intent);
    }

    /**
     * Opens url in a custom tab when an installed viewer offers the custom tabs service, and falls
     * back to the in-app web view otherwise.
     */
    public static void openCustomTab(Navigator navigator, Object target, String rawUrl) {
        navigator.getClass();
        Intrinsics.checkNotNullParameter(rawUrl, "url");
        Context context = resolveContext(target);
        if (context == null) return;

        // The URL is rewritten once here. openWebView rewrites the already rewritten string again
        // on the fallback path.
        String url = ValidationHelperKt.upgradeToHttps(ValidationHelperKt.normalizeUrl(rawUrl));
        // The fixed http probe URL is used only to list activities that can view an http URL. It
        // is never opened.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.test-url.com"));
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(intent, 0);
        Intrinsics.checkNotNullExpressionValue(resolveInfoList, "queryIntentActivities(...)");

        // use a custom tab if any installed browser offers the custom tabs service
        Iterator<ResolveInfo> it = resolveInfoList.iterator();
        while (it.hasNext()) {
            ResolveInfo resolveInfo = it.next();
            Intent intentServiceCheck = new Intent();
            intentServiceCheck.setAction("android.support.customtabs.action.CustomTabsService");
            intentServiceCheck.setPackage(resolveInfo.activityInfo.packageName);
            // Checks the candidates in the order queryIntentActivities returns them. The first
            // package that resolves the custom tabs service action wins.
            if (pm.resolveService(intentServiceCheck, 0) != null) {
                // force an opaque toolbar color
                int toolbarColor = androidx.core.content.ContextCompat.getColor(context, 2131100561) | -16777216;
                // The builder's fields are set directly. Its launch intent starts as a bare VIEW
                // intent.
                com.huawei.location.lite.common.chain.e_2 customTabsBuilder = new com.huawei.location.lite.common.chain.e_2();
                customTabsBuilder.c = new Intent("android.intent.action.VIEW");
                customTabsBuilder.d = new k0.o_2(4);
                customTabsBuilder.a = 0;
                customTabsBuilder.b = true;

                // The toolbar colour, made fully opaque, is put under the custom-tabs
                // toolbar-colour key in its own Bundle.
                Bundle toolbarBundle = new Bundle();
                toolbarBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
                customTabsBuilder.f = toolbarBundle;

                // Adds the share menu item and title visibility extras to the builder's launch
                // intent before it is built.
                customTabsBuilder.a = 1;
                ((Intent) customTabsBuilder.c).putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true);
                ((Intent) customTabsBuilder.c).putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);

                // The URL is set as the data of the built intent, which is then launched with its
                // options Bundle through h0.a_2.b.
                y9.o_2 customTabsIntent = customTabsBuilder.a();
                Uri parsedUri = Uri.parse(url);
                ((Intent) customTabsIntent.b).setData(parsedUri);
                h0.a_2.b(context, (Intent) customTabsIntent.b, (Bundle) customTabsIntent.c);

                // The 9300 Internal web view event is dispatched only after a custom tab is
                // launched, and the fallback path sends nothing. A navigator without a tracking
                // repository throws here, after the tab has been started.
                TrackingRepository tracker = navigator.trackingRepository;
                if (tracker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                    throw null;
                } else {
                    tracker.dispatchTrackingEvent(new AppTrackingEvent(9300, "Internal web view"));
                }
                // Stops after the first package that offers the service, so only one tab opens and
                // the fallback is skipped.
                return;
            }
        }
        // No provider offers the service, or no activity can view http at all: the in-app web view
        // opens with its toolbar shown and its navigation hidden.
        openWebView(target, url, true, false);
    }

    /**
     * url must be non-null. The two flags go in under separate keys and in the opposite order of
     * the parameters.
     */
    public static void openWebView(Object target, String rawUrl, boolean showToolbar, boolean showNavBar) {
        Intrinsics.checkNotNullParameter(rawUrl, "url");
        Context context = resolveContext(target);
        if (context == null) return;

        Intent intent = new Intent(context, WebViewGenActivity.class);
        // The URL is rewritten before it goes in, so the web view always receives the normalized,
        // https-upgraded form.
        intent.putExtra("target_url", ValidationHelperKt.upgradeToHttps(ValidationHelperKt.normalizeUrl(rawUrl)));
        intent.putExtra("show_navigation", showNavBar);
        intent.putExtra("show_toolbar", showToolbar);
        context.startActivity(intent);
    }

    /**
     * The source is always written, with no empty check.
     */
    public static void openInviteFriends(Object target, String source) {
        Context context = resolveContext(target);
        if (context == null) return;

        Intent intent = new Intent(context, InviteFriendsActivity.class);
        intent.putExtra("common_source", source);
        context.startActivity(intent);
    }

    /**
     * The leaflet id is always written. The page number and selection position are unboxed into
     * int extras only when present.
     */
    public static void openLeafletPage(Object target, int leafletId, Integer pageNumber, Integer selectionPosition, String source) {
        Context context = resolveContext(target);
        if (context == null) return;

        Intent intent = new Intent(context, LeafletPageViewActivity.class);
        intent.putExtra("target_leaflet_id", leafletId);
        if (pageNumber != null) {
            intent.putExtra("page_number", pageNumber.intValue());
        }
        if (selectionPosition != null) {
            intent.putExtra("selection_position", selectionPosition.intValue());
        }
        if (!TextUtils.isEmpty(source)) {
            intent.putExtra("common_source", source);
        }
        context.startActivity(intent);
    }

    /**
     * Takes a Context but still passes it through resolveContext, which returns it unchanged.
     * adCollection must be non-null and goes in whole.
     */
    public static void openAdCollectionLeaflet(Context context, AdCollection adCollection, Integer selectionPosition, String source) {
        Intrinsics.checkNotNullParameter(adCollection, "adCollection");
        Context ctx = resolveContext(context);
        if (ctx == null) return;

        Intent intent = new Intent(ctx, LeafletPageViewActivity.class);
        intent.putExtra("target_ad_collection", adCollection);
        if (selectionPosition != null) {
            intent.putExtra("selection_position", selectionPosition.intValue());
        }
        if (!TextUtils.isEmpty(source)) {
            intent.putExtra("common_source", source);
        }
        ctx.startActivity(intent);
    }

    /**
     * Same screen as openLeafletPage, but keyed by target_flight_id, with the same optional page
     * and position extras.
     */
    public static void openFlightLeafletPage(Object target, int flightId, Integer pageNumber, Integer selectionPosition, String source) {
        Context context = resolveContext(target);
        if (context == null) return;

        Intent intent = new Intent(context, LeafletPageViewActivity.class);
        intent.putExtra("target_flight_id", flightId);
        if (pageNumber != null) {
            intent.putExtra("page_number", pageNumber.intValue());
        }
        if (selectionPosition != null) {
            intent.putExtra("selection_position", selectionPosition.intValue());
        }
        if (!TextUtils.isEmpty(source)) {
            intent.putExtra("common_source", source);
        }
        context.startActivity(intent);
    }

    /**
     * flight must be non-null. The screen gets the whole Flight object instead of an id.
     */
    public static void openFlightPage(Object target, Flight flight, String source) {
        Intrinsics.checkNotNullParameter(flight, "flight");
        Context context = resolveContext(target);
        if (context == null) return;

        Intent intent = new Intent(context, LeafletPageViewActivity.class);
        intent.putExtra("target_flight", flight);
        if (!TextUtils.isEmpty(source)) {
            intent.putExtra("common_source", source);
        }
        context.startActivity(intent);
    }

    /**
     * offer must be non-null and is sent as target_offer to the leaflet page screen.
     */
    public static void openOfferPage(Object target, Offer offer, String source) {
        Intrinsics.checkNotNullParameter(offer, "offer");
        Context context = resolveContext(target);
        if (context == null) return;

        Intent intent = new Intent(context, LeafletPageViewActivity.class);
        intent.putExtra("target_offer", offer);
        if (!TextUtils.isEmpty(source)) {
            intent.putExtra("common_source", source);
        }
        context.startActivity(intent);
    }

    /**
     * locationInit and the source are always written. fromOnboarding is a Boolean and goes through
     * the Serializable overload, so it may be null.
     */
    public static void openLocationSetZip(Object target, boolean locationInit, String source, Boolean fromOnboarding) {
        Context context = resolveContext(target);
        if (context == null) return;

        Intent intent = new Intent(context, LocationSetZipActivity.class);
        intent.putExtra("location_init_mode", locationInit);
        intent.putExtra("common_source", source);
        // Written as a boxed Boolean and not as a primitive boolean, so the receiver must read it
        // as a Serializable.
        intent.putExtra("from_onboarding", fromOnboarding);
        context.startActivity(intent);
    }

    /**
     * Fixes the source to null and fromOnboarding to FALSE. Its only check on navigator is
     * getClass.
     */
    public static void openLocationSetZipDefault(Navigator navigator, Object target, boolean locationInit) {
        Boolean fromOnboardingFlag = Boolean.FALSE;
        navigator.getClass();
        openLocationSetZip(target, locationInit, null, fromOnboardingFlag);
    }

    /**
     * deepLinkUri must be non-null. MainActivity receives the whole URI as its data and does the
     * routing itself.
     */
    public static void openMainWithDeepLink(Object target, Uri deepLink) {
        Intrinsics.checkNotNullParameter(deepLink, "deepLinkUri");
        Context context = resolveContext(target);
        if (context == null) return;

        Intent intent = new Intent(context, MainActivity.class);
        intent.setData(deepLink);
        // This flag is added on every deep-link launch of MainActivity, and the plain
        // openMainActivity path does not add it.
        intent.addFlags(67108864);
        context.startActivity(intent);
    }

    /**
     * The start goes through ActivityNavigator, and no extras are passed.
     */
    public static void openMainActivity(boolean finishCaller, Object target) {
        Context context = resolveContext(target);
        if (context == null) return;

        ActivityNavigator.startActivity(context, MainActivity.class);
        // finishCaller has no effect unless the resolved context is an Activity, so a View or
        // Fragment whose context is not an activity leaves its screen open.
        if (finishCaller && (context instanceof Activity)) {
            ((Activity) context).finish();
        }
    }

    /**
     * Dispatches on the command type, compared ignoring case. Each try swallows any exception, so
     * bad ids or URLs end the click silently.
     */
    public final void handleAdCollectionClick(Object target, AdCollection adCollection, Integer selectionPosition, String source) {
        Context context = resolveContext(target);
        if (context == null) return;

        // A null collection or a collection without a command is ignored before any type is read.
        if (adCollection == null || adCollection.getCommand() == null) return;

        AdCommand command = adCollection.getCommand();
        // A missing leaflet id fails the Kotlin check, the exception is caught, and the method
        // returns without opening anything.
        if (kotlin.text.StringsKt.equals(command.getType(), "leaflet", true)) {
            try {
                Integer leafletId = command.getLeafletId();
                Intrinsics.checkNotNull(leafletId);
                openLeafletPage(context, leafletId, command.getPageIndex(), selectionPosition, source);
                return;
            } catch (Exception e) {
                return;
            }
        }

        // leafletFlight with no references opens a single flight by id. A flight with references
        // falls to the next branch.
        if (kotlin.text.StringsKt.equals(command.getType(), "leafletFlight", true) && !adCollection.hasReferences()) {
            try {
                Integer flightId = command.getLeafletFlightId();
                Intrinsics.checkNotNull(flightId);
                openFlightLeafletPage(context, flightId, command.getPageIndex(), selectionPosition, source);
                return;
            } catch (Exception e2) {
                return;
            }
        }

        // With references, the whole ad collection is sent to the leaflet screen instead of a
        // single flight id.
        if (kotlin.text.StringsKt.equals(command.getType(), "leafletFlight", true) && adCollection.hasReferences()) {
            try {
                openAdCollectionLeaflet(context, adCollection, selectionPosition, source);
                return;
            } catch (Exception e3) {
                return;
            }
        }

        // A null offer id still reaches openOfferDetailsById, which stores the null as is.
        if (kotlin.text.StringsKt.equals(command.getType(), "offer", true)) {
            try {
                openOfferDetailsById(context, command.getOfferId(), source);
                return;
            } catch (Exception e4) {
                return;
            }
        }

        // Link commands need a URL. A link type other than external or internal matches neither
        // branch and falls through to the checks below.
        if (kotlin.text.StringsKt.equals(command.getType(), "link", true) && command.getUrl() != null) {
            if (kotlin.text.StringsKt.equals(command.getLinkType(), "external", true)) {
                try {
                    Uri uri = Uri.parse(command.getUrl());
                    Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
                    // A URL the app itself can route, either the velvalix scheme or one of the
                    // app's hosts, is handled in the app, and the external URL is never opened.
                    if (handleDeepLink(context, uri, source)) {
                        return;
                    }
                    // An absent consent string is replaced with an empty one before the click URL
                    // is rendered.
                    String consentId = getGlobalPrefs().getConsentString();
                    ExternalUrl externalUrl = ExternalUrlProviderKt.urlForAdCollectionClick(adCollection, consentId != null ? consentId : "");
                    String finalUrl = null;
                    if (externalUrl != null) {
                        finalUrl = externalUrl.renderExternalUrl();
                    }
                    // Falls back to the command's raw URL when no external URL was produced or its
                    // rendering gave null.
                    if (finalUrl == null) {
                        finalUrl = command.getUrl();
                        Intrinsics.checkNotNull(finalUrl);
                    }
                    // External links open through a system VIEW intent and not in a custom tab.
                    openExternalUrl(context, finalUrl);
                    return;
                } catch (Exception e5) {
                    return;
                }
            }

            // Same steps as the external branch, except that the final URL opens through
            // openCustomTab.
            if (kotlin.text.StringsKt.equals(command.getLinkType(), "internal", true)) {
                try {
                    Uri uri = Uri.parse(command.getUrl());
                    Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
                    if (handleDeepLink(context, uri, source)) {
                        return;
                    }
                    String consentId = getGlobalPrefs().getConsentString();
                    ExternalUrl externalUrl = ExternalUrlProviderKt.urlForAdCollectionClick(adCollection, consentId != null ? consentId : "");
                    String finalUrl = null;
                    if (externalUrl != null) {
                        finalUrl = externalUrl.renderExternalUrl();
                    }
                    if (finalUrl == null) {
                        finalUrl = command.getUrl();
                        Intrinsics.checkNotNull(finalUrl);
                    }
                    // Passes this Navigator, so openCustomTab can report the tab through this
                    // instance's tracking repository.
                    openCustomTab(this, context, finalUrl);
                    return;
                } catch (Exception e6) {
                    return;
                }
            }
        }

        // Unlike the branches above, search and cashback do not return. Control continues to the
        // target check below, which yields null for these types, so no second screen opens.
        if (kotlin.text.StringsKt.equals(command.getType(), "search", true)) {
            try {
                // Mask 16 leaves bit 8 clear, so the collection's description is kept as the
                // search title.
                openSearchWithDescription(this, context, command.getTerms(), source, adCollection.getDescription(), 16);
            } catch (Exception e7) {
            }
        }

        // The promo code is always null on this path. A missing id reaches the screen as a null
        // Integer.
        if (kotlin.text.StringsKt.equals(command.getType(), "cashback", true)) {
            try {
                openCashbackDetails(command.getCashbackId(), context, null, source);
            } catch (Exception e8) {
            }
        }

        // Catches cashbackFeed commands and link commands whose URL parses to the cashback target,
        // and opens them through the velvalix cashback deep link.
        if (resolveAdCollectionTarget(context, adCollection) == NavigationTarget.MDL_CASHBACK) {
            try {
                Uri uri = Uri.parse("velvalix://cashback");
                Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
                handleDeepLink(context, uri, source);
            } catch (Exception e9) {
            }
        }
    }

    /**
     * Returns null when there is no context, no command, or a command that is neither a link with
     * a URL nor cashbackFeed. Link types other than external and internal also give null.
     */
    public final NavigationTarget resolveAdCollectionTarget(Object target, AdCollection adCollection) {
        Context context = resolveContext(target);
        if (context == null) return null;

        if (adCollection == null || adCollection.getCommand() == null) return null;

        AdCommand command = adCollection.getCommand();

        // Both link types parse the URL the same way; the split only mirrors the branches in
        // handleAdCollectionClick.
        if (kotlin.text.StringsKt.equals(command.getType(), "link", true) && command.getUrl() != null) {
            if (kotlin.text.StringsKt.equals(command.getLinkType(), "external", true)) {
                Uri uri = Uri.parse(command.getUrl());
                Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
                return parseDeepLinkTarget(uri);
            } else if (kotlin.text.StringsKt.equals(command.getLinkType(), "internal", true)) {
                Uri uri = Uri.parse(command.getUrl());
                Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
                return parseDeepLinkTarget(uri);
            }
        } else if (kotlin.text.StringsKt.equals(command.getType(), "cashbackFeed", true)) {
            return NavigationTarget.MDL_CASHBACK;
        }
        return null;
    }

    /**
     * Returns the injected preferences, and throws UninitializedPropertyAccessException while they
     * are unset.
     */
    public final AppPreferences getGlobalPrefs() {
        AppPreferences appPreferences = this.globalPrefs;
        if (appPreferences != null) {
            return appPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mGlobalPrefs");
        throw null;
    }

    /**
     * Maps a URI to a NavigationTarget without opening anything. It returns null for any link
     * without a scheme or host, and for any link it does not know.
     */
    public final NavigationTarget parseDeepLinkTarget(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "input");

        String scheme = uri.getScheme();
        if (scheme == null) return null;

        // The scheme and host are lowercased with the app's default locale, so mixed-case links
        // match the lowercase literals below.
        String lowerScheme = scheme.toLowerCase(LocalConfig.DEFAULT_LOCALE);
        Intrinsics.checkNotNullExpressionValue(lowerScheme, "toLowerCase(...)");

        String host = uri.getHost();
        if (host == null) return null;

        String lowerHost = host.toLowerCase(LocalConfig.DEFAULT_LOCALE);
        Intrinsics.checkNotNullExpressionValue(lowerHost, "toLowerCase(...)");

        // Only the first two path segments are read. Each one is trimmed and lowercased before it
        // is compared.
        List<String> paths = uri.getPathSegments();
        String p0 = null;
        if (paths.size() > 0) {
            Object obj = paths.get(0);
            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
            String segment = (String) obj;
            // trim whitespace from both ends
            int end = segment.length() - 1;
            int i = 0;
            boolean startFound = false;
            // Example: for "  Offers " (length 9) i moves from 0 to 2 at 'O', then end drops from
            // 8 to 7 at 's'. subSequence(2, 8) gives "Offers", and lowercasing gives "offers".
            // Characters with code 32 or below count as spaces.
            while (i <= end) {
                boolean isSpace = Intrinsics.compare(segment.charAt(!startFound ? i : end), 32) <= 0;
                if (!startFound) {
                    if (!isSpace) {
                        startFound = true;
                    } else {
                        i++;
                    }
                } else if (!isSpace) {
                    break;
                } else {
                    end--;
                }
            }
            // A segment made only of spaces leaves i at end plus one, so the result is the empty
            // string and not null. Such a link then fails every test that needs p0 to be null.
            p0 = segment.subSequence(i, end + 1).toString();
            p0 = p0.toLowerCase(LocalConfig.DEFAULT_LOCALE);
            Intrinsics.checkNotNullExpressionValue(p0, "toLowerCase(...)");
        }

        // The second segment is trimmed and lowercased the same way, and is only used for the
        // offers case below.
        String p1 = null;
        if (paths.size() > 1) {
            Object obj2 = paths.get(1);
            Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
            String segment2 = (String) obj2;
            int end2 = segment2.length() - 1;
            int i2 = 0;
            boolean startFound2 = false;
            while (i2 <= end2) {
                boolean isSpace = Intrinsics.compare(segment2.charAt(!startFound2 ? i2 : end2), 32) <= 0;
                if (!startFound2) {
                    if (!isSpace) {
                        startFound2 = true;
                    } else {
                        i2++;
                    }
                } else if (!isSpace) {
                    break;
                } else {
                    end2--;
                }
            }
            p1 = segment2.subSequence(i2, end2 + 1).toString();
            p1 = p1.toLowerCase(LocalConfig.DEFAULT_LOCALE);
            Intrinsics.checkNotNullExpressionValue(p1, "toLowerCase(...)");
        }

        d2.d_2 logger = ch.a_2.a;
        logger.getClass();
        d2.d_2.c(new Object[0]);

        if (lowerScheme.equals("velvalix")) {
            if (lowerHost.equals("home") && p0 == null) {
                return NavigationTarget.MDL_HOME;
            }
            // allleaflets maps to the same home target as home.
            if (lowerHost.equals("allleaflets") && p0 == null) {
                return NavigationTarget.MDL_HOME;
            }
            if ((lowerHost.equals("offers") || lowerHost.equals("alloffers")) && p0 == null) {
                return NavigationTarget.MDL_OFFERS;
            }
            // leafletcampaigns is the one velvalix host accepted whatever path follows it.
            if (lowerHost.equals("leafletcampaigns")) {
                return NavigationTarget.MDL_CAMPAIGNS;
            }
            if (lowerHost.equals("cashback") && p0 == null) {
                return NavigationTarget.MDL_CASHBACK;
            }
            // Besides the bare host, cashback/overview also maps to the cashback target. Any other
            // path under cashback, such as an id, gives null here.
            if (lowerHost.equals("cashback") && Intrinsics.areEqual(p0, "overview")) {
                return NavigationTarget.MDL_CASHBACK;
            }
            if (lowerHost.equals("favorites") && p0 == null) {
                return NavigationTarget.MDL_FAVORITES_ADVERTISERS;
            }
            if (lowerHost.equals("searchsubscriptions") && p0 == null) {
                return NavigationTarget.MDL_FAVORITES_KEYWORDS;
            }
            if (lowerHost.equals("shoppinglist") && p0 == null) {
                return NavigationTarget.MDL_SHOPPING_LIST;
            }
            if (lowerHost.equals("storesmap") && p0 == null) {
                return NavigationTarget.MDL_STORES_OVERVIEW_MAP;
            }
        }

        // Web links count only when their lowercased host equals one of the two host string
        // resources, also lowercased. Anything else gives null.
        if (lowerScheme.equals("http") || lowerScheme.equals("https")) {
            String baseUrlAppHost = appContext.getString(2132017943);
            Intrinsics.checkNotNullExpressionValue(baseUrlAppHost, "getString(...)");
            String baseUrlAppHostLower = baseUrlAppHost.toLowerCase(LocalConfig.DEFAULT_LOCALE);
            Intrinsics.checkNotNullExpressionValue(baseUrlAppHostLower, "toLowerCase(...)");

            String baseUrlAppHostOfferApi = appContext.getString(2132017944);
            Intrinsics.checkNotNullExpressionValue(baseUrlAppHostOfferApi, "getString(...)");
            String baseUrlAppHostOfferApiLower = baseUrlAppHostOfferApi.toLowerCase(LocalConfig.DEFAULT_LOCALE);
            Intrinsics.checkNotNullExpressionValue(baseUrlAppHostOfferApiLower, "toLowerCase(...)");

            if (!lowerHost.equals(baseUrlAppHostLower) && !lowerHost.equals(baseUrlAppHostOfferApiLower)) {
                return null;
            }
            // An empty or missing first segment gives null, so the bare host with no path maps to
            // nothing.
            if (p0 != null && p0.length() != 0) {
                switch (p0) {
                    case "home":
                    case "allleaflets":
                    case "prospekte":
                        return NavigationTarget.MDL_HOME;
                    case "offers":
                    case "angebote":
                        // offers or angebote with a second segment, such as an offer id, is not a
                        // tab link, so it gives null.
                        if (p1 != null) {
                            return null;
                        }
                        return NavigationTarget.MDL_OFFERS;
                    case "leafletcampaigns":
                        return NavigationTarget.MDL_CAMPAIGNS;
                    case "cashback":
                    case "oc":
                    case "os":
                    case "cashback-aktionen":
                        return NavigationTarget.MDL_CASHBACK;
                    case "favorites":
                        return NavigationTarget.MDL_FAVORITES_ADVERTISERS;
                    case "searchsubscriptions":
                        return NavigationTarget.MDL_FAVORITES_KEYWORDS;
                    case "shoppinglist":
                        return NavigationTarget.MDL_SHOPPING_LIST;
                    case "storesmap":
                        return NavigationTarget.MDL_STORES_OVERVIEW_MAP;
                }
            } else {
                // Cases not listed in the switch leave it and reach the final return null below.
                return null;
            }
        }
        return null;
    }

    /**
     * Opens the screen a link names and returns whether it was handled. Only handled links are
     * reported to the tracking repository, once, after navigation. velvalix links are routed here,
     * and web links go to handleHttpLink.
     */
    public final boolean handleDeepLink(Object target, Uri uri, String source) {
        Intrinsics.checkNotNullParameter(uri, "input");

        // A missing scheme or host leaves its lowered form null. Such links then match no branch,
        // and the method returns false without throwing.
        String scheme = uri.getScheme();
        String schemeLower = null;
        if (scheme != null) {
            schemeLower = scheme.toLowerCase(LocalConfig.DEFAULT_LOCALE);
            Intrinsics.checkNotNullExpressionValue(schemeLower, "toLowerCase(...)");
        }

        String host = uri.getHost();
        String hostLower = null;
        if (host != null) {
            hostLower = host.toLowerCase(LocalConfig.DEFAULT_LOCALE);
            Intrinsics.checkNotNullExpressionValue(hostLower, "toLowerCase(...)");
        }

        // the first four path segments, trimmed of whitespace
        List<String> segmentsList = uri.getPathSegments();
        // Unlike parseDeepLinkTarget, these segments keep their case, so ids, search terms and
        // promo codes pass through as typed. Only p0 is lowercased, and only for web links.
        String p0 = null;
        if (segmentsList.size() > 0) {
            Object segObj0 = segmentsList.get(0);
            Intrinsics.checkNotNullExpressionValue(segObj0, "get(...)");
            String segment = (String) segObj0;
            int end = segment.length() - 1;
            int i = 0;
            boolean startFound = false;
            while (i <= end) {
                boolean isSpace = Intrinsics.compare(segment.charAt(!startFound ? i : end), 32) <= 0;
                if (!startFound) {
                    if (!isSpace) {
                        startFound = true;
                    } else {
                        i++;
                    }
                } else if (!isSpace) {
                    break;
                } else {
                    end--;
                }
            }
            p0 = segment.subSequence(i, end + 1).toString();
        }

        String p1 = null;
        if (segmentsList.size() > 1) {
            Object segObj1 = segmentsList.get(1);
            Intrinsics.checkNotNullExpressionValue(segObj1, "get(...)");
            String segment2 = (String) segObj1;
            int end = segment2.length() - 1;
            int i2 = 0;
            boolean startFound2 = false;
            while (i2 <= end) {
                boolean isSpace = Intrinsics.compare(segment2.charAt(!startFound2 ? i2 : end), 32) <= 0;
                if (!startFound2) {
                    if (!isSpace) {
                        startFound2 = true;
                    } else {
                        i2++;
                    }
                } else if (!isSpace) {
                    break;
                } else {
                    end--;
                }
            }
            p1 = segment2.subSequence(i2, end + 1).toString();
        }

        String p2 = null;
        if (segmentsList.size() > 2) {
            Object segObj3 = segmentsList.get(2);
            Intrinsics.checkNotNullExpressionValue(segObj3, "get(...)");
            String segment3 = (String) segObj3;
            int end3 = segment3.length() - 1;
            int i3 = 0;
            boolean startFound3 = false;
            while (i3 <= end3) {
                boolean isSpace = Intrinsics.compare(segment3.charAt(!startFound3 ? i3 : end3), 32) <= 0;
                if (!startFound3) {
                    if (!isSpace) {
                        startFound3 = true;
                    } else {
                        i3++;
                    }
                } else if (!isSpace) {
                    break;
                } else {
                    end3--;
                }
            }
            p2 = segment3.subSequence(i3, end3 + 1).toString();
        }

        String p3 = null;
        if (segmentsList.size() > 3) {
            Object segObj4 = segmentsList.get(3);
            Intrinsics.checkNotNullExpressionValue(segObj4, "get(...)");
            String segment4 = (String) segObj4;
            int lengthEnd = segment4.length() - 1;
            int i4 = 0;
            boolean startFound4 = false;
            while (i4 <= lengthEnd) {
                boolean isSpace = Intrinsics.compare(segment4.charAt(!startFound4 ? i4 : lengthEnd), 32) <= 0;
                if (!startFound4) {
                    if (!isSpace) {
                        startFound4 = true;
                    } else {
                        i4++;
                    }
                } else if (!isSpace) {
                    break;
                } else {
                    lengthEnd--;
                }
            }
            p3 = segment4.subSequence(i4, lengthEnd + 1).toString();
        }

        // Stays false for velvalix hosts not listed below and whenever any step throws.
        boolean velvalixSchemeHandled = false;
        if (schemeLower != null && schemeLower.equals("velvalix")) {
            if (hostLower == null) {
                velvalixSchemeHandled = false;
            } else if (p0 == null && (hostLower.equals("home") || hostLower.equals("allleaflets") || hostLower.equals("offers") || hostLower.equals("alloffers") || hostLower.equals("leafletcampaigns") || hostLower.equals("cashback") || hostLower.equals("shoppinglist") || hostLower.equals("favorites") || hostLower.equals("searchsubscriptions") || hostLower.equals("storesmap"))) {
                openMainWithDeepLink(target, uri);
                velvalixSchemeHandled = true;
            } else if (hostLower.equals("cashback") && Intrinsics.areEqual(p0, "overview")) {
                openMainWithDeepLink(target, uri);
                velvalixSchemeHandled = true;
            } else {
                // Every id parse below throws NumberFormatException on non-numeric input. The
                // catch turns that into a false result, with no screen started.
                try {
                    if (hostLower.equals("leafletflight") && !TextUtils.isEmpty(p0)) {
                        String pTemp = p1;
                        if (pTemp == null) pTemp = "";
                        Integer pageNumber = null;
                        try {
                            // Integer.valueOf on the empty string throws, so a missing second
                            // segment gives a null page here instead of failing the link.
                            pageNumber = Integer.valueOf(pTemp);
                        } catch (Exception e) {}
                        openFlightLeafletPage(target, Integer.valueOf(Integer.parseInt(p0)), pageNumber, null, source);
                        velvalixSchemeHandled = true;
                    } else if (hostLower.equals("leaflet") && !TextUtils.isEmpty(p0)) {
                        Integer pInt = null;
                        try {
                            if (p1 != null) {
                                pInt = Integer.valueOf(Integer.parseInt(p1));
                            }
                        } catch (Exception e) {}
                        openLeafletPage(target, Integer.valueOf(Integer.parseInt(p0)), pInt, null, source);
                        velvalixSchemeHandled = true;
                    } else if (hostLower.equals("offerdetail") && !TextUtils.isEmpty(p0)) {
                        openOfferDetailsById(target, Integer.valueOf(Integer.parseInt(p0)), source);
                        velvalixSchemeHandled = true;
                    } else if (hostLower.equals("search")) {
                        velvalixSchemeHandled = true;
                        if (TextUtils.isEmpty(p0)) {
                            openSearch(0, source, target);
                        } else {
                            // Mask 24 sets bit 8, so no description is passed with the deep-link
                            // term.
                            openSearchWithDescription(this, target, p0, source, null, 24);
                        }
                    } else if (hostLower.equals("themeworlds")) {
                        Context ctx = resolveContext(target);
                        if (ctx != null) {
                            ctx.startActivity(new Intent(ctx, WorldsOfListActivity.class));
                        }
                        velvalixSchemeHandled = true;
                    } else if (hostLower.equals("allleaflets")) {
                        Context ctx = resolveContext(target);
                        if (ctx != null) {
                            ctx.startActivity(new Intent(ctx, LeafletListByIndustryActivity.class));
                        }
                        velvalixSchemeHandled = true;
                    } else if (hostLower.equals("cashback") && p0 != null && p0.length() != 0) {
                        Integer cashbackIdInt = Integer.valueOf(Integer.parseInt(p0));
                        String promoCodeFromQuery = null;
                        try {
                            promoCodeFromQuery = uri.getQueryParameter("promoCode");
                        } catch (Exception e2) {}
                        openCashbackDetails(cashbackIdInt, target, promoCodeFromQuery, source);
                        velvalixSchemeHandled = true;
                    } else if (hostLower.equals("subsequentbooking")) {
                        SignInPresenter authPresenter = userAccountRepository;
                        if (authPresenter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mUserAccountRepository");
                            throw null;
                        }
                        if (authPresenter.getUserState() == 0) {
                            openFeedbackSelection(target, "Deep link");
                        } else {
                            openSubsequentBooking(target, "Deep link");
                        }
                        velvalixSchemeHandled = true;
                    } else if (hostLower.equals("feedback")) {
                        if (TextUtils.isEmpty(p0)) {
                            openFeedbackSelection(target, "Deep link");
                        } else {
                            Intrinsics.checkNotNull(p0);
                            if (p0.equalsIgnoreCase("general")) {
                                openFeedback(null, target, "Deep link", "general");
                            }
                            if (p0.equalsIgnoreCase("technical")) {
                                openFeedback(null, target, "Deep link", "technical");
                            }
                            if (p0.equalsIgnoreCase("retailers")) {
                                openFeedback(null, target, "Deep link", "retailers");
                            }
                        }
                        velvalixSchemeHandled = true;
                    } else if (hostLower.equals("userhistory")) {
                        openUserHistory(target);
                        velvalixSchemeHandled = true;
                    } else if (hostLower.equals("legal")) {
                        if (TextUtils.isEmpty(p0)) {
                            Context ctx = resolveContext(target);
                            // With no path, the debug screen opens only in a debuggable build.
                            // Either way the link counts as handled.
                            if (ctx != null && (ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                                ctx.startActivity(new Intent(ctx, DebugMainActivity.class));
                            }
                        } else {
                            Intrinsics.checkNotNull(p0);
                            if (p0.equalsIgnoreCase("tac")) {
                                openLegalContent(102, target);
                            }
                            if (p0.equalsIgnoreCase("pp")) {
                                openLegalContent(100, target);
                            }
                            if (p0.equalsIgnoreCase("imprint")) {
                                openLegalContent(101, target);
                            }
                        }
                        velvalixSchemeHandled = true;
                    } else if (hostLower.equals("internalurl")) {
                        String urlString = uri.toString();
                        Intrinsics.checkNotNullExpressionValue(urlString, "toString(...)");
                        // drop the "velvalix://internalurl/" prefix
                        String substringStr = urlString.substring(23);
                        Intrinsics.checkNotNullExpressionValue(substringStr, "substring(...)");
                        openCustomTab(this, target, substringStr);
                        velvalixSchemeHandled = true;
                    } else if (hostLower.equals("externalurl")) {
                        String urlString = uri.toString();
                        Intrinsics.checkNotNullExpressionValue(urlString, "toString(...)");
                        // drop the "velvalix://externalurl/" prefix
                        String substringStr = urlString.substring(23);
                        Intrinsics.checkNotNullExpressionValue(substringStr, "substring(...)");
                        // Same slicing as internalurl, but the URL opens through a system VIEW
                        // intent instead of a custom tab.
                        openExternalUrl(target, substringStr);
                        velvalixSchemeHandled = true;
                    } else if (hostLower.equals("landingpage")) {
                        String urlString = uri.toString();
                        Intrinsics.checkNotNullExpressionValue(urlString, "toString(...)");
                        // drop the "velvalix://landingpage/" prefix
                        String substringStr = urlString.substring(23);
                        Intrinsics.checkNotNullExpressionValue(substringStr, "substring(...)");
                        openCustomTab(this, target, substringStr);
                        TrackingRepository tracker = trackingRepository;
                        if (tracker == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                            throw null;
                        }
                        AppTrackingEvent trackingEvent = new AppTrackingEvent(7000, source).withParam("URL", substringStr);
                        tracker.dispatchTrackingEvent(trackingEvent);
                        TrackingRepository tracker2 = trackingRepository;
                        if (tracker2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                            throw null;
                        }
                        tracker2.dispatchTrackingEvent(new AppTrackingEvent(9300, "Landing page"));
                        velvalixSchemeHandled = true;
                    } else if (hostLower.equals("storechain") && !TextUtils.isEmpty(p0)) {
                        Intrinsics.checkNotNull(p0);
                        openStoresList(Integer.valueOf(Integer.parseInt(p0)), source, target);
                        velvalixSchemeHandled = true;
                    } else if (hostLower.equals("store") && !TextUtils.isEmpty(p0)) {
                        Intrinsics.checkNotNull(p0);
                        // Mask 240 clears the advertorial type and id and sets information-first
                        // to false. Both hide flags are true on this path, while the web stores
                        // link passes false for both.
                        openStoreDetailsWithDefaults(this, target, Integer.valueOf(Integer.parseInt(p0)), true, true, null, null, false, source, 240);
                        velvalixSchemeHandled = true;
                    } else if (hostLower.equals("survey") && !TextUtils.isEmpty(p0)) {
                        String urlString = uri.toString();
                        Intrinsics.checkNotNullExpressionValue(urlString, "toString(...)");
                        // drop the "velvalix://survey/" prefix
                        String substringStr = urlString.substring(18);
                        Intrinsics.checkNotNullExpressionValue(substringStr, "substring(...)");
                        String midSessionSupportKey = getGlobalPrefs().prefs.getString("mg_user_support_key", null);
                        if (midSessionSupportKey != null && "www.surveymonkey.com".equals(Uri.parse(substringStr).getHost())) {
                            String encodedQuery = kotlin.text.StringsKt.replace(substringStr, "%7B%7Bmg-support-token%7D%7D", midSessionSupportKey, false);
                            openCustomTab(this, target, encodedQuery);
                        } else {
                            // Without a key, or for another survey host, the placeholder is
                            // removed and the URL opens externally, so the token never leaves the
                            // app there.
                            String encodedQueryWithoutToken = kotlin.text.StringsKt.replace(substringStr, "%7B%7Bmg-support-token%7D%7D", "", false);
                            openExternalUrl(target, encodedQueryWithoutToken);
                        }
                        velvalixSchemeHandled = true;
                    } else if (hostLower.equals("surveymonkey")) {
                        // velvalix://surveymonkey/<internal|external>/<survey id>
                        Intrinsics.checkNotNull(p1);
                        Uri.Builder builder = new Uri.Builder();
                        builder.scheme("https")
                                .authority("www.surveymonkey.com")
                                .appendPath("r");
                        builder.appendPath(p1);
                        ApiClient api = apiClient;
                        if (api == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mApiClent");
                            throw null;
                        }
                        // ck is added only when the client key is non-empty. A null apiClient
                        // throws here, and the catch then marks the link unhandled.
                        String apiClientKey = ((APIClient) api).getClientKey();
                        if (apiClientKey != null && apiClientKey.length() != 0) {
                            ApiClient clientInst = apiClient;
                            if (clientInst == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mApiClent");
                                throw null;
                            } else {
                                builder.appendQueryParameter("ck", ((APIClient) clientInst).getClientKey());
                            }
                        }
                        // st carries the stored support key, re-read from preferences, and is
                        // added only when that key is non-empty.
                        String mgSupportKey = getGlobalPrefs().prefs.getString("mg_user_support_key", null);
                        if (mgSupportKey != null && mgSupportKey.length() != 0) {
                            builder.appendQueryParameter("st", getGlobalPrefs().prefs.getString("mg_user_support_key", null));
                        }
                        String builtUrlString = builder.build().toString();
                        Intrinsics.checkNotNullExpressionValue(builtUrlString, "toString(...)");

                        // Only internal or external in the first segment marks the link handled.
                        // Any other value builds the URL but opens nothing and returns false.
                        if (Intrinsics.areEqual(p0, "internal")) {
                            openCustomTab(this, target, builtUrlString);
                            velvalixSchemeHandled = true;
                        } else if (Intrinsics.areEqual(p0, "external")) {
                            openExternalUrl(target, builtUrlString);
                            velvalixSchemeHandled = true;
                        }
                    } else if (hostLower.equals("promocode")) {
                        // The code comes from the first segment and may be null. The campaign
                        // query is optional, and both are left out of the intent when empty.
                        String campaignQuery = uri.getQueryParameter("campaign");
                        openPromoCodeRedeem(target, p0, campaignQuery, "Deep link");
                        velvalixSchemeHandled = true;
                    } else if (hostLower.equals("invite")) {
                        // With no code the invite screen opens. With a code the redeem screen
                        // opens, and the campaign defaults to mgm when the query has none.
                        if (TextUtils.isEmpty(p0)) {
                            openInviteFriends(target, "Deep link");
                        } else {
                            String campaignQuery = uri.getQueryParameter("campaign");
                            if (TextUtils.isEmpty(campaignQuery)) {
                                campaignQuery = "mgm";
                            }
                            openPromoCodeRedeem(target, p0, campaignQuery, "Deep link");
                        }
                        velvalixSchemeHandled = true;
                    } else if (hostLower.equals("retailerfeed") && p0 != null && p0.length() != 0) {
                        // Integer.valueOf throws on a non-numeric id, which leaves the link
                        // unhandled.
                        Integer feedId = Integer.valueOf(p0);
                        Intrinsics.checkNotNull(feedId);
                        openRetailerFeed(feedId, null, target, "Deep link");
                        velvalixSchemeHandled = true;
                    } else if (hostLower.equals("notifications")) {
                        // Passes false, so the system settings page opens on API 33 or newer only
                        // when notifications are already enabled.
                        openNotificationSettings(false, target);
                        velvalixSchemeHandled = true;
                    } else if (hostLower.equals("preferences")) {
                        // The screen starts directly, with no source extra.
                        Context prefCtx = resolveContext(target);
                        if (prefCtx != null) {
                            prefCtx.startActivity(new Intent(prefCtx, PreferencesActivity.class));
                        }
                        velvalixSchemeHandled = true;
                    } else if (hostLower.equals("profile")) {
                        Context profileCtx = resolveContext(target);
                        if (profileCtx != null) {
                            profileCtx.startActivity(new Intent(profileCtx, ProfileActivity.class));
                        }
                        velvalixSchemeHandled = true;
                    } else if (hostLower.equals("newsletter")) {
                        Context nlCtx = resolveContext(target);
                        if (nlCtx != null) {
                            Intent nlIntent = new Intent(nlCtx, NewsletterActivity.class);
                            // The source is always Deep link; the empty check on that constant
                            // never leaves it out.
                            if (!TextUtils.isEmpty("Deep link")) {
                                nlIntent.putExtra("common_source", "Deep link");
                            }
                            nlCtx.startActivity(nlIntent);
                        }
                        velvalixSchemeHandled = true;
                    }
                } catch (Exception ex) {
                    // The catch also covers any throw raised while a screen is being started, so a
                    // partly run branch still reports false.
                    velvalixSchemeHandled = false;
                }
            }
        }

        // Runs for any http or https link, whether or not it has a host. handleHttpLink rejects
        // hosts that do not match.
        boolean universalLinkHandled = false;
        if (schemeLower != null && (schemeLower.equals("http") || schemeLower.equals("https"))) {
            String pathLower1 = null;
            if (p0 != null) {
                // Only the first segment is lowercased for web routing. The later segments keep
                // their case as ids or terms.
                pathLower1 = p0.toLowerCase(LocalConfig.DEFAULT_LOCALE);
                Intrinsics.checkNotNullExpressionValue(pathLower1, "toLowerCase(...)");
            }
            universalLinkHandled = handleHttpLink(target, source, uri, hostLower, pathLower1, p1, p2, p3);
        }

        // Tracking needs the repository. An unset field throws here, after navigation has already
        // happened.
        if (velvalixSchemeHandled || universalLinkHandled) {
            TrackingRepository tracker = trackingRepository;
            if (tracker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                throw null;
            } else {
                tracker.trackDeepLink(uri, source);
            }
        }

        // The two flags cannot both be true, because a link has only one scheme.
        return velvalixSchemeHandled || universalLinkHandled;
    }

    /**
     * Handles web links on the app's two hosts and returns whether a screen was opened. Failed id
     * parses are caught, and control falls through to the next test or to false.
     */
    public final boolean handleHttpLink(Object target, String source, Uri uri, String hostLower, String p0Lower, String p1, String p2, String p3) {
        String baseUrlAppHost = appContext.getString(2132017943);
        Intrinsics.checkNotNullExpressionValue(baseUrlAppHost, "getString(...)");
        String baseUrlAppHostOfferApi = appContext.getString(2132017944);
        Intrinsics.checkNotNullExpressionValue(baseUrlAppHostOfferApi, "getString(...)");

        if (hostLower == null) return false;
        // hostLower must equal one of the two resource strings exactly. Here the resources are not
        // lowercased first, unlike in parseDeepLinkTarget.
        if (!hostLower.equals(baseUrlAppHost) && !hostLower.equals(baseUrlAppHostOfferApi)) {
            return false;
        }
        if (TextUtils.isEmpty(p0Lower)) {
            return false;
        }

        // A known tab name with no second segment, such as /offers or /leaflets, goes to
        // MainActivity with the whole URI. The id-taking branches below therefore only see links
        // that have a second segment.
        if (p1 == null && (Intrinsics.areEqual(p0Lower, "home") || Intrinsics.areEqual(p0Lower, "allleaflets") || Intrinsics.areEqual(p0Lower, "cashback") || Intrinsics.areEqual(p0Lower, "favorites") || Intrinsics.areEqual(p0Lower, "searchsubscriptions") || Intrinsics.areEqual(p0Lower, "storesmap") || Intrinsics.areEqual(p0Lower, "shoppinglist") || Intrinsics.areEqual(p0Lower, "offers") || Intrinsics.areEqual(p0Lower, "alloffers") || Intrinsics.areEqual(p0Lower, "angebote") || Intrinsics.areEqual(p0Lower, "leafletcampaigns") || Intrinsics.areEqual(p0Lower, "prospekte") || Intrinsics.areEqual(p0Lower, "leaflets"))) {
            openMainWithDeepLink(target, uri);
            return true;
        }

        // These cashback paths go to MainActivity whatever segments follow them.
        if (p0Lower != null && (p0Lower.equals("oc") || p0Lower.equals("os") || p0Lower.equals("cashback-aktionen"))) {
            try {
                openMainWithDeepLink(target, uri);
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        // Reached only with a second segment, so the empty check fires only for a segment trimmed
        // to nothing. Example: /leaflets/123/x/4 opens leaflet 123 at page 4, and the third
        // segment is ignored.
        if (Intrinsics.areEqual(p0Lower, "leaflets")) {
            try {
                if (TextUtils.isEmpty(p1)) {
                    openMainActivity(false, target);
                    return true;
                }

                Integer pageIdInt = null;
                // A non-numeric page is dropped, and the leaflet still opens.
                if (p3 != null) {
                    try {
                        pageIdInt = Integer.valueOf(Integer.parseInt(p3));
                    } catch (Exception e) {
                    }
                }

                // A non-numeric leaflet id throws, the exception is caught, and control falls past
                // the other tests to return false.
                Integer leafletIdVal = p1 != null ? Integer.valueOf(Integer.parseInt(p1)) : null;
                int pLetId = leafletIdVal == null ? 0 : leafletIdVal.intValue();
                openLeafletPage(target, Integer.valueOf(pLetId), pageIdInt, null, source);
                return true;
            } catch (Exception e) {
            }
        }

        // Example: /flights/9/x/2 opens flight 9 at page 2. With no fourth segment the null check
        // throws inside the inner try, and the page is left out.
        if (Intrinsics.areEqual(p0Lower, "flights") && p1 != null) {
            try {
                Integer flightIdVal = Integer.valueOf(Integer.parseInt(p1));
                Integer pageIdValNew = null;
                try {
                    Intrinsics.checkNotNull(p3);
                    pageIdValNew = Integer.valueOf(Integer.parseInt(p3));
                } catch (Exception e2) {
                }
                Intrinsics.checkNotNull(flightIdVal);
                openFlightLeafletPage(target, Integer.valueOf(flightIdVal.intValue()), pageIdValNew, null, source);
                return true;
            } catch (Exception e3) {
            }
        }

        // A non-numeric id throws before the flag is set, so the link counts as unhandled. When
        // the id is empty, MainActivity has already been started before that throw.
        if (Intrinsics.areEqual(p0Lower, "offers") || Intrinsics.areEqual(p0Lower, "angebote")) {
            boolean deepLinkOfferHandled = false;
            try {
                if (TextUtils.isEmpty(p1)) {
                    openMainActivity(false, target);
                }
                Integer paramOid = p1 != null ? Integer.valueOf(Integer.parseInt(p1)) : null;
                openOfferDetailsById(target, paramOid, source);
                deepLinkOfferHandled = true;
            } catch (Exception offerException) {
            }
            return deepLinkOfferHandled;
        } else if (Intrinsics.areEqual(p0Lower, "search")) {
            boolean searchResolved = false;
            try {
                if (TextUtils.isEmpty(p1)) {
                    openSearch(0, source, target);
                } else {
                    openSearchWithDescription(this, target, p1, source, null, 24);
                }
                searchResolved = true;
            } catch (Exception searchException) {
            }
            return searchResolved;
        } else if (Intrinsics.areEqual(p0Lower, "mb") && p1 != null) {
            try {
                // the cashback id is the second "-"-separated part after "cashback-"
                String substrKey = p1.substring(Hf.k.A(6, p1, "cashback-"));
                Intrinsics.checkNotNullExpressionValue(substrKey, "substring(...)");
                // The matcher loop below does the split. Each match closes one part, and the text
                // after the last match becomes the final part, so a-b- gives a, b and an empty
                // string.
                Pattern compiledPat = Pattern.compile("-");
                Intrinsics.checkNotNullExpressionValue(compiledPat, "compile(...)");
                Hf.k.H(0);
                Matcher matcherObj = compiledPat.matcher(substrKey);
                List splitList;

                if (!matcherObj.find()) {
                    splitList = l4.D4_2.b(substrKey.toString());
                } else {
                    ArrayList listArr = new ArrayList(10);
                    int startIdx = 0;
                    do {
                        listArr.add(substrKey.subSequence(startIdx, matcherObj.start()).toString());
                        startIdx = matcherObj.end();
                    } while (matcherObj.find());
                    listArr.add(substrKey.subSequence(startIdx, substrKey.length()).toString());
                    splitList = listArr;
                }

                String[] arrayElements;
                // Scanning backwards finds the last non-empty part. itemsCount is its index plus
                // one, which for a, b and an empty string gives 2.
                if (!splitList.isEmpty()) {
                    ListIterator matcherListIter = splitList.listIterator(splitList.size());
                    while (matcherListIter.hasPrevious()) {
                        String match = (String) matcherListIter.previous();
                        if (match.length() != 0) {
                            int itemsCount = matcherListIter.nextIndex() + 1;
                            arrayElements = (String[]) ((Collection) mf.j.K((Iterable) splitList, itemsCount)).toArray(new String[0]);
                            // Example: parts x, 123 and abc give 123 at index 1. With fewer than
                            // two elements, or a non-numeric one, the exception is caught and the
                            // method returns false.
                            openCashbackDetails(Integer.valueOf(arrayElements[1]), target, null, source);
                            return true;
                        }
                    }
                }

                // Reached only when no part is non-empty. Any exception from the indexing is
                // caught like the others.
                arrayElements = (String[]) ((Collection) mf.r_2.a).toArray(new String[0]);
                openCashbackDetails(Integer.valueOf(arrayElements[1]), target, null, source);
                return true;
            } catch (Exception cashErr) {
            }
        } else if (Intrinsics.areEqual(p0Lower, "stores")) {
            // /stores/chain/<id> opens a chain list by the third segment. A missing or non-numeric
            // id is caught and gives false.
            if (p1 != null && p1.equalsIgnoreCase("chain")) {
                try {
                    Intrinsics.checkNotNull(p2);
                    Integer chainVal = Integer.valueOf(Integer.parseInt(p2));
                    Intrinsics.checkNotNull(chainVal);
                    openStoresList(Integer.valueOf(chainVal.intValue()), source, target);
                    return true;
                } catch (Exception storeGroupErr) {
                }
            } else {
                // A chainId query parameter takes priority over a store id in the path. Example:
                // /stores/5?chainId=8 opens chain 8 and not store 5.
                boolean isQueryEmpty = TextUtils.isEmpty(uri.getQueryParameter("chainId"));
                try {
                    if (!isQueryEmpty) {
                        String qsValue = uri.getQueryParameter("chainId");
                        Intrinsics.checkNotNull(qsValue);
                        Integer chainVal = Integer.valueOf(Integer.parseInt(qsValue));
                        Intrinsics.checkNotNull(chainVal);
                        openStoresList(Integer.valueOf(chainVal.intValue()), source, target);
                        return true;
                    } else if (p1 != null) {
                        // A numeric second segment opens that store with both hide flags off. With
                        // no segment and no query the method falls through to false.
                        Integer storeVal = Integer.valueOf(Integer.parseInt(p1));
                        Intrinsics.checkNotNull(storeVal);
                        openStoreDetailsWithDefaults(this, target, Integer.valueOf(storeVal.intValue()), false, false, null, null, false, source, 240);
                        return true;
                    }
                } catch (Exception storeGroupErr) {
                }
            }
        } else if (Intrinsics.areEqual(p0Lower, "promocode")) {
            // The code keeps its case and may be null. The redeem screen opens even when there is
            // neither a code nor a campaign.
            boolean promoCodeRenderedOk = false;
            try {
                String pCampain = uri.getQueryParameter("campaign");
                openPromoCodeRedeem(target, p1, pCampain, "Deep link");
                promoCodeRenderedOk = true;
            } catch (Exception promoErr) {
            }
            return promoCodeRenderedOk;
        } else if (Intrinsics.areEqual(p0Lower, "einladen")) {
            boolean mpInviteHandled = false;
            try {
                if (TextUtils.isEmpty(p1)) {
                    openInviteFriends(target, "Deep link");
                } else {
                    String campainInVite = uri.getQueryParameter("campaign");
                    if (TextUtils.isEmpty(campainInVite)) {
                        campainInVite = "mgm";
                    }
                    openPromoCodeRedeem(target, p1, campainInVite, "Deep link");
                }
                mpInviteHandled = true;
            } catch (Exception promoErr) {
            }
            return mpInviteHandled;
        } else if (Intrinsics.areEqual(p0Lower, "feeds") && p1 != null) {
            try {
                Integer fedIntId = Integer.valueOf(Integer.parseInt(p1));
                Intrinsics.checkNotNull(fedIntId);
                openRetailerFeed(Integer.valueOf(fedIntId.intValue()), null, target, "Deep link");
                return true;
            } catch (Exception feedErr) {
            }
        }

        // Any path not matched above, and any branch that failed to parse its ids, ends here with
        // false.
        return false;
    }
}
