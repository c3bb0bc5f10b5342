/*
 * Enriches a decoded API result in place, mostly by attaching image and logo URLs, and returns it
 * for the next step; mode picks both the expected input type and the work done. Leaflet, flight,
 * ad collection, store, advertiser, offer, search, retailer feed and suggestion results each have
 * their own cases, and any mode without a case is treated as a container of suggestion items.
 * Every case first casts res, so a wrong type for the mode throws ClassCastException, and then
 * rejects null. Most cases return the same object; modes 17, 18 and 22 return what their last step
 * yields instead.
 */
package com.velvalix.app.api;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0;
import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Configuration;
import com.velvalix.app.model.Flight;
import com.velvalix.app.model.Leaflet;
import com.velvalix.app.model.LeafletPageImageURL;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.RetailerFeed;
import com.velvalix.app.model.RetailerFeedCategory;
import com.velvalix.app.model.RetailerFeedImage;
import com.velvalix.app.model.SearchResultsContainer;
import com.velvalix.app.model.SearchResultsFilterItem;
import com.velvalix.app.model.SearchResultsFilterItemImageURL;
import com.velvalix.app.model.SearchResultsOffersFiltersSet;
import com.velvalix.app.model.Store;
import com.velvalix.app.model.SuggestionItem;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Arity one: the decoded result comes in as the single argument and the enriched value is the
 * return.
 */
public final class ResultsPostProcessor extends Lambda implements Function1 {
    /**
     * Fixed per instance, so one processor always applies the same transformation to everything it
     * receives.
     */
    public final int mode;
    public final APIClient client;

    /**
     * super(1) gives the Lambda arity one, matching Function1.
     */
    public ResultsPostProcessor(APIClient client, int mode) {
        super(1);
        this.mode = mode;
        this.client = client;
    }

