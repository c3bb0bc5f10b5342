package com.velvalix.app;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.StackingBehavior;
import com.velvalix.android.R;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.helper.RegionLocaleHelper;
import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.AdCommand;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Flight;
import com.velvalix.app.model.Leaflet;
import com.velvalix.app.model.Offer;
import com.velvalix.app.provider.OffersProvider;
import app.shopping.TrackingRepository;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.CampaignListByIndustryActivity;
import com.velvalix.app.ui.CashbackDetailsActivity;
import com.velvalix.app.ui.CashbackListActivity;
import com.velvalix.app.ui.CashbackReceiptActivity;
import com.velvalix.app.ui.CashbackReceiptHelpActivity;
import com.velvalix.app.ui.DebugActivity;
import com.velvalix.app.ui.DebugLogViewActivity;
import com.velvalix.app.ui.ExperimentalActivity;
import com.velvalix.app.ui.FavoriteAddActivity;
import com.velvalix.app.ui.FavoritesOverviewActivity;
import com.velvalix.app.ui.FeedbackAddAdvertiserActivity;
import com.velvalix.app.ui.FeedbackGenericActivity;
import com.velvalix.app.ui.FeedbackMissingAdvertiserActivity;
import com.velvalix.app.ui.InAppLegalContentActivity;
import com.velvalix.app.ui.LeafletListByIndustryActivity;
import com.velvalix.app.ui.LeafletPageViewActivity;
import com.velvalix.app.ui.LocationSetMapActivity;
import com.velvalix.app.ui.LocationSetZipActivity;
import com.velvalix.app.ui.OfferDetailsImageViewActivity;
import com.velvalix.app.ui.OfferDetailsPageViewActivity;
import com.velvalix.app.ui.OfferListByAdvertiserActivity;
import com.velvalix.app.ui.OfferListPlainActivity;
import com.velvalix.app.ui.ReminderListActivity;
import com.velvalix.app.ui.SearchActivity;
import com.velvalix.app.ui.SettingsAlertsActivity;
import com.velvalix.app.ui.SettingsMainActivity;
import com.velvalix.app.ui.StoreDetailsActivity;
import com.velvalix.app.ui.StoreMapActivity;
import com.velvalix.app.ui.StoresListActivity;
import com.velvalix.app.ui.UserDataOverviewActivity;
import com.velvalix.app.ui.UserHistoryActivity;
import com.velvalix.app.ui.UserPayoutActivity;
import com.velvalix.app.ui.UserSevenPassEmailVerifyActivity;
import com.velvalix.app.ui.UserSignInActivity;
import com.velvalix.app.ui.WebViewGenActivity;
import com.velvalix.app.ui.WorldsOfListActivity;

