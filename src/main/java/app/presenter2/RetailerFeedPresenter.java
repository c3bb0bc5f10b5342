/*
 * Presenter for a retailer feed offer page shown in an IntroDialogFragment. attachView and
 * showLoading both call initView. When the fragment already has data, initView shows content and
 * tracks a view at once. Otherwise it fills feed, offer and offers from the fragment arguments if
 * neither feed nor offer is set yet, and then calls loadOffer to fetch the offer details. loadData
 * also calls loadOffer. trackOfferView turns the feed, offer and fetched details into a 1177
 * tracking event with offer price, discount, recommended retail price and brand.
 */
package app.presenter2;

import android.os.Bundle;

import app.presenter3.LoadingPresenter;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ResultMapper;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Industry;
import com.velvalix.app.model.RetailerFeed;
import com.velvalix.app.model.RetailerFeedOffer;
import com.velvalix.app.model.RetailerFeedOfferDetails;
import com.velvalix.app.provider.ExternalTrackingUrlProviderKt;
import com.velvalix.app.repository.model.AppTrackingEvent;
import app.client.ApiClient;
import mapping.ClientCallback;
import presentation.StatefulFragment;
import presentation.StatefulView;
import app.shopping.TrackingRepository;
import app.shopping.AppPreferences;
import app.regex.PageLoader;
import app.util.MathUtils;
import app.ui.IntroDialogFragment;

import java.util.ArrayList;

public final class RetailerFeedPresenter extends LoadingPresenter {
    public TrackingRepository trackingRepository;
    public AppPreferences globalPrefsRepository;
    public RetailerFeed feed;
    public RetailerFeedOffer offer;
    public ArrayList<RetailerFeedOffer> offers;
    public RetailerFeedOfferDetails offerDetails;
    public int position;
    /**
     * Sent as the tracking source of every offer view event.
     */
    public String source = "Retailer feed page";

