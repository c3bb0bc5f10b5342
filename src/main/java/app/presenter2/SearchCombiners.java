/*
 * Supplies two-argument functions that order or combine search and favourites data, with
 * operationId choosing the operation; the ten shared instances cover ids 0 to 9. The comparing
 * cases return a Collator result for the default locale on names or search terms. The combining
 * cases null-check both inputs and wrap them in a Pair or a small holder object.
 */
package app.presenter2;

import com.velvalix.app.LocalConfig;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Configuration;
import com.velvalix.app.model.FilterItem;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.SearchSubscription;
import com.velvalix.app.model.manip.FlightsForFavoriteAdvertiser;
import com.velvalix.app.model.manip.OffersForSearchSubscription;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.text.Collator;
import java.util.List;

/**
 * Every shared instance passes arity 2 to Lambda. invoke casts its arguments to the types its
 * operation expects, so calling an instance with the wrong inputs throws ClassCastException.
 */
public final class SearchCombiners extends Lambda implements Function2 {
    public static final SearchCombiners advertiserNameComparator = new SearchCombiners(2, 0);
    public static final SearchCombiners resultsConfigPair = new SearchCombiners(2, 1);
    public static final SearchCombiners advertiserNameSorter = new SearchCombiners(2, 2);
    public static final SearchCombiners flightAdvertiserNameComparator = new SearchCombiners(2, 3);
    public static final SearchCombiners advertiserByNameComparator = new SearchCombiners(2, 4);
    public static final SearchCombiners flightsRetailerFeedsPair = new SearchCombiners(2, 5);
    public static final SearchCombiners searchSubscriptionTermComparator = new SearchCombiners(2, 6);
    public static final SearchCombiners filterItemNameComparator = new SearchCombiners(2, 7);
    public static final SearchCombiners flightsFeedsCombiner = new SearchCombiners(2, 8);
    public static final SearchCombiners favoritesPairCombiner = new SearchCombiners(2, 9);
    /**
     * Chooses the branch in invoke; any value outside 0 to 11 falls to the last default branch.
     */
    public final int operationId;

