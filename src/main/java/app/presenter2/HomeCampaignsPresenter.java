/*
 * Drives an IndustryCampaignsFragment that lists ad collections grouped by industry, plus a teaser
 * of collections passed in through fragment arguments. Binding a view records a tracking event and
 * reads the arguments into searchTerm, commonSource and adCollections. It then starts a
 * shopping-list fetch whose result and failure go to separate callbacks. ResultListCallback branch
 * 0 stores the industry groups in industries, which filterIndustry and refreshCollectionIds then
 * work on. A ReminderEvent only sets reloadPending, which the next bind with existing data
 * consumes by showing the teaser again.
 */
package app.presenter2;

import app.automation.ResultCallback;
import app.holder.AppTrackingEvents;
import app.leaflet.FlyerContentAdapter;
import app.navigation.ReminderEvent;
import app.presenter3.TrackedPresenter;
import app.shopping.TrackingRepository;
import app.shopping.AppPreferences;
import app.shopping.NotificationPromptHelper;
import app.shopping.ShoppingListManager;
import app.ui.IndustryCampaignsFragment;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.Industry;
import com.velvalix.app.model.manip.AdCollectionsForIndustry;
import com.velvalix.app.repository.model.AppTrackingEvent;
import presentation.StatefulFragment;
import presentation.StatefulView;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HomeCampaignsPresenter extends TrackedPresenter {

    /**
     * Source label attached to tracked clicks; it is replaced by the common_source argument when
     * the fragment supplies one.
     */
    public String commonSource = "Home page campaigns area";
    /**
     * Set by onEvent and cleared by bindCollectionsView once the teaser has been shown again.
     */
    public boolean reloadPending;

    public List adCollections;
    public List industries;

    public AppPreferences globalPrefsRepository;
    public TrackingRepository trackingRepository;
    public ArrayList selectedCollectionIds = new ArrayList();
    public String searchTerm;

    public ShoppingListManager shoppingListRepository;
    public NotificationPromptHelper pushNotificationRepository;

    @Override
    public final void onStart() {
        // Runs first; the repository getters below throw while their fields are still null.
        VelvalixApp.inject(this);

        // Paired with the m call on the same object in onStop.
        Tg.d_2.b().j(this);

        setTracking("com.velvalix.android.2.reminder.list", "Home page campaigns area", 1);
    }

    @Override
    public final void onStop() {
        Tg.d_2.b().m(this);
    }

    @Tg.i_2
    public final void onEvent(ReminderEvent event) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");

        reloadPending = true;
    }

    public final TrackingRepository getTrackingRepository() {
        TrackingRepository analyticsTracker = trackingRepository;
        if (analyticsTracker == null) {
            // Fails with the name mTrackingRepository, which differs from the field name; if that
            // call returns, throw null raises a NullPointerException.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
            throw null;
        }
        return analyticsTracker;
    }

    public final ShoppingListManager getShoppingListRepository() {
        ShoppingListManager shoppingListManager = shoppingListRepository;
        if (shoppingListManager == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("shoppingListRepository");
            throw null;
        }
        return shoppingListManager;
    }

    @Override
    public final void attachView(Object attachedView) {
        // attachView and showLoading both route into bindCollectionsView, so showing a view again
        // repeats the argument reading, tracking and loading.
        bindCollectionsView((IndustryCampaignsFragment) attachedView);
    }

    @Override
    public final void showLoading(StatefulView statefulView) {
        bindCollectionsView((IndustryCampaignsFragment) statefulView);
    }

    @Override
    public final void loadData() {
        loadAdCollections(true);
    }

    /**
     * refresh is handed to ResultCallback branch 8 together with the fetched result. Failures
     * reach ResultListCallback branch 2, whose default branch puts the view into its error state.
     */
    public final void loadAdCollections(boolean refresh) {
        Le.d_2 subscribed = getShoppingListRepository().fetchShoppingLists().g(if_.f_2.b);
        ze.d_2 mainThread = ze.b_2.a();
        xe.r_2 observed = new Le.d_2(subscribed, 2, mainThread);
        ResultCallback onResult = new ResultCallback(refresh, this, 8);
        CallbackConsumer resultConsumer = new CallbackConsumer(onResult, 7);
        ResultListCallback onError = new ResultListCallback(this, 2);
        CallbackConsumer errorConsumer = new CallbackConsumer(onError, 9);
        observed.e(new Ge.b_2(resultConsumer, 1, errorConsumer));
    }

    public final void bindCollectionsView(IndustryCampaignsFragment view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");

        // The base call runs first; if this.view is still null afterwards, nothing else happens,
        // including tracking.
        super.showLoading(view);

        if (null == this.view) {
            return;
        }
        // Event 9300 carries the fixed area name and the view's simple class name.
        getTrackingRepository().dispatchTrackingEvent(new AppTrackingEvent(9300, "Home page campaigns area", view.getClass().getSimpleName()));

        Object attachedView = this.view;
        kotlin.jvm.internal.Intrinsics.checkNotNull(attachedView);
        Bundle args = ((IndustryCampaignsFragment) attachedView).getArguments();
        if (null != args) {
            if (args.containsKey("target_search_term")) {
                searchTerm = args.getString("target_search_term");
            }
            if (args.containsKey("common_source")) {
                commonSource = args.getString("common_source");
            }
            // Once the key exists, the parcelable list must be non-null. It is stored even when
            // the teaser is not shown.
            if (args.containsKey("target_ad_collection")) {
                ArrayList parcelableAdCollections = args.getParcelableArrayList("target_ad_collection");
                kotlin.jvm.internal.Intrinsics.checkNotNull(parcelableAdCollections);
                List list = mf.j.O(parcelableAdCollections);
                this.adCollections = list;
                // The teaser is shown from the arguments only on first display; a fragment that
                // already has data keeps its teaser unless reloadPending is set.
                if (!((StatefulFragment) view).hasData) {
                    ya.x_2 assetsLoader = ((APIClient) apiClient).assetsImageLoader;
                    AppPreferences appPreferences = globalPrefsRepository;
                    if (null == appPreferences) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mGlobalPrefsRepository");
                        throw null;
                    }
                    // The third argument is true for users who are not new.
                    view.showTapTeaser(list, assetsLoader, !appPreferences.isNewUser());
                }
            }
        }

        StatefulFragment gridFragment = (StatefulFragment) view;
        // With data already shown, collections reload with refresh false and the content state is
        // restored at once; otherwise loading uses refresh true.
        if (gridFragment.hasData) {
            loadAdCollections(false);
            List adCollections = this.adCollections;
            if (adCollections != null) {
                // reloadPending is consumed only when adCollections exists; otherwise it stays set
                // for a later bind.
                if (reloadPending) {
                    reloadPending = false;

                    ya.x_2 assetsLoader = ((APIClient) apiClient).assetsImageLoader;
                    AppPreferences appPreferences = globalPrefsRepository;
                    if (null == appPreferences) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mGlobalPrefsRepository");
                        throw null;
                    }
                    view.showTapTeaser(adCollections, assetsLoader, !appPreferences.isNewUser());
                }
            }
            gridFragment.setStateContent();
        } else {
            loadAdCollections(true);
        }
    }

    /**
     * Shows only the first loaded group of the industry's id, or every group for id -1. Nothing
     * happens until the industries are loaded; with no matching group an empty list is shown.
     */
    public final void filterIndustry(Industry industry) {
        List list = this.industries;
        IndustryCampaignsFragment view = (IndustryCampaignsFragment) this.view;
        if (list == null || view == null) {
            return;
        }
        ya.x_2 assetsImageLoader = ((APIClient) apiClient).assetsImageLoader;
        if (industry.getId() == -1) {
            view.showIndustryCampaigns(assetsImageLoader, list);
            return;
        }
        ArrayList filtered = new ArrayList();
        for (Object item : list) {
            Industry groupIndustry = ((AdCollectionsForIndustry) item).getIndustry();
            // Groups with no industry are skipped; because of the break, a second group with the
            // same id is never shown.
            if (groupIndustry != null && groupIndustry.getId() == industry.getId()) {
                filtered.add(item);
                break;
            }
        }
        view.showIndustryCampaigns(assetsImageLoader, filtered);
    }

    /**
     * The click is tracked before navigation, with the page's source.
     */
    public final void onAdCollectionClick(AdCollection adCollection) {
        getTrackingRepository().trackAdCollectionClick(adCollection, commonSource);
        navigator.handleAdCollectionClick(view, adCollection, null, commonSource);
    }

    /**
     * The teaser's collection at the new page is tracked while a view is attached, as on the home
     * teaser; a collection with id -1 is never tracked.
     */
    public final void onTeaserPageChanged(int position) {
        List list = this.adCollections;
        // Out-of-range pages are ignored; with three collections, positions 0 to 2 are tracked and
        // 3 is not.
        if (view == null || list == null || position < 0 || position >= list.size()) {
            return;
        }
        AdCollection adCollection = (AdCollection) list.get(position);
        if (adCollection.getId() != -1) {
            getTrackingRepository().trackAdCollectionClick(adCollection, commonSource);
        }
    }

    /**
     * Rebuilds the list of collection ids for which the shopping-list repository reports an entry,
     * across every industry group, and hands it to the attached fragment.
     */
    public final void refreshCollectionIds(boolean notifyAdapter) {
        if (industries == null) {
            return;
        }

        ArrayList ids = new ArrayList();
        List list = this.industries;
        kotlin.jvm.internal.Intrinsics.checkNotNull(list);
        Iterator it = list.iterator();
        while (it.hasNext()) {
            List<AdCollection> adCollections = ((AdCollectionsForIndustry) it.next()).getAdCollections();
            if (null != adCollections) {
                for (AdCollection adCollection : adCollections) {
                    int id = adCollection.getId();
                    // containsEntry is asked once per collection. A null result fails the check,
                    // and a collection listed in two groups adds its id twice.
                    Object result = getShoppingListRepository().containsEntry(id);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "blockingGet(...)");
                    boolean marked = (Boolean) result;
                    if (marked) {
                        ids.add(Integer.valueOf(adCollection.getId()));
                    }
                }
            }
        }

        IndustryCampaignsFragment fragment = (IndustryCampaignsFragment) view;
        if (null != fragment) {
            // The same list object goes to the fragment and to its adapter's items; notifyAdapter
            // only decides whether the adapter is told to redraw.
            fragment.selectedCollectionIds = ids;
            FlyerContentAdapter adapter = fragment.adapter;
            if (adapter != null) {
                adapter.items = ids;
            }
            if (notifyAdapter) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * id goes to the completion and error callbacks, while listId and collection go to the
     * repository. The source is the fixed area name, not commonSource.
     */
    public static final void addCollectionToShoppingList(HomeCampaignsPresenter presenter, int id, int listId, AdCollection collection) {
        IndustryCampaignsFragment view = (IndustryCampaignsFragment) presenter.view;
        if (null != view) {
            // The loading indicator is turned on before the request, and nothing in this method
            // turns it off again.
            view.getPageActionController().showLoading(true);
        }

        He.f_2 subscribed = presenter.getShoppingListRepository().addLeafletCampaign(listId, collection, "Home page campaigns area").g(if_.f_2.b);
        ze.d_2 mainThread = ze.b_2.a();
        xe.a_2 observed = new He.f_2(subscribed, mainThread, 1);
        ze.d_2 callbackThread = ze.b_2.a();
        // Completion runs PushNotificationRunnable branch 1 and failures run SearchErrorHandler
        // branch 0, each with id.
        PushNotificationRunnable onComplete = new PushNotificationRunnable(presenter, id, 1);
        SearchErrorHandler onError = new SearchErrorHandler(presenter, id, 0);
        CallbackConsumer errorConsumer = new CallbackConsumer(onError, 14);
        Ge.b_2 observer = new Ge.b_2(errorConsumer, 0, onComplete);
        try {
            observed.e(new He.i_2(observer, callbackThread));
            return;
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Any other failure during subscription is passed on wrapped in a NullPointerException
            throw AppTrackingEvents.toNullPointerException(e, e, "Actually not, but can't pass out an exception otherwise...", e);
        }
    }
}