    public final void initView(IntroDialogFragment featuredPage2View) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(featuredPage2View, "view");
        super.showLoading(featuredPage2View);
        // A fragment that already has data skips argument reading and fetching. trackOfferView
        // then runs with whatever offerDetails this presenter already holds.
        if (((StatefulFragment) featuredPage2View).hasData) {
            ((StatefulFragment) featuredPage2View).setStateContent();
            trackOfferView();
            return;
        }
        // Arguments are read only while both feed and offer are null. Once either is set, later
        // attaches keep the current values and only refetch.
        if (feed == null && offer == null) {
            Bundle arguments = featuredPage2View.getArguments();
            if (arguments != null) {
                if (arguments.containsKey("key_retailer_feed")) {
                    feed = (RetailerFeed) arguments.getParcelable("key_retailer_feed");
                }
                if (arguments.containsKey("key_retailer_feeds_offer")) {
                    offer = (RetailerFeedOffer) arguments.getParcelable("key_retailer_feeds_offer");
                }
                if (arguments.containsKey("key_retailer_feeds_offers_list")) {
                    offers = arguments.getParcelableArrayList("key_retailer_feeds_offers_list");
                }
            }
        }
        loadOffer();
    }

    public final void loadOffer() {
        // Without a view, feed or offer there is nothing to request, and the call returns quietly.
        // For example, a fragment opened without key_retailer_feeds_offer never loads.
        if (view == null || feed == null || offer == null) {
            return;
        }
        RetailerFeed retailerFeed = feed;
        RetailerFeedOffer retailerFeedOffer = offer;
        ApiClient apiService = this.apiClient;
        kotlin.jvm.internal.Intrinsics.checkNotNull(retailerFeedOffer);
        int id2 = retailerFeedOffer.getId();
        APIClient apiClient = (APIClient) apiService;
        // Load the offer details in the background and deliver them on the main thread.
        Le.b_2 offerPage = apiClient.createObservable(2, false, new PageLoader(apiClient, retailerFeed, id2, 2));
        ResultMapper detailsMapper = new ResultMapper(new ClientCallback(apiClient, 18, retailerFeed), 8);
        Le.d_2 subscribed = new Le.f_2(offerPage, detailsMapper, 0).g(if_.f_2.b);
        xe.r_2 observed = new Le.d_2(subscribed, 2, ze.b_2.a());
        // The request uses the offer's id and the current feed. Its results come back to this
        // presenter through two OfferDetailsCallback instances, kinds 0 and 1.
        observed.e(new Ge.b_2(new LambdaConsumer(new OfferDetailsCallback(this, 0), 17), 1,
                new LambdaConsumer(new OfferDetailsCallback(this, 1), 18)));
    }

    public final void trackOfferView() {
        RetailerFeed retailerFeed = this.feed;
        Advertiser advertiser = retailerFeed != null ? retailerFeed.getAdvertiser() : null;
        Industry industry = retailerFeed != null ? retailerFeed.getIndustry() : null;
        RetailerFeedOfferDetails details = this.offerDetails;
        RetailerFeedOffer retailerFeedOffer = this.offer;

        Double offerPrice;
        // Reports the offer's sale price unless Intrinsics.areEqual(_, 0.0d) holds for it, and otherwise the regular
        // price.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(retailerFeedOffer != null ? Double.valueOf(retailerFeedOffer.getSalePrice()) : null, 0.0d)) {
            // For example, sale price 0.0 and price 19.99 give 19.99. With no offer, the
            // comparison with 0.0 is false, so this branch runs and the value is null.
            offerPrice = retailerFeedOffer != null ? Double.valueOf(retailerFeedOffer.getSalePrice()) : null;
        } else {
            offerPrice = retailerFeedOffer != null ? Double.valueOf(retailerFeedOffer.getPrice()) : null;
        }

        // Percent saved against the regular price.
        int discount;
        // offerDetails must be set. A null value makes the comparison false, so this branch runs
        // and checkNotNull throws.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(details != null ? Double.valueOf(details.getSalePrice()) : null, 0.0d)) {
            Double salePrice = details != null ? details.getSalePrice() : null;
            kotlin.jvm.internal.Intrinsics.checkNotNull(salePrice);
            double scaledSalePrice = salePrice * 100.0;
            Double price = details != null ? details.getPrice() : null;
            kotlin.jvm.internal.Intrinsics.checkNotNull(price);
            // Sale price 15 and price 20 give 1500 / 20 = 75 after rounding, so the discount is
            // 25. A zero sale price gives 0.
            discount = 100 - MathUtils.roundToInt(scaledSalePrice / price);
        } else {
            discount = 0;
        }

        AppTrackingEvent trackingEvent = new AppTrackingEvent(1177)
                .withParam("Advertiser ID", advertiser != null ? advertiser.getId() : null)
                .withParam("Advertiser name", advertiser != null ? advertiser.getName() : null)
                .withParam("Retailer feed ID", retailerFeed != null ? Integer.valueOf(retailerFeed.getId()) : null)
                .withParam("Retailer feed offer ID", details != null ? Integer.valueOf(details.getId()) : null)
                .withParam("Industry name", industry != null ? industry.getName() : null)
                .withParam("Product name", details != null ? details.getTitle() : null)
                .withParam("External ID", details != null ? details.getExternalId() : null)
                .withParam("Category", retailerFeedOffer != null ? retailerFeedOffer.getCategory() : null)
                .withParam("Offerprice", offerPrice)
                .withParam("Discount", Integer.valueOf(discount))
                .withExternalTrackingUrl(ExternalTrackingUrlProviderKt.eventForRetailerFeedOffer(this.offer, this.feed,
                        this.offerDetails, "click"))
                .withSource(source);
        RetailerFeedOffer currentOffer = this.offer;
        // With no offer the comparison is also false, so the parameter is added with a null value.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(currentOffer != null ? Double.valueOf(currentOffer.getSalePrice()) : null, 0.0d)) {
            trackingEvent.withParam("Recommended retail price",
                    currentOffer != null ? Double.valueOf(currentOffer.getPrice()) : null);
        }
        RetailerFeedOfferDetails currentDetails = this.offerDetails;
        if (currentDetails != null) {
            String brand = currentDetails.getBrand();
            // Null or empty brands are left out of the event.
            if (brand != null && brand.length() > 0) {
                trackingEvent.withParam("Brand name", brand);
            }
        }
        TrackingRepository tracker = this.trackingRepository;
        // The event is fully built before this check, so a missing repository throws without
        // anything being sent.
        if (tracker == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("trackingRepository");
            throw null;
        }
        tracker.dispatchTrackingEvent(trackingEvent);
    }

    @Override
    public void attachView(Object obj) {
        initView((IntroDialogFragment) obj);
    }

    @Override
    public void loadData() {
        // Retries the fetch with the state that initView already gathered.
        loadOffer();
    }

    @Override
    public void showLoading(StatefulView statefulView) {
        initView((IntroDialogFragment) statefulView);
    }
}