    public SearchCombiners(int arity, int operationId) {
        super(arity);
        this.operationId = operationId;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Object result;
        switch(this.operationId) {
            case 0: {
                Advertiser adv1 = (Advertiser)first;
                Advertiser adv2 = (Advertiser)second;
                // The Collator orders by the rules of the default locale rather than by raw char
                // codes, and the boxed result is negative, zero or positive like any comparator.
                Collator collator = Collator.getInstance(LocalConfig.DEFAULT_LOCALE);
                result = collator.compare(adv1.getName(), adv2.getName());
                break;
            }
            case 1: {
                ResultsContainer results = (ResultsContainer)first;
                Configuration config = (Configuration)second;
                Intrinsics.checkNotNullParameter(results, "first");
                Intrinsics.checkNotNullParameter(config, "second");
                result = new Pair(results, config);
                break;
            }
            case 2: {
                // Same comparison as case 0, on advertiser names.
                Advertiser adv1 = (Advertiser)first;
                Advertiser adv2 = (Advertiser)second;
                Collator collator = Collator.getInstance(LocalConfig.DEFAULT_LOCALE);
                result = collator.compare(adv1.getName(), adv2.getName());
                break;
            }
            case 3: {
                FlightsForFavoriteAdvertiser flights1 = (FlightsForFavoriteAdvertiser)first;
                FlightsForFavoriteAdvertiser flights2 = (FlightsForFavoriteAdvertiser)second;
                Collator collator = Collator.getInstance(LocalConfig.DEFAULT_LOCALE);
                Advertiser advertiser = flights1.getAdvertiser();
                // A flight entry without an advertiser compares as an empty name, so it sorts
                // before any entry with a named advertiser.
                String name = advertiser != null ? advertiser.getName() : "";
                Advertiser advertiser2 = flights2.getAdvertiser();
                result = collator.compare(name, advertiser2 != null ? advertiser2.getName() : "");
                break;
            }
            case 4: {
                Advertiser adv1 = (Advertiser)first;
                Advertiser adv2 = (Advertiser)second;
                Collator collator = Collator.getInstance(LocalConfig.DEFAULT_LOCALE);
                result = collator.compare(adv1.getName(), adv2.getName());
                break;
            }
            case 5: {
                ResultsContainer flights = (ResultsContainer)first;
                ResultsContainer retailerFeeds = (ResultsContainer)second;
                Intrinsics.checkNotNullParameter(flights, "flights");
                Intrinsics.checkNotNullParameter(retailerFeeds, "retailerFeeds");
                // Only the two results lists are kept; the containers themselves are not carried
                // on.
                result = new FlightsAndRetailerFeeds(flights.getResults(), retailerFeeds.getResults());
                break;
            }
            case 6: {
                OffersForSearchSubscription offers1 = (OffersForSearchSubscription)first;
                OffersForSearchSubscription offers2 = (OffersForSearchSubscription)second;
                Collator collator = Collator.getInstance(LocalConfig.DEFAULT_LOCALE);
                SearchSubscription subscription = offers1.getSearchSubscription();
                // A missing subscription compares as an empty search term, in the same way as the
                // missing advertiser in case 3.
                String searchTerm = subscription != null ? subscription.getSearchTerm() : "";
                SearchSubscription subscription2 = offers2.getSearchSubscription();
                result = collator.compare(searchTerm, subscription2 != null ? subscription2.getSearchTerm() : "");
                break;
            }
            case 7: {
                FilterItem item1 = (FilterItem)first;
                FilterItem item2 = (FilterItem)second;
                Collator collator = Collator.getInstance(LocalConfig.DEFAULT_LOCALE);
                result = collator.compare(item1.getName(), item2.getName());
                break;
            }
            case 8: {
                List flights = (List)first;
                ResultsContainer feeds = (ResultsContainer)second;
                Intrinsics.checkNotNullParameter(flights, "flights");
                Intrinsics.checkNotNullParameter(feeds, "feeds");
                // Keeps the flight list as items and the feeds container as results, so both reach
                // the next stage as one value.
                ResultsState state = new ResultsState();
                state.items = flights;
                state.results = feeds;
                result = state;
                break;
            }
            case 9: {
                List advertisers = (List)first;
                List keywords = (List)second;
                Intrinsics.checkNotNullParameter(advertisers, "favoriteAdvertisers");
                Intrinsics.checkNotNullParameter(keywords, "favoriteKeywords");
                result = new Pair(advertisers, keywords);
                break;
            }
            // Packs the two favourite flags into a FlagPair, with the keyword flag first.
            case 10: {
                Boolean favoriteKeyword = (Boolean)first;
                Boolean favoriteAdvertiser = (Boolean)second;
                Intrinsics.checkNotNullParameter(favoriteKeyword, "favouriteKeyword");
                Intrinsics.checkNotNullParameter(favoriteAdvertiser, "favouriteAdvertiser");
                FlagPair flags = new FlagPair();
                flags.first = favoriteKeyword;
                flags.second = favoriteAdvertiser;
                result = flags;
                break;
            }
            case 11: {
                ResultsContainer categories = (ResultsContainer)first;
                List auto = (List)second;
                Intrinsics.checkNotNullParameter(categories, "categories");
                Intrinsics.checkNotNullParameter(auto, "auto");
                // Keeps the categories as results and the auto list as items;
                // ShoppingListSearchHandler type 0 reads them back under those two fields.
                ResultsHolder holder = new ResultsHolder();
                holder.results = categories;
                holder.items = auto;
                result = holder;
                break;
            }
            // Any other id stores the keyword flag as pendingSave and the advertiser flag as
            // pendingDelete.
            default: {
                Boolean favoriteKeyword = (Boolean)first;
                Boolean favoriteAdvertiser = (Boolean)second;
                Intrinsics.checkNotNullParameter(favoriteKeyword, "favouriteKeyword");
                Intrinsics.checkNotNullParameter(favoriteAdvertiser, "favouriteAdvertiser");
                PendingFlags flags = new PendingFlags();
                flags.pendingSave = favoriteKeyword;
                flags.pendingDelete = favoriteAdvertiser;
                result = flags;
            }
        }

        return result;
    }

}
