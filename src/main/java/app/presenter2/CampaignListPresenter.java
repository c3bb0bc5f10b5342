/*
 * Drives a campaign list grouped by industry for a CampaignListByIndustryActivity. attachView and
 * showLoading both route into bindView, which tracks the page, reads the search term and source
 * from the intent, and loads shopping lists from the shopping list manager. That work runs on io
 * and its results reach ResultCallback on the main thread. updateSelectedCollections then asks the
 * manager about every loaded collection id and pushes the matches to the activity and its adapter.
 * onInit must inject dependencies before anything else runs, and EventBus registration made on a
 * fresh load is undone in onDestroy.
 */
package app.presenter2;

import android.os.BaseBundle;

import app.leaflet.FlyerContentAdapter;
import app.automation.ResultCallback;
import app.navigation.NavigationEvent;
import app.navigation.Navigator;
import presentation.StatefulView;
import presentation.StatefulActivity;
import app.presenter3.TrackedPresenter;
import app.shopping.TrackingRepository;
import app.shopping.FavoritesManager;
import app.shopping.NotificationPromptHelper;
import app.shopping.ShoppingListManager;
import app.presenter2.CampaignListErrorHandler;
import app.ui.ErrorDialogHelper2;

import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.manip.AdCollectionsForIndustry;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.CampaignListByIndustryActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class CampaignListPresenter extends TrackedPresenter {
    /**
     * Raw list of AdCollectionsForIndustry, cast on each read; null until loaded, which makes
     * updateSelectedCollections return early.
     */
    public List industries;
    public ArrayList selectedCollectionIds;
    public NotificationPromptHelper campaignRepository;
    public Navigator navigationManager;
    public FavoritesManager favoriteAdvertisersRepository;
    public ShoppingListManager shoppingListRepository;
    public TrackingRepository trackingRepository;
    /**
     * Set only when the intent carries "target_search_term"; otherwise it keeps its previous
     * value, null at first.
     */
    public String searchTerm;
    /**
     * Passed to addLeafletCampaign; starts as the page name and is replaced by the "common_source"
     * extra when present.
     */
    public String source;

    public CampaignListPresenter() {
        super();
        selectedCollectionIds = new ArrayList();
        source = "All campaigns page";
    }

    /**
     * The industries shown after an industry filter; the whole list when none is chosen.
     */
    public ArrayList<AdCollectionsForIndustry> filteredCampaigns = new ArrayList<>();

    /** All loaded campaign groups: the industries list, null until it has been loaded. */
    public final List<AdCollectionsForIndustry> getAllCampaigns() {
        return (List<AdCollectionsForIndustry>) industries;
    }

    /** Shows the content state of the attached view, if any, when shown is true. */
    public final void setContentShown(boolean shown) {
        // Null when no view is attached, in which case nothing happens even when shown is true.
        StatefulActivity view = (StatefulActivity) this.view;
        if (shown && view != null) {
            view.setStateContent();
        }
    }

    /** A removed collection is reported at its position with code 301 (PushNotificationTask branch 0). */
    public final void onAdCollectionRemoved(int position) {
        new PushNotificationTask(this, position, 0).run();
    }

    /** A failed removal is reported at its position with code 301 (CampaignListErrorHandler mode 1). */
    public final void onPageActionError(int position, Throwable error) {
        new CampaignListErrorHandler(this, position, 1).invoke(error);
    }

    public final ShoppingListManager getShoppingListRepository() {
        return shoppingListRepository;
    }

    @Override
    public final void loadData() {
        loadIndustries(true);
    }

    /**
     * The refresh flag is handed to ResultCallback with code 5, so the callback decides what a
     * refresh changes. Errors go to CallbackAdapter(16).
     */
    public final void loadIndustries(boolean refresh) {
        getShoppingListRepository()
            .fetchShoppingLists()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new CallbackConsumer(new ResultCallback(refresh, this, 5), 26), new CallbackAdapter(16));
    }

    @Subscribe
    public final void onEvent(NavigationEvent event) {
        Navigator navigator = this.navigationManager;
        // navigator.getClass() throws NullPointerException if navigationManager was never
        // injected, before the static openMaintenanceMode call runs.
        navigator.getClass();
        Navigator.openMaintenanceMode(this.view);
    }

    /**
     * Rebuilds the selection from scratch on each call. Example: collections 7 and 9 where only 9
     * is in the shopping list gives [9].
     */
    public final void updateSelectedCollections(boolean notifyChanged) {
        if (industries == null) {
            return;
        }
        ArrayList selectedIds = new ArrayList();
        List industries = this.industries;
        for (AdCollectionsForIndustry industry : (List<AdCollectionsForIndustry>) industries) {
            List<AdCollection> collections = industry.getAdCollections();
            // Industries without collections are skipped rather than failing.
            if (collections != null) {
                for (AdCollection collection : collections) {
                    Object selected = getShoppingListRepository().containsEntry(collection.getId());
                    // containsEntry returns an Object that is unboxed as Boolean here.
                    if ((Boolean) selected) {
                        selectedIds.add(Integer.valueOf(collection.getId()));
                    }
                }
            }
        }
        CampaignListByIndustryActivity view = (CampaignListByIndustryActivity) this.view;
        if (view != null) {
            CampaignListByIndustryActivity activity = (CampaignListByIndustryActivity) view;
            // The same list instance goes to both the activity and its adapter, so they share one
            // selection.
            activity.favoriteIds = selectedIds;
            FlyerContentAdapter adapter = activity.adapter;
            if (adapter != null) {
                adapter.selectedIds = selectedIds;
            }
            // Only a caller asking for it triggers a full adapter redraw; otherwise the new ids
            // show on the next bind.
            if (notifyChanged && adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public final void bindView(CampaignListByIndustryActivity view) {
        // super.showLoading attaches the view; if this.view is still null, bind stops before
        // tracking or loading.
        super.showLoading(view);
        if (this.view == null) {
            return;
        }
        // Page-view event 9300 with the page name and the view's simple class name.
        trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300, "All campaigns page", view.getClass().getSimpleName()));
        BaseBundle extras = ((CampaignListByIndustryActivity) this.view).getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("target_search_term")) {
                searchTerm = extras.getString("target_search_term");
            }
            if (extras.containsKey("common_source")) {
                source = extras.getString("common_source");
            }
        }
        // A view that already holds data reloads without refresh and reuses its content.
        if (((StatefulActivity) this.view).hasData) {
            loadIndustries(false);
            ((StatefulActivity) this.view).setStateContent();
            return;
        }
        loadIndustries(true);
        // Registration happens only on this fresh-load path; a view that already has data returns
        // above without registering.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onInit() {
        // Dependencies must be injected before setTracking runs.
        VelvalixApp.inject(this);
        String string = "All campaigns page";
        int i = 1;
        // Arguments are a tracking key, the page name and 1; this runs only after injection has
        // filled the fields.
        setTracking("com.velvalix.android.2.reminder.list", string, i);
    }

    @Override
    public final void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void attachView(Object object) {
        // The cast requires a CampaignListByIndustryActivity; any other view type throws
        // ClassCastException.
        bindView((CampaignListByIndustryActivity) object);
    }

    @Override
    public final void showLoading(StatefulView activity) {
        bindView((CampaignListByIndustryActivity) activity);
    }

    /**
     * Shows loading, then saves the collection with the screen's source, the page name unless the
     * intent gave one. Work runs on io, and
     * results and disposal happen on the main thread. Both handlers get the list position.
     */
    public static final void loadCollectionAndUpdate(CampaignListPresenter presenter, int position, int collectionType, AdCollection collection) {
        // The loading indicator appears only with an attached view, but the add request is issued
        // either way.
        CampaignListByIndustryActivity view = (CampaignListByIndustryActivity) presenter.view;
        if (view != null) {
            ErrorDialogHelper2 handler = ((CampaignListByIndustryActivity) view).getResultHandler();
            handler.showLoading(true);
        }
        // Success goes to PushNotificationTask mode 1 and failure to CampaignListErrorHandler mode
        // 0 wrapped with code 24.
        presenter.getShoppingListRepository()
            .addLeafletCampaign(collectionType, collection, presenter.source)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(AndroidSchedulers.mainThread())
            .subscribe(new PushNotificationTask(presenter, position, 1),
                    new CallbackConsumer(new CampaignListErrorHandler(presenter, position, 0), 24));
    }
}