import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class NavigationManager {

    TrackingRepository trackingRepository;

    private Context context;

    public NavigationManager(Context context) {
        this.context = context;
        VelvalixApp.inject(this);
    }

    private boolean isCustomTabsAvailable(Context context) {

        final String testUrl = "http://www.test-url.com";

        Intent customTabsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(testUrl));
        PackageManager pm = context.getPackageManager();

        List<ResolveInfo> activitiesList = pm.queryIntentActivities(customTabsIntent, 0);

        for (final ResolveInfo info : activitiesList) {
            Intent serviceIntent = new Intent();
            serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
            serviceIntent.setPackage(info.activityInfo.packageName);
            if (pm.resolveService(serviceIntent, 0) != null) {
                return true;
            }
        }

        return false;

    }

    private boolean handleAppLink(Object ctx, String source, Uri uri, String h1, String h2, String h3) {

        if (h1.equalsIgnoreCase("leafletflight") && !TextUtils.isEmpty(h2)) {
            try {
                openLeafletFlight(ctx, Integer.valueOf(h2), source);
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        if (h1.equalsIgnoreCase("leaflet") && !TextUtils.isEmpty(h2)) {
            Integer targetPageNumber = null;
            try {
                targetPageNumber = Integer.valueOf(h3);
            } catch (Exception ignored) {
            }
            try {
                openLeafletPage(ctx, Integer.valueOf(h2), targetPageNumber, source);
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        if (h1.equalsIgnoreCase("offerdetail") && !TextUtils.isEmpty(h2)) {
            try {
                openOfferDetailsById(ctx, Integer.valueOf(h2), source);
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        if (h1.equalsIgnoreCase("search")) {
            if (TextUtils.isEmpty(h2)) {
                openEmptySearch(ctx, "", source);
                return true;
            } else {
                openSearch(ctx, h2, source);
                return true;
            }
        }

        if (h1.equalsIgnoreCase("themeworlds")) {
            openWorldsOf(ctx);
            return true;
        }

        if (h1.equalsIgnoreCase("favorites")) {
            openFavorites(ctx);
            return true;
        }

        if (h1.equalsIgnoreCase("reminderlist")) {
            openReminders(ctx);
            return true;
        }

        if (h1.equalsIgnoreCase("allleaflets")) {
            openLeafletIndustry(ctx);
            return true;
        }

        if (h1.equalsIgnoreCase("alloffers")) {
            openAllOffers(ctx);
            return true;
        }

        if (h1.equalsIgnoreCase("cashback")) {
            if (TextUtils.isEmpty(h2)) {
                openCashbackList(ctx);
                return true;
            } else {
                Integer cashbackId;
                try {
                    cashbackId = Integer.valueOf(h2);
                } catch (Exception e) {
                    return false;
                }
                openCashbackDetails(ctx, cashbackId, source);
                return true;
            }
        }

        if (h1.equalsIgnoreCase("userhistory")) {
            openUserHistory(ctx);
            return true;
        }

        if (h1.equalsIgnoreCase("legal")) {
            if (TextUtils.isEmpty(h2)) {
                openSettings(ctx);
                return true;
            } else {
                if (h2.equalsIgnoreCase("tac"))
                    openLegalContent(ctx, 102);
                if (h2.equalsIgnoreCase("pp"))
                    openLegalContent(ctx, 100);
                if (h2.equalsIgnoreCase("imprint"))
                    openLegalContent(ctx, 101);
                return true;
            }
        }

        if (h1.equalsIgnoreCase("internalurl")) {
            String path;
            try {
                path = uri.toString().substring("velvalix://internalurl/".length());
            } catch (Exception e) {
                return false;
            }
            openInternalUrl(ctx, path);
            return true;
        }

        if (h1.equalsIgnoreCase("externalurl")) {
            String path;
            try {
                path = uri.toString().substring("velvalix://externalurl/".length());
            } catch (Exception e) {
                return false;
            }
            openExternalUrl(ctx, path);
            return true;
        }

        if (h1.equalsIgnoreCase("landingpage")) {
            String path;
            try {
                path = uri.toString().substring("velvalix://landingpage/".length());
            } catch (Exception e) {
                return false;
            }
            openInternalUrl(ctx, path);
            trackingRepository.trackEvent(
                    new AppTrackingEvent(7000, source).withParam("URL", path));
            return true;
        }

        if (h1.equalsIgnoreCase("storechain") && !TextUtils.isEmpty(h2)) {
            try {
                openStoreChain(ctx, Integer.valueOf(h2), true);
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        if (h1.equalsIgnoreCase("store") && !TextUtils.isEmpty(h2)) {
            try {
                openStoreDetails(ctx, Integer.valueOf(h2), true);
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        return false;

    }

    private boolean handleWebLink(Object ctx, String source, Uri uri, String host, String h1, String h2, String h3, String h4) {

        String LOCAL_DOMAIN = context.getString(R.string.parent_host);
        String LOCAL_WWW_DOMAIN = context.getString(R.string.parent_host_www);

        if (!host.equalsIgnoreCase(LOCAL_DOMAIN) && !host.equalsIgnoreCase(LOCAL_WWW_DOMAIN))
            return false;

        if (TextUtils.isEmpty(h1))
            return false;


        // SITEMAP: leaflets
        if (h1.equalsIgnoreCase("leaflets")) {

            try {
                if (TextUtils.isEmpty(h2)) {
                    openLeafletIndustry(ctx);
                    return true;
                } else {
                    Integer targetPageNumber = null;
                    try {
                        targetPageNumber = Integer.valueOf(h4);
                    } catch (Exception ignored) {
                    }
                    openLeafletPage(ctx, Integer.valueOf(h2), targetPageNumber, source);
                    return true;
                }
            } catch (Exception e) {
                // continue
            }
        }


        // SITEMAP: offers
        if (h1.equalsIgnoreCase("offers")) {


            try {
                if (TextUtils.isEmpty(h2)) {
                    openAllOffers(ctx);
                    return true;
                } else {
                    openOfferDetailsById(ctx, Integer.valueOf(h2), source);
                    return true;
                }
            } catch (Exception e) {
                // continue
            }
        }

        if (h1.equalsIgnoreCase("search")) {
            if (TextUtils.isEmpty(h2)) {
                openEmptySearch(ctx, "", source);
                return true;
            } else {
                openSearch(ctx, h2, source);
                return true;
            }
        }

        if (h1.equalsIgnoreCase("cashback")) {
            openCashbackList(ctx);
            return true;
        }

        if (h1.equalsIgnoreCase("mb") && h2 != null) {

            try {
                int targetId = Integer.valueOf(h2.substring(h2.lastIndexOf("cashback-")).split("-")[1]);
                openCashbackDetails(ctx, Integer.valueOf(targetId), source);
                return true;
            } catch (Exception e) {
                // continue
            }
        }

        if (h1.equalsIgnoreCase("o")) {


            try {

                if (TextUtils.isEmpty(h2)) {
                    openAllOffers(ctx);
                    return true;
                } else {

                    int targetId = Integer.valueOf(h2.substring(h2.lastIndexOf("angebot-")).split("-")[1]);
                    openOfferDetailsById(ctx, Integer.valueOf(targetId), source);
                    return true;

                }
            } catch (Exception e) {
                // continue
            }
        }


        if (h1.equalsIgnoreCase("stores") && h2 != null) {

            boolean isChain = h2.equalsIgnoreCase("chain");

            try {
                if (isChain) {
                    openStoreChain(ctx, Integer.valueOf(h3), true);
                    return true;
                } else {
                    openStoreDetails(ctx, Integer.valueOf(h2), false);
                    return true;
                }
            } catch (Exception e) {
                // continue
            }
        }

        // Web view fallback
        openInternalUrl(ctx, uri.toString());
        return true;

    }

    private Context resolveContext(Object context) {

        if (context instanceof Context) {

            return (Context) context;

        } else if (context instanceof Fragment) {

            return ((Fragment) context).getContext();

        }

        return null;

    }

    /**
     * <p>Opens a list of all available offers.</p>
     * @param context Context where it is triggered from.
     */
    public void openAllOffers(Object context) {
        Context targetContext = resolveContext(context);
        Intent i = new Intent(targetContext, OfferListByAdvertiserActivity.class);
        targetContext.startActivity(i);
    }

    /**
     * <p>Opens a specific store.</p>
     * @param context Context where it is triggered from.
     * @param storeId the ID of the store to be shown.
     */
    public void openStore(Object context, int storeId) {
        openStoreDetails(resolveContext(context), storeId, false);
    }

    /**
     * <p>Opens a leaflet page. Extended version where a target page can be specified.</p>
     * @param context Context where it is triggered from.
     * @param leafletId the ID of the leaflet to be shown.
     * @param pageIndex the page to be shown.
     * @param source The source parameter identifies the source of the click-event (e.g. search, map, video, ...)
     */
    public void openLeafletPage(Object context, int leafletId, Integer pageIndex, String source) {
        Context targetContext = resolveContext(context);
        Intent i = new Intent(targetContext, LeafletPageViewActivity.class);
        i.putExtra("target_leaflet_id", leafletId);
        if (pageIndex != null)
            i.putExtra("page_number", pageIndex);
        if (!TextUtils.isEmpty(source))
            i.putExtra("common_source", source);
        targetContext.startActivity(i);
    }

    /**
     * <p>Opens a leaflet in flight mode (leaflet pages). Without specifying specific leaflet id.</p>
     * @param context Context where it is triggered from.
     * @param flightId the ID of the flight to be shown.
     * @param source The source parameter identifies the source of the click-event (e.g. search, map, video, ...)
     */
    public void openLeafletFlight(Object context, int flightId, String source) {
        Context targetContext = resolveContext(context);
        Intent i = new Intent(targetContext, LeafletPageViewActivity.class);
        i.putExtra("target_flight_id", flightId);
        if (!TextUtils.isEmpty(source))
            i.putExtra("common_source", source);
        targetContext.startActivity(i);
    }

    /**
     * <p>Opens a list of stores that take part in the current leaflet.</p>
     * @param context Context where it is triggered from.
     * @param leafletId the ID of the leaflet for which stores should be displayed.
     * @param isStoreChain Is true if stores are displayed for a store chain
     */
    public void openStoresForLeaflet(Object context, int leafletId, boolean isStoreChain) {
        Context targetContext = resolveContext(context);
        Intent i = new Intent(targetContext, StoresListActivity.class);
        i.putExtra("target_leaflet_id", leafletId);
        i.putExtra("is_store_chain", isStoreChain);
        i.putExtra("target_store_hide_all_stores_option", false);
        targetContext.startActivity(i);
    }

    /**
     * <p>Executes the command of an ad collection (leaflet, leaflet flight, offer, link, search or cashback).</p>
     * @param context Context where it is triggered from.
     * @param collection The ad collection object
     * @param source The source parameter identifies the source of the click-event (e.g. search, map, video, ...)
     */
    public void openAdCommand(Object context, AdCollection collection, String source) {
        Context targetContext = resolveContext(context);

        if (collection == null)
            return;

        if (collection.getCommand() == null)
            return;

        AdCommand command = collection.getCommand();

        if (command.getType().equalsIgnoreCase("leaflet")) {
            openLeafletPage(targetContext, command.getLeafletId(), command.getPageIndex(), source);
            return;
        }

        if (command.getType().equalsIgnoreCase("leafletFlight") && !collection.hasReferences()) {
            openLeafletFlight(targetContext, command.getFlightId(), source);
            return;
        }

        if (command.getType().equalsIgnoreCase("leafletFlight") && collection.hasReferences()) {
            openAdCollection(targetContext, collection, source);
            return;
        }

        if (command.getType().equalsIgnoreCase("offer")) {
            openOfferDetailsById(targetContext, command.getOfferId(), source);
            return;
        }

        if (command.getType().equalsIgnoreCase("link")) {

            if (command.getLinkType().equalsIgnoreCase("external")) {
                openExternalUrl(targetContext, command.getUrl()); return;
            }

            if (command.getLinkType().equalsIgnoreCase("internal")) {
                openInternalUrl(targetContext, command.getUrl()); return;
            }

        }

        if (command.getType().equalsIgnoreCase("search")) {
            openSearch(targetContext, command.getTerms(), source);
        }

        if (command.getType().equalsIgnoreCase("cashbackFeed")) {
            openCashbackList(targetContext);
        }

        if (command.getType().equalsIgnoreCase("cashback")) {
            openCashbackDetails(targetContext, command.getCashbackId(), source);
        }

    }

    /**
     * <p>Opens a list of offers from this advertiser.</p>
     * @param context Context where it is triggered from.
     * @param advertiser The advertiser whose offers are to be shown.
     */
    public void openAdvertiserOffers(Object context, Advertiser advertiser) {
        Context targetContext = resolveContext(context);
        Intent i = new Intent(targetContext, OfferListPlainActivity.class);
        i.putExtra("target_advertiser", advertiser);
        targetContext.startActivity(i);
    }

    /**
     * <p>Opens a leaflet flight.</p>
     * @param context Context where it is triggered from.
     * @param flight The flight to be shown.
     * @param source The source parameter identifies the source of the click-event (e.g. search, map, video, ...)
     */
    public void openFlight(Object context, Flight flight, String source) {
        Context targetContext = resolveContext(context);
        Intent i = new Intent(targetContext, LeafletPageViewActivity.class);
        i.putExtra("target_flight", flight);
        if (!TextUtils.isEmpty(source))
            i.putExtra("common_source", source);
        targetContext.startActivity(i);
    }

    /**
     * <p>Opens the share intent to share a leaflet.</p>
     * @param context Context where it is triggered from.
     * @param leaflet The leaflet to be shared.
     * @param pageIndex The page which should be linked in the share message.
     */
    public void shareLeaflet(Object context, Leaflet leaflet, Integer pageIndex) {

        Context targetContext = resolveContext(context);

        String snippet = targetContext.getResources().getString(R.string.leaflet_share_subject);
        String textBody = targetContext.getResources().getString(R.string.leaflet_share_body);
        String leafletUrl;

        if (pageIndex == null || pageIndex == 0) {
            leafletUrl = String.format("https://retail.example/leaflets/%s", leaflet.getId());
        } else {
            leafletUrl = String.format("https://retail.example/leaflets/%s/page/%s", leaflet.getId(), pageIndex);
        }

        String subject = String.format(LocalConfig.LOCALE, snippet, leaflet.getAdvertiserName());
        String message = String.format(LocalConfig.LOCALE, textBody, leafletUrl, leaflet.getAdvertiserName());

        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        shareIntent.putExtra(Intent.EXTRA_TEXT, message);
        targetContext.startActivity(Intent.createChooser(shareIntent, "Share"));

    }

    /**
     * <p>Opens an intent to share an offer</p>
     * @param context Context where it is triggered from.
     * @param offer The offer to be shared.
     */
    public void shareOffer(Object context, Offer offer) {

        Context targetContext = resolveContext(context);

        String snippet = targetContext.getResources().getString(R.string.offer_detail_share_subject);
        String textBody = targetContext.getResources().getString(R.string.offer_detail_share_body);
        String adUrl = String.format("https://retail.example/offers/%s", offer.getId());

        String subject = String.format(
                LocalConfig.LOCALE, snippet, offer.getDisplayFullName(true),
                RegionLocaleHelper.formatEuro(offer.getPrice().doubleValue(), true));

        String message = String.format(
                LocalConfig.LOCALE, textBody, adUrl, offer.getDisplayFullName(true),
                RegionLocaleHelper.formatEuro(offer.getPrice().doubleValue(), true));

        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        shareIntent.putExtra(Intent.EXTRA_TEXT, message);
        targetContext.startActivity(Intent.createChooser(shareIntent, "Share"));

    }

    /**
     * <p>Opens an offer within a leaflet page.</p>
     * @param context Context where it is triggered from.
     * @param offer The offer to be shown.
     */
    public void openOfferPage(Object context, Offer offer, String source) {
        Context targetContext = resolveContext(context);
        Intent i = new Intent(targetContext, LeafletPageViewActivity.class);
        i.putExtra("target_offer", offer);
        if (!TextUtils.isEmpty(source))
            i.putExtra("common_source", source);
        targetContext.startActivity(i);
    }

    /**
     * <p>Opens an offer details view without applying a search term.</p>
     * Based on an offers provider and the selected offer.
     * @param context Context where it is triggered from.
     * @param offerProvider An offerProvider from which the selected offer is to be shown.
     * @param source The source parameter identifies the source of the click-event (e.g. search, map, video, ...)
     */
    public void openOffersFromProvider(Object context, OffersProvider offerProvider, String source) {
        openOfferDetails(context, offerProvider, null, source);
    }

    /**
     * <p>Opens an offer details view, optionally applying a search term.</p>
     * Based on an offers provider and the selected offer.
     * @param context Context where it is triggered from.
     * @param offerProvider An offerProvider from which the selected offer is to be shown.
     * @param searchTerm Search term to be applied.
     * @param source The source parameter identifies the source of the click-event (e.g. search, map, video, ...)
     */
    public void openOfferDetails(Object context, OffersProvider offerProvider, String searchTerm, String source) {

        Context targetContext = resolveContext(context);
        Intent i = new Intent(targetContext, OfferDetailsPageViewActivity.class);

        if (offerProvider != null) {

            // Up to 10 items the provider is passed as is, larger ones in serialized form

            if (offerProvider.getOfferList().size() <= 10) {
                i.putExtra("target_offer_provider", offerProvider);
            } else {
                i.putExtra("target_offer_provider_szip", OffersProvider.Companion.toSerializedZip(offerProvider));
            }

        }

        if (!TextUtils.isEmpty(searchTerm))
            i.putExtra("target_search_term", searchTerm);
        i.putExtra("common_source", source);
        targetContext.startActivity(i);

    }

    /**
     * <p>Opens a google maps navigation intent.</p>
     * @param context Context where it is triggered from.
     * @param latitude Latitude of the navigation's target.
     * @param longitude Longitude of the navigation's target.
     */
    public void openMapsNavigation(Object context, Double latitude, Double longitude) {

        Context targetContext = resolveContext(context);
        String geoUri = String.format(Locale.ENGLISH, "http://maps.google.com/maps?&daddr=%f,%f", latitude, longitude);
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri));
        mapIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");

        try {
            targetContext.startActivity(mapIntent);
        } catch (ActivityNotFoundException ex) {
            try {
                Intent unrestrictedIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri));
                targetContext.startActivity(unrestrictedIntent);
            } catch (ActivityNotFoundException innerEx) {
                Timber.d("%s; %s", ex.getMessage(), innerEx.getMessage());
            }
        }

    }

    /**
     * <p>Opens a store map to show store locations.</p>
     * @param context Context where it is triggered from.
     * @param targetStoreId Optional, if given the store to be shown in focus.
     */
    public void openStoreMap(Object context, Integer targetStoreId) {
        Context targetContext = resolveContext(context);
        Intent i = new Intent(targetContext, StoreMapActivity.class);
        i.putExtra("target_store_id", targetStoreId);
        targetContext.startActivity(i);
    }

    /**
     * <p>Opens an offer in details view based on the offer's ID.</p>
     * @param context Context where it is triggered from.
     * @param offerId Offer to be shown.
     * @param source The source parameter identifies the source of the click-event (e.g. search, map, video, ...)
     */
    public void openOfferDetailsById(Object context, Integer offerId, String source) {
        Context targetContext = resolveContext(context);
        Intent i = new Intent(targetContext, OfferDetailsPageViewActivity.class);
        i.putExtra("target_offer_id", offerId);
        i.putExtra("common_source", source);
        targetContext.startActivity(i);
    }

    /**
     * <p>Opens a phone dialer.</p>
     * @param context Context where it is triggered from.
     * @param phone Phone number.
     */
    public void dialPhone(Object context, String phone) {
        Context targetContext = resolveContext(context);
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        dialIntent.setData(Uri.parse("tel:" + phone));
        targetContext.startActivity(dialIntent);
    }

    /**
     * <p>Opens a search activity.</p>
     * @param context Context where it is triggered from.
     * @param searchTerm Optional a search term to be executed automatically.
     * @param source The source parameter identifies the source of the click-event (e.g. search, map, video, ...)
     */
    public void openSearch(Object context, String searchTerm, String source) {

        Context targetContext = resolveContext(context);
        Intent i = new Intent(targetContext, SearchActivity.class);
        i.putExtra("target_search_term", searchTerm);
        if (!TextUtils.isEmpty(source))
            i.putExtra("common_source", source);
        targetContext.startActivity(i);

    }

    /**
     * <p>Opens an embedded browser.</p>
     * @param context Context where it is triggered from.
     * @param url The URL to be opened.
     * @param showUrl Show the toolbar.
     * @param showNavigation Show navigation (back, forward) icons.
     */
    public void openWebView(Object context, String url, boolean showUrl, boolean showNavigation) {
        Context targetContext = resolveContext(context);
        Intent i = new Intent(targetContext, WebViewGenActivity.class);
        i.putExtra("target_url", url);
        i.putExtra("show_navigation", showNavigation);
        i.putExtra("show_toolbar", showUrl);
        targetContext.startActivity(i);
    }

    /**
     * <p>Opens the zip collection activity.</p>
     * @param context Context where it is triggered from.
     * @param initMode Init mode means a location is to be set, not changed which is indicated by this flag.
     */
    public void openLocationZip(Object context, boolean initMode) {
        Context targetContext = resolveContext(context);
        Intent i = new Intent(targetContext, LocationSetZipActivity.class);
        i.putExtra("location_init_mode", initMode);
        targetContext.startActivity(i);
    }

    /**
     * <p>Handles app-scheme and web URIs.</p>
     * Handles app-level uris such as leaflet/123 or offerdetail/44566 and links to the parent host.
     * @param context Context where it is triggered from.
     * @param uri URI to be handled.
     * @param source Any source identifier, e.g. from push, from tlm, website, ...
     * @return true if the uri has been handled and a specific action has been triggered.
     */
    public boolean handleUri(Object context, Uri uri, String source) {

        String scheme = uri.getScheme();
        String host = uri.getHost();
        String h1 = null;
        String h2 = null;
        String h3 = null;
        String h4 = null;

        List<String> segments = uri.getPathSegments();

        if (segments.size() > 0) // 0
            h1 = segments.get(0).trim();

        if (segments.size() > 1) // 1
            h2 = segments.get(1).trim();

        if (segments.size() > 2) // 2
            h3 = segments.get(2).trim();

        if (segments.size() > 3) // 3
            h4 = segments.get(3).trim();

        // Example final uri <app scheme>://leaflet/123 or https://<parent host>/leaflets/123
        // scheme = app scheme, host = leaflet, h1 = 123
        // scheme = https, host = parent host, h1 = leaflets, h2 = 123

        if (scheme.equalsIgnoreCase("velvalix"))
            return handleAppLink(context, source, uri, host, h1, h2);

        else if (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))
            return handleWebLink(context, source, uri, host, h1, h2, h3, h4);

        return false;

    }

    /**
     * <p>Opens the reminder list.</p>
     * @param context Context where it is triggered from.
     */
    public void openReminders(Object context) {
        Context targetContext = resolveContext(context);
        Intent i = new Intent(targetContext, ReminderListActivity.class);
        targetContext.startActivity(i);
    }

    /**
     * <p>Opens an in-app legal content view.</p>
     * @param context Context where it is triggered from.
     * @param contentType Choose the legal content you need with the param contentType.
     */
    public void openLegalContent(Object context, int contentType) {
        Context targetContext = resolveContext(context);
        Intent i = new Intent(targetContext, InAppLegalContentActivity.class);
        i.putExtra("target_app_legal_content", contentType);
        targetContext.startActivity(i);
    }

    /**
     * <p>Opens a list of stores for an offer.</p>
     * @param context Context where it is triggered from.
     * @param id Offer ID.
     * @param isStoreChain Is true if stores are displayed for a store chain.
     */
    public void openStoresForOffer(Object context, int id, boolean isStoreChain) {
        Context targetContext = resolveContext(context);
        Intent i = new Intent(targetContext, StoresListActivity.class);
        i.putExtra("target_offer_id", id);
        i.putExtra("is_store_chain", isStoreChain);
        i.putExtra("target_store_hide_all_stores_option", false);
        targetContext.startActivity(i);
    }

    /**
     * <p>Opens an ad collection (leaflet flight incl. offers or offer collection).</p>
     * @param context Context where it is triggered from.
     * @param adCollection The collection.
     * @param source The source parameter identifies the source of the click-event (e.g. search, map, video, ...)
     */
    public void openAdCollection(Object context, AdCollection adCollection, String source) {
        Context targetContext = resolveContext(context);
        Intent i = new Intent(targetContext, LeafletPageViewActivity.class);
        i.putExtra("target_ad_collection", adCollection);
        if (!TextUtils.isEmpty(source))
            i.putExtra("common_source", source);
        targetContext.startActivity(i);
    }

    /**
     * <p>Opens an image view for an offer.</p>
     * @param context Context where it is triggered from.
     * @param offer Offer in focus.
     */
    public void openOfferImage(Object context, Offer offer) {
        Context targetContext = resolveContext(context);
        Intent i = new Intent(targetContext, OfferDetailsImageViewActivity.class);
        i.putExtra("target_offer", offer);
        targetContext.startActivity(i);
    }

    /**
     * <p>Opens a google street view intent.</p>
     * @param context Context where it is triggered from.
     * @param latitude Target latitude.
     * @param longitude Target longitude.
     */
    public void openStreetView(Object context, Double latitude, Double longitude) {

        Context targetContext = resolveContext(context);
        Uri streetViewUri = Uri.parse(
                String.format(Locale.ENGLISH, "google.streetview:cbll=%f,%f", latitude, longitude));
        Intent streetViewIntent = new Intent(Intent.ACTION_VIEW, streetViewUri);
        streetViewIntent.setPackage("com.google.android.apps.maps");

        try {
            targetContext.startActivity(streetViewIntent);
        } catch (Exception ex) {

            Uri mapIntentUri = Uri.parse(
                    String.format(Locale.ENGLISH, "http://maps.google.com/maps?q=&layer=c&cbll=%f,%f", latitude, longitude));
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, mapIntentUri);

            try {
                targetContext.startActivity(mapIntent);
            } catch (Exception innerEx) {
                Timber.a(innerEx, "Can't lunch street view");
            }

        }

    }


    /**
     * <p>Opens a cashback detail overview.</p>
     * @param context Context where it is triggered from.
     * @param cashbackId Id of the cashback-object.
     * @param source The source parameter identifies the source of the click-event (e.g. search, map, video, ...)
     */
    public void openCashbackDetails(Object context, Integer cashbackId, String source) {
        Context targetContext = resolveContext(context);
        Intent i = new Intent(targetContext, CashbackDetailsActivity.class);
        i.putExtra("common_source", source);
        i.putExtra("cashback_id", cashbackId);
        targetContext.startActivity(i);
    }

    /**
     * <p>Opens a standard android browser intent.</p>
     * @param context Context where it is triggered from.
     * @param url Url to be opened.
     */
    public void openExternalUrl(Object context, String url) {

        Context targetContext = resolveContext(context);

        if (!url.startsWith("http://") && !url.startsWith("https://") && !url.contains("://"))
            url = "http://" + url;

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        targetContext.startActivity(browserIntent);

    }

    /**
     * <p>Opens a search activity and doesn't execute any search.</p>
     * @param context Context where it is triggered from.
     * @param searchTerm Not used.
     * @param source The source parameter identifies the source of the click-event (e.g. search, map, video, ...)
     */
    public void openEmptySearch(Object context, String searchTerm, String source) {

        Context targetContext = resolveContext(context);
        Intent i = new Intent(targetContext, SearchActivity.class);
        if (!TextUtils.isEmpty(source))
            i.putExtra("common_source", source);
        targetContext.startActivity(i);

    }

    /**
     * <p>Opens a google-maps based location-set map.</p>
     * @param context Context where it is triggered from.
     * @param initMode Init mode means a location is to be set, not changed which is indicated by this flag.
     */
    public void openLocationMap(Object context, boolean initMode) {
        Context targetContext = resolveContext(context);
        Intent i = new Intent(targetContext, LocationSetMapActivity.class);
        i.putExtra("location_init_mode", initMode);
        targetContext.startActivity(i);
    }

    /**
     * <p>Opens a favorites overview activity.</p>
     * @param context Context where it is triggered from.
     */
    public void openFavorites(Object context) {
        Context targetContext = resolveContext(context);
        Intent i = new Intent(targetContext, FavoritesOverviewActivity.class);
        targetContext.startActivity(i);
    }


    /**
     * <p>Opens a store-based store-location view and shows all stores for a chain.</p>
     * @param context Context where it is triggered from.
     * @param storeChainId Id of the store chain.
     * @param isStoreChain Is true if stores are displayed for a store chain.
     */
    public void openStoreChain(Object context, int storeChainId, boolean isStoreChain) {
        Context targetContext = resolveContext(context);
        Intent i = new Intent(targetContext, StoresListActivity.class);
        i.putExtra("target_store_chain_id", storeChainId);
        i.putExtra("is_store_chain", isStoreChain);
        i.putExtra("target_store_hide_all_stores_option", true);
        targetContext.startActivity(i);
    }

    /**
     * <p>Opens the cashback receipt view.</p>
     * @param context Context where it is triggered from.
     * @param cashbackId Cashback-object id to be handled.
     * @param source The source parameter identifies the source of the click-event (e.g. search, map, video, ...)
     */
    public void openCashbackReceipt(Object context, Integer cashbackId, String source) {
        Context targetContext = resolveContext(context);
        Intent i = new Intent(targetContext, CashbackReceiptActivity.class);
        i.putExtra("common_source", source);
        i.putExtra("cashback_id", cashbackId);
        targetContext.startActivity(i);
    }

    /**
     * <p>Opens a custom tab or built-in webview depending on system support.</p>
     * @param context Context where it is triggered from.
     * @param url url to be opened.
     */
    public void openInternalUrl(Object context, String url) {
        Context targetContext = resolveContext(context);
        if (isCustomTabsAvailable(targetContext)) {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(targetContext.getResources().getColor(R.color.mg2_primary_dark));
            builder.enableUrlBarHiding();
            builder.setShowTitle(true);
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.launchUrl(targetContext, Uri.parse(url));
        } else {
            openWebView(context, url, true, false);
        }
    }

    /**
     * <p>Opens an email intent.</p>
     * @param context Context where it is triggered from.
     * @param email Target email address.
     * @param subject E-mail subject.
     */
    public void sendEmail(Object context, String email, String subject) {
        Context targetContext = resolveContext(context);
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        if (!TextUtils.isEmpty(subject))
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        targetContext.startActivity(Intent.createChooser(emailIntent, "Email"));
    }

    /**
     * <p>Opens a leaflet browser grouped by category.</p>
     * @param context Context where it is triggered from.
     */
    public void openLeafletIndustry(Object context) {
        Context targetContext = resolveContext(context);
        Intent i = new Intent(targetContext, LeafletListByIndustryActivity.class);
        targetContext.startActivity(i);
    }

    /**
     * <p>Opens a store detail view.</p>
     * @param context Context where it is triggered from.
     * @param storeId Store Id.
     * @param hideAllStoreOption Hides the all-stores option.
     */
    public void openStoreDetails(Object context, int storeId, boolean hideAllStoreOption) {
        Context targetContext = resolveContext(context);
        Intent i = new Intent(targetContext, StoreDetailsActivity.class);
        i.putExtra("target_store_id", storeId);
        i.putExtra("target_store_hide_all_stores_option", hideAllStoreOption);
        targetContext.startActivity(i);
    }

    public void openFeedbackDialog(Object context, String source) {

        Context targetContext = resolveContext(context);

        new MaterialDialog.Builder(targetContext)
                .title(R.string.feedback_selector_title)
                .content(R.string.feedback_selector_desc)
                .positiveText(R.string.feedback_selector_missing_retailer)
                .negativeText(R.string.feedback_selector_general_feedback)
                .stackingBehavior(StackingBehavior.ALWAYS)
                .btnStackedGravity(GravityEnum.CENTER)
                .cancelable(true)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        Intent i = new Intent(targetContext, FeedbackMissingAdvertiserActivity.class);
                        if (!TextUtils.isEmpty(source))
                            i.putExtra("common_source", source);
                        targetContext.startActivity(i);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        Intent i = new Intent(targetContext, FeedbackGenericActivity.class);
                        if (!TextUtils.isEmpty(source))
                            i.putExtra("common_source", source);
                        targetContext.startActivity(i);
                    }
                })
                .show();

    }

    /**
     * <p>Shares a string.</p>
     * @param context Context where it is triggered from.
     * @param subject Subject.
     * @param contentText Body text.
     */
    public void shareText(Object context, String subject, String contentText) {
        Context targetContext = resolveContext(context);
        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        shareIntent.putExtra(Intent.EXTRA_TEXT, contentText);
        targetContext.startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    /**
     * <p>Opens a browser based on campaigns grouped by industry.</p>
     * @param context Context where it is triggered from.
     */
    public void openCampaignIndustry(Object context) {
        Context targetContext = resolveContext(context);
        Intent i = new Intent(targetContext, CampaignListByIndustryActivity.class);
        targetContext.startActivity(i);
    }

    /**
     * <p>Opens a log file view.</p>
     * @param context Context where it is triggered from.
     * @param logName Name of the log file.
     */
    public void openDebugLog(Object context, String logName) {
        Context targetContext = resolveContext(context);
        Intent i = new Intent(targetContext, DebugLogViewActivity.class);
        i.putExtra("log_name", logName);
        targetContext.startActivity(i);
    }

    /**
     * <p>Opens the campaign list with a search term.</p>
     * @param context Context where it is triggered from.
     * @param searchTerm Optional a search term to be executed automatically.
     * @param source The source parameter identifies the source of the click-event (e.g. search, map, video, ...)
     */
    public void openCampaignSearch(Object context, String searchTerm, String source) {

        Context targetContext = resolveContext(context);
        Intent i = new Intent(targetContext, CampaignListByIndustryActivity.class);
        i.putExtra("target_search_term", searchTerm);
        i.putExtra("common_source", source);
        targetContext.startActivity(i);

    }

    /**
     * <p>Opens a worlds-of grouped list.</p>
     * @param context Context where it is triggered from.
     */
    public void openWorldsOf(Object context) {
        Context targetContext = resolveContext(context);
        Intent i = new Intent(targetContext, WorldsOfListActivity.class);
        targetContext.startActivity(i);
    }

    /**
     * <p>Opens an android location settings intent.</p>
     * @param context Context where it is triggered from.
     */
    public void openLocationSettings(Object context) {
        resolveContext(context).startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * <p>Opens a feedback view to add a missing advertiser.</p>
     * @param context Context where it is triggered from.
     */
    public void openFeedbackAddAdvertiser(Object context) {
        Context targetContext = resolveContext(context);
        Intent i = new Intent(targetContext, FeedbackAddAdvertiserActivity.class);
        targetContext.startActivity(i);
    }

    /**
     * <p>Opens main settings view.</p>
     * @param context Context where it is triggered from.
     */
    public void openSettings(Object context) {
        Context targetContext = resolveContext(context);
        Intent i = new Intent(targetContext, SettingsMainActivity.class);
        targetContext.startActivity(i);
    }

    /**
     * <p>Opens alerts activity.</p>
     * @param context Context where it is triggered from.
     */
    public void openSettingsAlerts(Object context) {
        Context targetContext = resolveContext(context);
        Intent i = new Intent(targetContext, SettingsAlertsActivity.class);
        targetContext.startActivity(i);
    }

    /**
     * <p>Opens a debug view.</p>
     * @param context Context where it is triggered from.
     */
    public void openDebug(Object context) {
        Context targetContext = resolveContext(context);
        Intent i = new Intent(targetContext, DebugActivity.class);
        targetContext.startActivity(i);
    }

    /**
     * <p>Opens an experimental view.</p>
     * @param context Context where it is triggered from.
     */
    public void openExperimental(Object context) {
        Context targetContext = resolveContext(context);
        Intent i = new Intent(targetContext, ExperimentalActivity.class);
        targetContext.startActivity(i);
    }


    /**
     * <p>Opens a favorites add activity.</p>
     * @param context Context where it is triggered from.
     */
    public void openFavoriteAdd(Object context) {
        Context targetContext = resolveContext(context);
        Intent i = new Intent(targetContext, FavoriteAddActivity.class);
        targetContext.startActivity(i);
    }

    public void openSignIn(Object context) {
        Context targetContext = resolveContext(context);

        Intent intent = new Intent(targetContext, UserSignInActivity.class);
        intent.putExtra("target_operation_type", 100);
        targetContext.startActivity(intent);
    }

    public void openSignInSecondary(Object context) {
        Context targetContext = resolveContext(context);

        Intent intent = new Intent(targetContext, UserSignInActivity.class);
        intent.putExtra("target_operation_type", 200);
        targetContext.startActivity(intent);
    }

    public void openEmailVerify(Object context) {
        Context targetContext = resolveContext(context);

        Intent intent = new Intent(targetContext, UserSevenPassEmailVerifyActivity.class);
        targetContext.startActivity(intent);
    }

    /**
     * <p>Opens a cashback list view.</p>
     * @param context Context where it is triggered from.
     */
    public void openCashbackList(Object context) {
        Context targetContext = resolveContext(context);
        Intent intent = new Intent(targetContext, CashbackListActivity.class);
        targetContext.startActivity(intent);
    }


    public void openCashbackReceiptHelp(Object context) {
        Context targetContext = resolveContext(context);
        Intent intent = new Intent(targetContext, CashbackReceiptHelpActivity.class);
        targetContext.startActivity(intent);
    }


    /**
     * <p>Opens a user history activity.</p>
     * @param context Context where it is triggered from.
     */
    public void openUserHistory(Object context) {
        Context targetContext = resolveContext(context);
        Intent intent = new Intent(targetContext, UserHistoryActivity.class);
        targetContext.startActivity(intent);
    }

    /**
     * <p>Opens a user payout activity.</p>
     * @param context Context where it is triggered from.
     */
    public void openPayout(Object context) {
        Context targetContext = resolveContext(context);
        Intent intent = new Intent(targetContext, UserPayoutActivity.class);
        targetContext.startActivity(intent);
    }

    /**
     * <p>Opens a user overview activity which shows data collected.</p>
     * @param context Context where it is triggered from.
     */
    public void openDataOverview(Object context) {
        Context targetContext = resolveContext(context);
        Intent intent = new Intent(targetContext, UserDataOverviewActivity.class);
        targetContext.startActivity(intent);
    }

    /**
     * <p>Opens a system notification settings overview.</p>
     * @param context Context where it is triggered from.
     */
    public void openAppNotificationSettings(Object context) {
        Context targetContext = resolveContext(context);
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, targetContext.getPackageName());
        targetContext.startActivity(intent);
    }

    /**
     * <p>Opens the FAQ web page.</p>
     * @param context Context where it is triggered from.
     */
    public void openFaq(Object context) {
        openInternalUrl(context, "https://info.retail.example/faq");
    }

}
