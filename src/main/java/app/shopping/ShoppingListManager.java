/*
 * Caches the user's shopping lists and their details from the API and answers lookups against that
 * cache. It hands out add, remove and fetch operations as wrapper objects around task classes, and
 * sends tracking event 1179 for item changes. loadShoppingLists fills the cache with blocking
 * requests under loadLock and then sets listsLoaded. The three onEvent handlers clear that flag,
 * so the next load refetches everything. Lookups such as getItemsOfType, countItemsOfType and
 * findListContainingItem read shoppingListDetails as it stands and treat a null cache as having no
 * lists. Every task receives this manager, so it has access to the same cache, client and tracker.
 */
package app.shopping;

import app.dispatch.DispatchingCallback;
import app.core.DeferredAction;
import app.navigation.ConsentChangedEvent;
import app.navigation.DataChangedEvent;
import app.navigation.OfferRefreshEvent;
import network.ApiClient;
import app.work.MgWorkManager;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiCall;
import com.velvalix.app.api.ApiRequestTask;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Cashback;
import com.velvalix.app.model.Category;
import com.velvalix.app.model.Leaflet;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.Product;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.ShoppingList;
import com.velvalix.app.model.ShoppingListDetails;
import com.velvalix.app.model.ShoppingListItem;
import com.velvalix.app.model.ShoppingListItemFreeText;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.AppTrackingState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class ShoppingListManager {
    /**
     * Read through getTrackingRepository, which throws UninitializedPropertyAccessException while
     * this is null.
     */
    public AnalyticsTracker trackingRepository;
    public ApiClient apiClient;
    /**
     * refreshWorkManager throws UninitializedPropertyAccessException while this is null.
     */
    public MgWorkManager workManager;
    public AppPreferences globalPrefsRepository;
    /**
     * Null until the first complete load. This class only replaces it whole, in loadShoppingLists.
     */
    public ArrayList<ShoppingListDetails> shoppingListDetails;
    /**
     * Set from the first request, before any details request, so it can be newer than
     * shoppingListDetails when a later request throws.
     */
    public ArrayList<ShoppingList> shoppingLists;
    /**
     * True after a complete load. loadShoppingLists skips all requests while it is true.
     */
    public boolean listsLoaded;
    /**
     * Used only by loadShoppingLists, separate from the monitor that the synchronized add methods
     * hold.
     */
    private final Object loadLock = new Object();

    public ShoppingListManager() {
        VelvalixApp.inject(this);
        Tg.d_2.b().j(this);
    }

    /**
     * Cancels scheduled work every time, then schedules it again only when loaded lists exist.
     */
    public static final void refreshWorkManager(ShoppingListManager shoppingListManager) {
        ArrayList arrayList = shoppingListManager.shoppingListDetails;
        // A null cache (nothing loaded) and an empty one both count as no lists.
        boolean hasLists = arrayList != null && arrayList.size() > 0;
        MgWorkManager mgWorkManager = shoppingListManager.workManager;
        if (mgWorkManager == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mgWorkManager");
            throw null;
        }
        mgWorkManager.cancelWork();
        AppPreferences appPreferences = shoppingListManager.globalPrefsRepository;
        if (appPreferences == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("globalPrefsRepository");
            throw null;
        }
        if (hasLists) {
            MgWorkManager scheduledWorkManager = shoppingListManager.workManager;
            if (scheduledWorkManager != null) {
                MgWorkManager.scheduleWork(scheduledWorkManager);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mgWorkManager");
                throw null;
            }
        }
    }

    /**
     * When action is "added", the event is sent and the last added date is also stamped with now.
     * Any other action sends only the event, and a null action throws at equals.
     */
    public static final void trackFreetextItem(ShoppingListManager shoppingListManager, String listName, String action, String title, String referrer) {
        shoppingListManager.getTrackingRepository().dispatchTrackingEvent(new AppTrackingEvent(1179).withParam("Shopping list name", listName).withParam("Action", action).withParam("Item type", "freetext").withParam("Title", title).withSource(referrer));
        if (action.equals("added")) {
            shoppingListManager.getTrackingRepository().updateTrackingState(new AppTrackingState("Last shopping list item added date").withDateValueNow().asAbsolute());
        }
    }

    /**
     * The last CampaignTask argument follows the call sites: 0 goes with a Cashback, 1 with an
     * AdCollection, 2 with an Offer.
     */
    public final synchronized He.b_2 addCashback(int shoppingListId, Cashback cashbackCampaign, String referrerId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cashbackCampaign, "cashbackCampaign");
        return new He.b_2(0, new CampaignTask(this, cashbackCampaign, shoppingListId, referrerId, 0));
    }

    public final synchronized He.b_2 addLeafletCampaign(int shoppingListId, AdCollection leafletCampaign, String referrerId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(leafletCampaign, "leafletCampaign");
        return new He.b_2(0, new CampaignTask(this, leafletCampaign, shoppingListId, referrerId, 1));
    }

    /**
     * leaflet and comment must be non-null, while title, page and referrerId are passed through
     * unchecked.
     */
    public final synchronized He.b_2 addLeafletPage(int shoppingListId, Leaflet leaflet, String title, Integer page, String comment, String referrerId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(leaflet, "leaflet");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(comment, "comment");
        return new He.b_2(0, new LeafletAddSource(this, leaflet, page, shoppingListId, title, comment, referrerId));
    }

    public final synchronized He.b_2 addOffer(int shoppingListId, Offer offer, String referrerId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offer, "offer");
        return new He.b_2(0, new CampaignTask(this, offer, shoppingListId, referrerId, 2));
    }

    /**
     * DispatchingCallback receives code 18 and the title.
     */
    public final Le.b_2 createShoppingList(String title) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        return new Le.b_2(0, new DispatchingCallback(this, 18, title));
    }

    /**
     * Throws UninitializedPropertyAccessException while apiClient is null.
     */
    public final ApiClient getApiClient() {
        ApiClient apiClient = this.apiClient;
        if (apiClient != null) {
            return apiClient;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("apiClient");
        throw null;
    }

    /**
     * Finds the first cached list with this id and keeps the items whose data type equals type. It
     * returns null, not an empty list, when nothing is cached, the id is unknown or the list's
     * items are null. An empty list means the list exists but holds nothing of that type.
     */
    public final ArrayList<ShoppingListItem> getItemsOfType(int id, String type) {
        Object next;
        List<ShoppingListItem> items;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        ArrayList arrayList = this.shoppingListDetails;
        ShoppingListDetails shoppingListDetails = null;
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    next = null;
                    break;
                }
                next = it.next();
                if (((ShoppingListDetails) next).getId() == id) {
                    break;
                }
            }
            shoppingListDetails = (ShoppingListDetails) next;
        }
        ArrayList list = null;
        if (shoppingListDetails != null && (items = shoppingListDetails.getItems()) != null) {
            Iterable<ShoppingListItem> iterable = items;
            list = new ArrayList();
            for (Object item : iterable) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(((ShoppingListItem) item).getData().getType(), type)) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    /**
     * Sums over every cached list and compares the item's own getType, not getData().getType() as
     * getItemsOfType does. Example: lists with 2 and 1 matching items give 3, and an empty cache
     * gives 0.
     */
    public final int countItemsOfType(String type) {
        ArrayList arrayList;
        int count = 0;
        ArrayList allDetails = this.shoppingListDetails;
        if (allDetails != null) {
            for (ShoppingListDetails shoppingListDetails : (ArrayList<ShoppingListDetails>) allDetails) {
                Iterable items = shoppingListDetails.getItems();
                Collection destination = new ArrayList();
                for (Object next : items) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((ShoppingListItem) next).getType(), type)) {
                        destination.add(next);
                    }
                }
                arrayList = (ArrayList) destination;
                count += arrayList.size();
            }
        }
        return count;
    }

    /**
     * Emits whether a loaded shopping list already holds the item (a cashback or an offer) with
     * this id; the lists are loaded first.
     */
    public final Le.b_2 getCashbackStatus(int id) {
        return new Le.b_2(0, emitter -> {
            // Returns at once when listsLoaded is already true, so repeated status checks reuse
            // the cache.
            loadShoppingLists();
            emitter.onSuccess(Boolean.valueOf(containsEntry(id)));
        });
    }

    public final Le.b_2 fetchShoppingLists() {
        return new Le.b_2(0, new RecentSearchSource(this, 0));
    }

    /**
     * Returns the first cached list, in load order, holding an item whose data id matches, or
     * null. Only the data id is compared, so items of different kinds that share an id are not
     * told apart.
     */
    public final ShoppingListDetails findListContainingItem(int id) {
        ArrayList allDetails = this.shoppingListDetails;
        if (allDetails != null) {
            for (ShoppingListDetails shoppingListDetails : (ArrayList<ShoppingListDetails>) allDetails) {
                Iterator it = shoppingListDetails.getItems().iterator();
                Object next;
                while (true) {
                    if (!it.hasNext()) {
                        next = null;
                        break;
                    }
                    next = it.next();
                    if (((ShoppingListItem) next).getData().getId() == id) {
                        break;
                    }
                }
                if (next != null) {
                    return shoppingListDetails;
                }
            }
        }
        return null;
    }

    /**
     * True when a loaded list already holds an item with this data id; the add tasks check it
     * after loadShoppingLists so the same entry is not added twice.
     */
    public final boolean containsEntry(int id) {
        return findListContainingItem(id) != null;
    }

    // Throws if the list is known but holds no item with the given data id.
    public final Integer findItemId(int shoppingListId, int id) {
        Object next;
        ShoppingListDetails shoppingListDetails;
        ArrayList arrayList = this.shoppingListDetails;
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    next = null;
                    break;
                }
                next = it.next();
                if (((ShoppingListDetails) next).getId() == shoppingListId) {
                    break;
                }
            }
            shoppingListDetails = (ShoppingListDetails) next;
        } else {
            shoppingListDetails = null;
        }
        // Stays null when nothing is cached, the list id is unknown or its items are null.
        // Otherwise it becomes the matching item's own id, not the data id passed in.
        Integer num = null;
        if (shoppingListDetails != null) {
            List items = shoppingListDetails.getItems();
            if (items != null) {
                Iterator itemIterator = items.iterator();
                while (true) {
                    if (!itemIterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    ShoppingListItem item = (ShoppingListItem) itemIterator.next();
                    if (item.getData().getId() == id) {
                        num = item.getId();
                        break;
                    }
                }
            }
        }
        return num;
    }

    /**
     * Throws UninitializedPropertyAccessException while trackingRepository is null.
     */
    public final AnalyticsTracker getTrackingRepository() {
        AnalyticsTracker analyticsTracker = this.trackingRepository;
        if (analyticsTracker != null) {
            return analyticsTracker;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("trackingRepository");
        throw null;
    }

    /**
     * ShoppingListDetailsSource receives the list id and 0.
     */
    public final Le.b_2 fetchShoppingList(int shoppingListId) {
        return new Le.b_2(0, new ShoppingListDetailsSource(this, shoppingListId, 0));
    }

    @Tg.i_2
    public final void onEvent(DataChangedEvent dataChangedEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataChangedEvent, "event");
        // If globalPrefsRepository is unset, the handler throws before listsLoaded is cleared.
        AppPreferences appPreferences = this.globalPrefsRepository;
        if (appPreferences != null) {
            // Sets the last engaged list id back to -1 and marks the cache stale. The cache is
            // kept until the next load replaces it.
            appPreferences.setLastEngagedListId(-1);
            this.listsLoaded = false;
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("globalPrefsRepository");
        throw null;
    }

    @Tg.i_2
    public final void onEvent(OfferRefreshEvent offerRefreshEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offerRefreshEvent, "event");
        // Only marks the cache stale, so the next loadShoppingLists refetches.
        this.listsLoaded = false;
    }

    @Tg.i_2
    public final void onEvent(ConsentChangedEvent consentChangedEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(consentChangedEvent, "event");
        this.listsLoaded = false;
    }

    /**
     * Makes one request for all lists, then one per list for its details, waiting for each in
     * turn, so N lists cost N + 1 requests.
     */
    public final void loadShoppingLists() {
        // A lock of its own, so the synchronized add methods called on the main thread do not
        // wait for these requests.
        synchronized (loadLock) {
            // A second caller waits on loadLock while the first loads, then sees true and returns
            // without making requests.
            if (this.listsLoaded) {
                return;
            }
            APIClient api_client = (APIClient) getApiClient();
            List results = ((ResultsContainer) api_client.createObservable(2, false, new ApiRequestTask(api_client, 13)).a()).getResults();
            // A null results list leaves shoppingLists null and the new details empty, so the
            // cache becomes an empty list.
            this.shoppingLists = results != null ? mf.j.P((Collection) results) : null;
            // Details are rebuilt from scratch. If a request throws part way, the previous details
            // stay and listsLoaded stays false, so the next call starts over.
            ArrayList newDetails = new ArrayList();
            ArrayList shoppingLists_ = this.shoppingLists;
            if (shoppingLists_ != null) {
                for (ShoppingList shoppingList : (Iterable<ShoppingList>) shoppingLists_) {
                    ArrayList shoppingListDetails_ = newDetails;
                    if (shoppingListDetails_ != null) {
                        ApiClient apiClient = getApiClient();
                        int shoppingListId = shoppingList.getId();
                        APIClient api_client_ = (APIClient) apiClient;
                        // ApiCall gets code 23 and the list id. Each result is added in the order
                        // of shoppingLists, and a null result makes the check throw.
                        Object object = api_client_.createObservable(2, false, new ApiCall(api_client_, shoppingListId, 23)).a();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(object, "blockingGet(...)");
                        shoppingListDetails_.add(object);
                    }
                }
            }
            this.shoppingListDetails = newDetails;
            this.listsLoaded = true;
        }
    }

    /**
     * DeferredAction gets code 7 with an AdCollection here and code 6 with an Offer in
     * removeOffer.
     */
    public final He.b_2 removeLeafletCampaign(AdCollection collection, String referrerId) {
        return new He.b_2(0, new DeferredAction(this, collection, referrerId, 7));
    }

    public final He.b_2 removeOffer(Offer offer, String referrerId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offer, "offer");
        return new He.b_2(0, new DeferredAction(this, offer, referrerId, 6));
    }

    /**
     * Sends event 1179 with item type cashback, the feed title and the cashback id. An "added"
     * action also stamps the last added date.
     */
    public final void trackCashbackItem(String listName, String action, Cashback cashback, String source) {
        getTrackingRepository().dispatchTrackingEvent(new AppTrackingEvent(1179).withParam("Shopping list name", listName).withParam("Action", action)
                .withParam("Item type", "cashback").withParam("Title", cashback.getFeedTitle())
                .withParam("Advertorial ID", Integer.valueOf(cashback.getId())).withSource(source));
        if (action.equals("added")) {
            getTrackingRepository().updateTrackingState(new AppTrackingState("Last shopping list item added date").withDateValueNow().asAbsolute());
        }
    }

    public final void trackLeafletCampaignItem(String listName, String action, AdCollection collection, Advertiser advertiser, String source) {
        AnalyticsTracker tracker = getTrackingRepository();
        AppTrackingEvent event = new AppTrackingEvent(1179).withParam("Shopping list name", listName).withParam("Action", action)
                .withParam("Item type", "leafletcampaign").withParam("Title", collection.getName())
                .withParam("Advertorial ID", Integer.valueOf(collection.getId()));
        // The given advertiser wins; the campaign's own advertiser is the fallback.
        String advertiserId;
        if (advertiser == null || (advertiserId = advertiser.getId()) == null) {
            Advertiser collectionAdvertiser = collection.getAdvertiser();
            if (collectionAdvertiser != null) {
                advertiserId = collectionAdvertiser.getId();
            } else {
                advertiserId = null;
            }
        }
        AppTrackingEvent eventWithAdvertiser = event.withParam("Advertiser ID", advertiserId);
        String advertiserName = null;
        String name;
        // The name uses the same fallback on its own. So when the given advertiser has an id but
        // no name, the id comes from it and the name from the campaign's advertiser.
        if (advertiser != null && (name = advertiser.getName()) != null) {
            advertiserName = name;
        } else {
            Advertiser collectionAdvertiser = collection.getAdvertiser();
            if (collectionAdvertiser != null) {
                advertiserName = collectionAdvertiser.getName();
            }
        }
        tracker.dispatchTrackingEvent(eventWithAdvertiser.withParam("Advertiser name", advertiserName).withSource(source));
        if (action.equals("added")) {
            getTrackingRepository().updateTrackingState(new AppTrackingState("Last shopping list item added date").withDateValueNow().asAbsolute());
        }
    }

    public final void trackLeafletPageItem(String listName, String action, Leaflet leaflet, String source, int pageIndex, String title) {
        AnalyticsTracker tracker = getTrackingRepository();
        AppTrackingEvent event = new AppTrackingEvent(1179).withParam("Shopping list name", listName).withParam("Action", action)
                .withParam("Item type", "leafletpage").withParam("Title", title)
                .withParam("Advertorial ID", Integer.valueOf(leaflet.getId()))
                .withParam("Advertorial page index", Integer.valueOf(pageIndex));
        // Advertiser ID and name come only from the leaflet and are null when it has no
        // advertiser.
        Advertiser advertiser = leaflet.getAdvertiser();
        AppTrackingEvent eventWithAdvertiser = event.withParam("Advertiser ID", advertiser != null ? advertiser.getId() : null);
        Advertiser nameAdvertiser = leaflet.getAdvertiser();
        tracker.dispatchTrackingEvent(eventWithAdvertiser.withParam("Advertiser name", nameAdvertiser != null ? nameAdvertiser.getName() : null).withSource(source));
        if (action.equals("added")) {
            getTrackingRepository().updateTrackingState(new AppTrackingState("Last shopping list item added date").withDateValueNow().asAbsolute());
        }
    }

    public final void trackOfferItem(String listName, String action, Offer offer, String source) {
        AnalyticsTracker tracker = getTrackingRepository();
        AppTrackingEvent event = new AppTrackingEvent(1179);
        event.withParam("Shopping list name", listName);
        event.withParam("Action", action);
        event.withParam("Item type", "offer");
        event.withParam("Title", offer.getDisplayFullName(true));
        event.withParam("Advertorial ID", Integer.valueOf(offer.getId()));
        Advertiser advertiser = offer.getAdvertiser();
        event.withParam("Advertiser ID", advertiser != null ? advertiser.getId() : null);
        Advertiser nameAdvertiser = offer.getAdvertiser();
        event.withParam("Advertiser name", nameAdvertiser != null ? nameAdvertiser.getName() : null);
        Product product = offer.getProduct();
        event.withParam("Product name", product != null ? product.getName() : null);
        // Null categories give an empty list and categories without a name are skipped, so the
        // Categories value is never null.
        List<Category> categories = offer.getCategories();
        ArrayList<String> categoryNames;
        if (categories != null) {
            Iterable<Category> iterable = categories;
            categoryNames = new ArrayList<>();
            for (Category category : iterable) {
                String name = category.getName();
                if (name != null) {
                    categoryNames.add(name);
                }
            }
        } else {
            categoryNames = new ArrayList<>();
        }
        event.withParam("Categories", categoryNames);
        event.withSource(source);
        // Brand name is added only when non-empty, so the key is left out rather than set to null
        // or blank.
        Advertiser brand = offer.getBrand();
        if (brand != null) {
            String name = brand.getName();
            if (name != null && name.length() > 0) {
                event.withParam("Brand name", name);
            }
        }
        tracker.dispatchTrackingEvent(event);
        if (action.equals("added")) {
            getTrackingRepository().updateTrackingState(new AppTrackingState("Last shopping list item added date").withDateValueNow().asAbsolute());
        }
    }

    /**
     * ShoppingCallback receives the list id, the text and code 1.
     */
    public final synchronized He.b_2 addFreeText(int shoppingListId, ShoppingListItemFreeText text) {
        return new He.b_2(0, new ShoppingCallback(this, shoppingListId, text, 1));
    }
}