    @Override
    public final Object invoke(Object res) {
        ResultsContainer resultsContainer;
        ResultsContainer retailerFeedResultsContainer;
        Offer offerResults;
        ResultsContainer offersResultsContainer;
        ResultsContainer offerFeedsResultsContainer;
        ResultsContainer resultsContainer2;
        AdCollection adCollection;
        List results2;
        Iterator it;

        // Cases with identical bodies are grouped: 0, 1, 2 and 7 take one Leaflet, 3 with 6 and 4
        // with 5 take flight containers, 13 to 16 take offer containers, and 10 and 23 to 26 take
        // store containers.
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
            case 7:
                Leaflet leafletResults = (Leaflet) res;

                // The string is only the name reported when res is null.
                Intrinsics.checkNotNullParameter(leafletResults, "it");
                client.setLeafletFrontPageImage(leafletResults);
                // The page viewer fetches its leaflet here and builds its pages from these URLs.
                APIClient.setLeafletPageImageUrls(client, leafletResults);

                return leafletResults;
            case 3:
            case 6: {
                ResultsContainer flightResults = (ResultsContainer) res;

                Intrinsics.checkNotNullParameter(flightResults, "lfResultsContainer");
                // A null results list skips the loop, so the container is returned untouched.
                if (flightResults.getResults() != null) {
                    Iterator it2 = o0.l(flightResults);
                    while (it2.hasNext()) {
                        Flight flight = (Flight) it2.next();
                        APIClient.setFlightFrontPageImage(client, flight);
                        // Each flight gets both its front page image and its advertiser logo, the
                        // same work as cases 4 and 5.
                        client.setAdvertiserLogo(flight.getAdvertiser());
                    }
                }
                return flightResults;
            }
            case 4:
            case 5: {
                ResultsContainer listResults = (ResultsContainer) res;

                Intrinsics.checkNotNullParameter(listResults, "listResultsContainer");
                // Identical to cases 3 and 6 apart from the label used in the null check.
                if (listResults.getResults() != null) {
                    Iterator flightIterator = o0.l(listResults);
                    while (flightIterator.hasNext()) {
                        Flight flight = (Flight) flightIterator.next();
                        APIClient.setFlightFrontPageImage(client, flight);
                        client.setAdvertiserLogo(flight.getAdvertiser());
                    }
                }
                return listResults;
            }
            case 8:
                ResultsContainer adCollectionResultsContainer = (ResultsContainer) res;

                Intrinsics.checkNotNullParameter(adCollectionResultsContainer, "adCollectionResultsContainer");
                // Two passes: the first removes through the iterator every ad collection whose
                // command is present but reports an invalid type, and the second sets front
                // images. Collections with no command are kept.
                if (adCollectionResultsContainer.getResults() != null) {

                    Iterator it2 = o0.l(adCollectionResultsContainer);
                    while (it2.hasNext()) {

                        adCollection = (AdCollection) it2.next();

                        if (adCollection.getCommand() != null && !adCollection.getCommand().isTypeValid()) {
                            it2.remove();
                        }
                    }

                    // A fresh iterator is needed because the first loop has run the previous one
                    // to its end.
                    it2 = o0.l(adCollectionResultsContainer);
                    while (it2.hasNext()) {
                        adCollection = (AdCollection) it2.next();
                        client.setAdCollectionFrontImage(adCollection);
                    }
                }
                return adCollectionResultsContainer;
            case 9:
                ResultsContainer leafletResultsContainer = (ResultsContainer) res;

                Intrinsics.checkNotNullParameter(leafletResultsContainer, "leafletResultsContainer");
                if (leafletResultsContainer.getResults() != null) {

                    // Each leaflet gets both its front page image and its page image URLs, the
                    // same as the single-leaflet cases.
                    it = o0.l(leafletResultsContainer);
                    while (it.hasNext()) {
                        Leaflet leaflet = (Leaflet) it.next();
                        client.setLeafletFrontPageImage(leaflet);
                        APIClient.setLeafletPageImageUrls(client, leaflet);
                    }
                }
                return leafletResultsContainer;
            case 10: {
                ResultsContainer storeResults = (ResultsContainer) res;
                Intrinsics.checkNotNullParameter(storeResults, "resultsContainer");

                List storeList = storeResults.getResults();
                if (storeList != null) {
                    // The raw list is cast to List<Store> without a check, so a non-Store element
                    // fails here with ClassCastException.
                    for (Store store : (List<Store>) storeList) {
                        APIClient.setStoreLogoUrl(client, store);
                    }
                }
                return storeResults;
            }
            case 17:
                ResultsContainer resultsContainer3 = (ResultsContainer) res;
                Intrinsics.checkNotNullParameter(resultsContainer3, "resultsContainer");

                results2 = resultsContainer3.getResults();
                if (results2 != null) {

                    Iterator it3 = results2.iterator();
                    while (it3.hasNext()) {
                        Advertiser advertiserResult = (Advertiser) it3.next();
                        APIClient.addAdvertiserLogoUrl(client, advertiserResult);
                    }
                }
                // Returns the list rather than the container, and an empty list in place of null,
                // so this mode never hands back null.
                return (List) (results2 == null ? EmptyList.INSTANCE : results2);
            case 11: {
                // Single-offer form of cases 13 to 16.
                Offer offerResults1 = (Offer) res;

                Intrinsics.checkNotNullParameter(offerResults1, "offer");
                // Front image, advertiser logo, brand name step and validity date trimming run in
                // this order, as in every offer loop here.
                client.setOfferFrontImage(offerResults1);
                client.setAdvertiserLogo(offerResults1.getAdvertiser());
                client.clearBrandNameIfNoBrand(offerResults1);
                APIClient.trimValidityDates(offerResults1);
                offerResults = offerResults1;
                return offerResults;
            }
            case 13:
            case 14:
            case 15:
            case 16: {
                ResultsContainer offerResultsContainer = (ResultsContainer) res;

                Intrinsics.checkNotNullParameter(offerResultsContainer, "offerResultsContainer");
                // A null results list leaves the container unchanged; otherwise every offer gets
                // the four offer steps.
                if (offerResultsContainer.getResults() != null) {
                    Iterator it4 = o0.l(offerResultsContainer);
                    while (it4.hasNext()) {
                        Offer offer = (Offer) it4.next();
                        client.setOfferFrontImage(offer);
                        client.setAdvertiserLogo(offer.getAdvertiser());
                        client.clearBrandNameIfNoBrand(offer);
                        APIClient.trimValidityDates(offer);
                    }
                }
                return offerResultsContainer;
            }
            case 12:
                SearchResultsContainer searchResultsContainer1 = (SearchResultsContainer) res;
                Intrinsics.checkNotNullParameter(searchResultsContainer1, "searchResultsContainer");
                // Offers are enriched as in cases 13 to 16; the filters below are handled even
                // when results is null.
                if (searchResultsContainer1.getResults() != null) {
                    List results3 = searchResultsContainer1.getResults();
                    Intrinsics.checkNotNull(results3);
                    Iterator it5 = results3.iterator();
                    while (it5.hasNext()) {
                        Offer offer = (Offer) it5.next();
                        client.setOfferFrontImage(offer);
                        client.setAdvertiserLogo(offer.getAdvertiser());
                        client.clearBrandNameIfNoBrand(offer);
                        APIClient.trimValidityDates(offer);
                    }
                }
                // getFilters is cast to the offer filter set, so this mode expects offer search
                // results specifically.
                SearchResultsOffersFiltersSet filters = (SearchResultsOffersFiltersSet) searchResultsContainer1.getFilters();
                if (filters != null) {
                    List<SearchResultsFilterItem> retailers = filters.getRetailers();
                    if (retailers != null) {
                        for (SearchResultsFilterItem next : retailers) {
                            // The URL starts at the assets base, adds the retailers segment and
                            // the item id, then the fixed logo suffix whose template tokens stay
                            // in the string as they are.
                            StringBuilder sb = new StringBuilder();
                            sb.append(client.getAssetsBaseUrl());
                            o0.v(new Object[]{"retailers"}, 1, Locale.US, "/%s", sb);
                            o0.v(new Object[]{next.getId()}, 1, Locale.US, "/%d", sb);
                            sb.append("/images/logos/0/{{profile}}{{extension}}");
                            String urlString = sb.toString();
                            SearchResultsFilterItemImageURL imageObject = new SearchResultsFilterItemImageURL(urlString);
                            next.setImageURL(imageObject);
                        }
                    }
                }
                // Brands get the same URL shape, with the brands segment in place of retailers.
                SearchResultsOffersFiltersSet filters2 = (SearchResultsOffersFiltersSet) searchResultsContainer1.getFilters();
                if (filters2 != null) {
                    List<SearchResultsFilterItem> brands = filters2.getBrands();
                    if (brands != null) {
                        for (SearchResultsFilterItem next2 : brands) {
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append(client.getAssetsBaseUrl());
                            o0.v(new Object[]{"brands"}, 1, Locale.US, "/%s", sb2);
                            o0.v(new Object[]{next2.getId()}, 1, Locale.US, "/%d", sb2);
                            sb2.append("/images/logos/0/{{profile}}{{extension}}");
                            String urlString2 = sb2.toString();
                            SearchResultsFilterItemImageURL imageObject2 = new SearchResultsFilterItemImageURL(urlString2);
                            next2.setImageURL(imageObject2);
                        }
                    }
                }
                return searchResultsContainer1;
            case 18:
                // Returns whatever addAdvertiserLogoUrl returns rather than advertiser itself.
                Advertiser advertiser = (Advertiser) res;
                Intrinsics.checkNotNullParameter(advertiser, "advertiser");
                return APIClient.addAdvertiserLogoUrl(client, advertiser);
            case 19:
                RetailerFeed retailerFeed = (RetailerFeed) res;
                Intrinsics.checkNotNullParameter(retailerFeed, "retailerFeed");
                // Header image URL: for feed id 42 with header image abc the result is the assets
                // base plus /retailerfeeds/42/images/abc/{{profile}}{{extension}}.
                StringBuilder imageUrlBuilder = new StringBuilder();
                imageUrlBuilder.append(client.getAssetsBaseUrl());
                imageUrlBuilder.append("/retailerfeeds/");
                imageUrlBuilder.append(retailerFeed.getId());
                imageUrlBuilder.append("/images/");

                String typeString = "header";

                List<RetailerFeedImage> images = retailerFeed.getImages();
                String imageId;

                if (images != null) {

                    // Takes the first image whose type is header; if images is non-null but holds
                    // none, this throws NoSuchElementException before the feed gets a front page
                    // image.
                    Iterator it6 = ((Iterable) images).iterator();
                    RetailerFeedImage headerImage;
                    while (true) {
                        if (!it6.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        Object next3 = it6.next();
                        if (Intrinsics.areEqual(((RetailerFeedImage) next3).getType(), typeString)) {
                            headerImage = (RetailerFeedImage) next3;
                            break;
                        }
                    }
                    imageId = headerImage.getImageId();
                } else {
                    imageId = null;
                }
                String imageUrlSuffix = imageUrlBuilder.append(imageId).append("/{{profile}}{{extension}}").toString();

                // configuration must be set on the client by now, or checkNotNull throws; its API
                // minor version travels with every image URL object built here.
                Configuration configuration = client.configuration;
                Intrinsics.checkNotNull(configuration);
                Integer api_minor_version = configuration.getApiMinorVersion();

                LeafletPageImageURL leafletPageImageURL = new LeafletPageImageURL(imageUrlSuffix, api_minor_version);
                retailerFeed.setFrontPageImageURL(leafletPageImageURL);

                List<RetailerFeedCategory> categories = retailerFeed.getCategories();
                if (categories != null) {
                    Iterator it7 = categories.iterator();
                    while (it7.hasNext()) {
                        RetailerFeedCategory retailerFeedCategory = (RetailerFeedCategory) it7.next();
                        // Each category image sits under the feed's offers/categories/images path,
                        // keyed by the category's own image id.
                        String urlString3 = client.getAssetsBaseUrl() + "/retailerfeeds/" + retailerFeed.getId() + "/offers/categories/images/" + retailerFeedCategory.getImageId() + "/{{profile}}{{extension}}";
                        Configuration configuration2 = client.configuration;
                        Intrinsics.checkNotNull(configuration2);
                        Integer api_minor_version2 = configuration2.getApiMinorVersion();

                        LeafletPageImageURL imageUrl2 = new LeafletPageImageURL(urlString3, api_minor_version2);
                        retailerFeedCategory.setFrontPageImageURL(imageUrl2);
                    }
                }
                return retailerFeed;
            case 20: {
                ResultsContainer feedResultsContainer = (ResultsContainer) res;
                Intrinsics.checkNotNullParameter(feedResultsContainer, "resultsContainer");
                if (feedResultsContainer.getResults() != null) {

                    Iterator feedIterator = o0.l(feedResultsContainer);
                    while (feedIterator.hasNext()) {
                        RetailerFeed feed = (RetailerFeed) feedIterator.next();
                        // Only the representation image is set here; case 21 also adds the
                        // advertiser logo URL.
                        APIClient.setRepresentationFrontImage(client, feed);
                    }
                }
                return feedResultsContainer;
            }
            case 21:
                retailerFeedResultsContainer = (ResultsContainer) res;
                Intrinsics.checkNotNullParameter(retailerFeedResultsContainer, "resultsContainer");
                if (retailerFeedResultsContainer.getResults() != null) {

                    Iterator it8 = o0.l(retailerFeedResultsContainer);
                    while (it8.hasNext()) {
                        RetailerFeed next4 = (RetailerFeed) it8.next();
                        APIClient.setRepresentationFrontImage(client, next4);
                        // Each feed's advertiser logo URL is added after its representation image.
                        APIClient.addAdvertiserLogoUrl(client, next4.getAdvertiser());
                    }
                }
                return retailerFeedResultsContainer;
            case 26:
                offerFeedsResultsContainer = (ResultsContainer) res;
                Intrinsics.checkNotNullParameter(offerFeedsResultsContainer, "storeResultsContainer");
                if (offerFeedsResultsContainer.getResults() != null) {
                    Iterator it9 = o0.l(offerFeedsResultsContainer);
                    while (it9.hasNext()) {
                        Store store = (Store) it9.next();
                        // Cases 23 to 26 do the same store logo work for containers, differing
                        // only in the null-check label.
                        APIClient.setStoreLogoUrl(client, store);

                    }
                }
                return offerFeedsResultsContainer;
            case 22:
                Store store2 = (Store) res;
                Intrinsics.checkNotNullParameter(store2, "store");
                // Returns whatever setStoreLogoUrl returns, not store itself.
                return APIClient.setStoreLogoUrl(client, store2);
            case 23:
                offersResultsContainer = (ResultsContainer) res;
                Intrinsics.checkNotNullParameter(offersResultsContainer, "storeResultsContainer");
                if (offersResultsContainer.getResults() != null) {

                    Iterator it10 = o0.l(offersResultsContainer);
                    while (it10.hasNext()) {
                        Store results4 = (Store) it10.next();
                        APIClient.setStoreLogoUrl(client, results4);
                    }
                }
                return offersResultsContainer;
            case 24:
                resultsContainer2 = (ResultsContainer) res;
                Intrinsics.checkNotNullParameter(resultsContainer2, "storeResultsContainer");
                if (resultsContainer2.getResults() != null) {

                    it = o0.l(resultsContainer2);
                    while (it.hasNext()) {
                        Store results5 = (Store) it.next();
                        APIClient.setStoreLogoUrl(client, results5);
                    }
                }
                return resultsContainer2;
            case 25:
                ResultsContainer storeResultsContainer = (ResultsContainer) res;
                Intrinsics.checkNotNullParameter(storeResultsContainer, "storeResultsContainer");
                if (storeResultsContainer.getResults() != null) {

                    Iterator it12 = o0.l(storeResultsContainer);
                    while (it12.hasNext()) {
                        Store store3 = (Store) it12.next();
                        APIClient.setStoreLogoUrl(client, store3);
                    }
                }
                return storeResultsContainer;
            default:
                // Any mode without its own case lands here and expects a container of
                // SuggestionItem.
                resultsContainer = (ResultsContainer) res;
                Intrinsics.checkNotNullParameter(resultsContainer, "resultsContainer");

                if (resultsContainer.getResults() != null) {

                    Iterator it14 = o0.l(resultsContainer);
                    while (it14.hasNext()) {
                        SuggestionItem suggestionItemResults = (SuggestionItem) it14.next();
                        // The image step depends on the item type: retailerFeed items get a
                        // representation image, leafletFlight items a flight front page image, and
                        // other types none; the advertiser logo step below runs for every item.
                        if (Intrinsics.areEqual(suggestionItemResults.getType(), "retailerFeed")) {
                            APIClient.setRepresentationFrontImage(client, suggestionItemResults.getData());
                        } else if (Intrinsics.areEqual(suggestionItemResults.getType(), "leafletFlight")) {
                            APIClient.setFlightFrontPageImage(client, suggestionItemResults.getData());
                        }
                        client.setAdvertiserLogo(suggestionItemResults.getData().getAdvertiser());
                    }
                }
                return resultsContainer;
        }
    }
}
