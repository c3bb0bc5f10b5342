/*
 * Routes clicks from many views, dialogs, adapters and view holders through one
 * View.OnClickListener. Each instance keeps a numeric kind, an owner and a payload, all fixed at
 * construction. onClick casts owner and payload to the types that kind expects and then acts: most
 * kinds pass the payload on to a listener held by the owner and ignore the click when that
 * listener is null. Other kinds dismiss dialogs, toggle a flashlight, launch an activity, send
 * tracking events or start a shopping list write. List kinds read the clicked row from the
 * holder's binding adapter position and drop the click when that position is -1.
 */
package app.ui.helpers;

import app.leaflet.AdCollectionAdapter3;
import app.leaflet.CashbackListAdapter;
import app.leaflet.CashbackViewHolder2;
import app.leaflet.ClickableTextViewHolder;
import app.leaflet.FavoritesAdapter;
import app.leaflet.FilterChipAdapter;
import app.leaflet.FlyerContentAdapter;
import app.leaflet.HomeFeedAdapter2;
import app.leaflet.LabelViewHolder;
import app.leaflet.LeafletListAdapter2;
import app.leaflet.LeafletPageViewHolder;
import app.leaflet.LeafletPagesAdapter;
import app.leaflet.LogAdapter;
import app.leaflet.LogViewHolder;
import analytics.CashbackInfoBinding;
import app.callbacks.DialogAction;
import app.cache.delegate.DelegatingHolder;
import inapp.InAppButton;
import app.integration.ServiceAdapter;
import androidx.activity.result.ActivityResultLauncher;
import app.ui.list.AlertDialog;
import app.ui.list.OptionAdapter;
import listeners.Action;
import listeners.Consumer;
import listeners.DismissListener;
import app.ui.adapter.MixedListAdapter;
import app.navigation.Navigator;
import preferences.PreferenceCenterView;
import app.presenter2.ActionRunnable;
import app.presenter2.CashbackReceiptPreviewPresenter;
import app.presenter2.ConsumerAdapter;
import app.presenter2.MaintenanceModePresenter;
import app.presenter2.RetailerFeedPresenter;
import app.presenter2.RetailerFeedPresenter2;
import app.presenter2.SearchPresenter;
import app.presenter2.ShoppingListSearchHandler;
import app.shopping.ActionDispatcher;
import app.shopping.AnalyticsTracker;
import app.shopping.AppPreferences;
import app.shopping.ShoppingCallback;
import app.shopping.ShoppingListManager;
import ui.ThrottleGate;
import app.holder.AppTrackingEvents;
import app.ui.AdPageActionListener;
import app.ui.CashbackItemView;
import app.ui.CashbackListCallbacks;
import app.ui.ConfirmDialog;
import app.ui.CustomDialog;
import app.ui.DebugLogListener;
import app.ui.ErrorDialogHelper;
import app.ui.FavoritesAdvertiserActions;
import app.ui.HomeItemClickHandler;
import app.ui.IntroDialogFragment;
import app.ui.LeafletDialogController;
import app.ui.ListenerDispatcher;
import app.ui.ErrorDialogHelper2;

import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Cashback;
import com.velvalix.app.model.CashbackLoyaltyCampaignReference;
import com.velvalix.app.model.FilterItem;
import com.velvalix.app.model.Industry;
import com.velvalix.app.model.LeafletRepresentation;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.Page;
import com.velvalix.app.model.RetailerFeed;
import com.velvalix.app.model.RetailerFeedOfferDetails;
import com.velvalix.app.model.StackedFlightNew;
import com.velvalix.app.model.Store;
import com.velvalix.app.provider.ExternalUrlProviderKt;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.AppTrackingState;
import com.velvalix.app.repository.model.ExternalUrl;
import com.velvalix.app.ui.AvailableStoresPartView;
import com.velvalix.app.ui.BcspScannerOverlayPartView;
import com.velvalix.app.ui.CashbackReceiptCropActivity;
import com.velvalix.app.ui.CashbackReceiptPreviewActivity;
import com.velvalix.app.ui.MaintenanceModeActivity;
import com.velvalix.app.ui.OfferGridPartView;
import com.velvalix.app.ui.RetailerFeedActivity;
import com.velvalix.app.ui.SearchFromShoppingListActivity;
import com.urbanairship.iam.view.InAppButtonLayout;
import com.urbanairship.preferencecenter.data.Button;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import java.util.ArrayList;
import java.util.HashMap;

// Shared click listener; kind selects which handler runs on owner and payload.
public final class ClickHandler implements View.OnClickListener {

    /**
     * Cases 0 to 28 each have their own branch; 29 and every other value, negative ones included,
     * run the final leaflet page branch. The kind must agree with the runtime types of owner and
     * payload, or the casts in onClick throw ClassCastException on the first click.
     */
    public final int kind;

    /**
     * Usually the component the listener belongs to (a view, activity, adapter or view holder).
     * Several kinds store something else here instead, such as an optional dismiss listener, an
     * action to run or an advertiser. It is only read after a kind-specific cast.
     */
    public final Object owner;
    /**
     * Per-click data such as an offer, store, campaign or URL string. For the dialog kinds and
     * several adapter kinds it instead holds the object that owns the dialog or the item list.
     */
    public final Object payload;

    /**
     * The arguments come in the order owner, kind, payload, which differs from the field order.
     * All three fields are final, so an instance performs the same action on the same objects for
     * every click.
     */
    public ClickHandler(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Exactly one branch runs per click. Where a branch calls checkNotNullParameter, a null owner
     * or payload throws there instead of being skipped.
     */
    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0: {
                int n = InAppButtonLayout.g;
                InAppButtonLayout buttonLayout = (InAppButtonLayout) owner;
                Intrinsics.checkNotNullParameter(buttonLayout, "this$0");
                InAppButton button = (InAppButton) payload;
                // The listener is read from the layout at click time, so one set or cleared after
                // this handler was built is honoured. With none set the click does nothing.
                InAppButtonLayout.ButtonClickListener buttonClickListener = buttonLayout.f;
                if (buttonClickListener != null) {
                    Intrinsics.checkNotNull(view);
                    buttonClickListener.b(view, button);
                }
                break;
            }
            case 1: {
                PreferenceCenterView preferenceView = (PreferenceCenterView) owner;
                Intrinsics.checkNotNullParameter(preferenceView, "this$0");
                Button button1 = (Button) payload;
                Intrinsics.checkNotNullParameter(button1, "$button");
                // The HashMap read from the button goes straight to the view's callback. The
                // callback itself is invoked without a null check, so it must be set before the
                // view can be clicked.
                HashMap hashMap = button1.c;
                preferenceView.callback.invoke(hashMap);
                break;
            }
            case 2: {
                int n1 = AvailableStoresPartView.DEFAULT_VALUE;
                AvailableStoresPartView storesView = (AvailableStoresPartView) owner;
                Intrinsics.checkNotNullParameter(storesView, "this$0");
                Store store = (Store) payload;
                Intrinsics.checkNotNullParameter(store, "$store");
                Consumer listener = storesView.storeClickListener;
                // storeClickListener is a late-initialised property: a click that comes before it
                // is assigned throws UninitializedPropertyAccessException instead of being
                // ignored.
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("storeClickListener");
                    throw null;
                }
                listener.accept(store);
                break;
            }
            case 3: {
                int n2 = BcspScannerOverlayPartView.DEFAULT_FLAG;
                BcspScannerOverlayPartView overlayView = (BcspScannerOverlayPartView) owner;
                Intrinsics.checkNotNullParameter(overlayView, "this$0");
                Function1 function1 = (Function1) payload;
                Intrinsics.checkNotNullParameter(function1, "$onClick");
                // The flag is flipped first. The icon is then chosen from the old value, and the
                // callback receives the new state. For example, if flash was off, isFabFlashlightOn becomes
                // true and the callback gets true.
                boolean temp = overlayView.isFabFlashlightOn;
                overlayView.isFabFlashlightOn = !temp;
                CashbackInfoBinding binding = overlayView.binding;
                if (!temp) {
                    ((ImageButton) binding.flashlightButton).setImageResource(2131231295);
                } else {
                    ((ImageButton) binding.flashlightButton).setImageResource(2131231293);
                }
                function1.invoke(overlayView.isFabFlashlightOn);
                break;
            }
            case 4: {
                int n3 = CashbackReceiptPreviewActivity.STABILITY;
                CashbackReceiptPreviewActivity previewActivity = (CashbackReceiptPreviewActivity) owner;
                Intrinsics.checkNotNullParameter(previewActivity, "this$0");
                ActivityResultLauncher launcher = (ActivityResultLauncher) payload;
                // The presenter is fetched from the activity's holder on each click, so the
                // instance current at click time handles it.
                CashbackReceiptPreviewPresenter cashbackReceiptPreviewPresenter = (CashbackReceiptPreviewPresenter) previewActivity.presenterHolder.get();

                Page page = previewActivity.page;
                cashbackReceiptPreviewPresenter.getClass();
                Object object = cashbackReceiptPreviewPresenter.view;
                // The presenter's view is turned into a Context. When that yields null, no intent
                // is built and the click is dropped without any feedback.
                Context context = Navigator.resolveContext(object);
                if (context != null) {
                    Intent intent2 = new Intent(context, CashbackReceiptCropActivity.class);
                    // The activity's current page goes in as the target_page extra. The crop
                    // screen is started through the payload launcher, so its result returns to
                    // whoever registered that launcher.
                    intent2.putExtra("target_page", page);
                    launcher.launch(intent2);
                }
                break;
            }
            case 5: {
                // Here the roles are swapped: payload holds the helper that owns the dialog, and
                // owner holds an optional dismiss listener.
                ErrorDialogHelper errorDialogHelper = (ErrorDialogHelper) payload;
                Intrinsics.checkNotNullParameter(errorDialogHelper, "this$0");
                DismissListener dismissListener1 = (DismissListener) owner;
                // The listener runs before the dialog is dismissed. A null listener only skips
                // that step, and the dialog is still closed.
                if (dismissListener1 != null)
                    dismissListener1.onDismiss();
                errorDialogHelper.dismissDialog();
                break;
            }
            case 6: {
                // Same order as the previous kind: the optional dismiss listener first, then the
                // controller's dialog is dismissed.
                LeafletDialogController dialogController = (LeafletDialogController) payload;
                Intrinsics.checkNotNullParameter(dialogController, "this$0");
                DismissListener dismissListener = (DismissListener) owner;
                if (dismissListener != null)
                    dismissListener.onDismiss();
                dialogController.dismissDialog();
                break;
            }
            case 7: {
                ((DialogAction) owner).run();
                AlertDialog dialog = (AlertDialog) ((DelegatingHolder) payload).delegate;
                dialog.dismiss();
                break;
            }
            case 8: {
                CashbackItemView cashbackItemView = (CashbackItemView) owner;
                CashbackLoyaltyCampaignReference reference = (CashbackLoyaltyCampaignReference) payload;
                // Only the campaign reference's id reaches the item view's callback, not the
                // reference itself. With no callback set, the click is ignored.
                ListenerDispatcher listener1 = cashbackItemView.callback;
                if (listener1 != null) {
                    listener1.accept(reference.getId());
                }
                break;
            }
            case 9: {
                int value = MaintenanceModeActivity.INITIAL_VALUE;
                MaintenanceModeActivity maintenanceActivity = (MaintenanceModeActivity) owner;
                Intrinsics.checkNotNullParameter(maintenanceActivity, "this$0");
                MaintenanceModePresenter maintenancePresenter = (MaintenanceModePresenter) maintenanceActivity.presenterHolder.get();
                maintenancePresenter.getClass();
                String value2 = (String) payload;
                // The navigator is only checked for initialisation. The web view is then opened
                // through the static Navigator call with the presenter's view and the payload URL.
                if (maintenancePresenter.navigator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navigationManager");
                    throw null;
                }
                Navigator.openWebView(maintenancePresenter.view, value2, false, true);
                app.shopping.TrackingRepository dispatchTrackingEvent = maintenancePresenter.trackingRepository;
                if (dispatchTrackingEvent == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("trackingRepository");
                    throw null;
                }
                // The tracking event carries the same URL under the Info URL key. It is sent only
                // after the web view call returns without throwing, and only if trackingRepository
                // is initialised.
                AppTrackingEvent event = new AppTrackingEvent(5001).withParam("Info URL", value2);
                dispatchTrackingEvent.dispatchTrackingEvent(event);
                break;
            }
            case 10: {
                DismissListener listener = (DismissListener) owner;
                ConfirmDialog confirmDialog = (ConfirmDialog) payload;
                Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
                // Unlike the dialog helper kinds, this listener is called without a null check, so
                // owner must not be null here. The ConfirmDialog's dialog is dismissed afterwards.
                listener.onDismiss();
                confirmDialog.dialog.dismiss();
                break;
            }
            case 11: {
                DismissListener listener2 = (DismissListener) owner;
                CustomDialog customDialog = (CustomDialog) payload;
                Intrinsics.checkNotNullParameter(customDialog, "this$0");
                // Same as the confirm dialog kind: the listener is required, then the custom
                // dialog's dialog field is dismissed.
                listener2.onDismiss();
                customDialog.dialog.dismiss();
                break;
            }
            case 12: {
                int f = OfferGridPartView.DEFAULT_VALUE;
                OfferGridPartView gridView = (OfferGridPartView) owner;
                Intrinsics.checkNotNullParameter(gridView, "this$0");
                Offer offer = (Offer) payload;
                Intrinsics.checkNotNullParameter(offer, "$offer");
                // This kind uses the callbacks.Consumer type rather than listeners.Consumer. It
                // forwards the offer only when the grid has a listener.
                callbacks.Consumer consumer = gridView.onOfferClickListener;
                if (consumer != null)
                    consumer.onItem(offer);
                break;
            }
            case 13: {
                callbacks.Action action = (callbacks.Action) owner;
                ServiceAdapter adapter1 = (ServiceAdapter) payload;
                Intrinsics.checkNotNullParameter(adapter1, "this$0");
                // Same shape as the delegating holder kind, except that the dialog comes from the
                // adapter's getDelegate and the action comes from the callbacks package. The
                // action again runs before the dismiss.
                action.run();
                AlertDialog dialog2 = (AlertDialog) adapter1.getDelegate();
                dialog2.dismiss();
                break;
            }
            case 14: {
                boolean flag;
                flag = RetailerFeedActivity.compactGrid;
                RetailerFeedActivity feedActivity = (RetailerFeedActivity) owner;
                Intrinsics.checkNotNullParameter(feedActivity, "this$0");
                Object object3 = feedActivity.presenterHolder.get();
                RetailerFeedPresenter2 iPresenter = (RetailerFeedPresenter2) object3;
                // The payload string goes to the presenter's header click handler with a null
                // second argument. The presenter is fetched fresh from the activity's holder.
                iPresenter.onHeaderClick((String) payload, null);
                break;
            }
            case 15: {
                IntroDialogFragment introFragment = (IntroDialogFragment) owner;
                Intrinsics.checkNotNullParameter(introFragment, "this$0");
                RetailerFeedOfferDetails details = (RetailerFeedOfferDetails) payload;
                Intrinsics.checkNotNullParameter(details, "$retailerFeedOfferDetails");
                // An offer link click does three things in order: it sends a detailed tracking
                // event, increments a clickout tracking state, and opens a custom tab. Any
                // uninitialised repository throws before the tab opens.
                RetailerFeedPresenter presenter = (RetailerFeedPresenter) introFragment.presenterHolder.get();
                String url = details.getLink();
                presenter.getClass();
                Intrinsics.checkNotNullParameter(url, "url");
                app.shopping.TrackingRepository analyticsTracker = presenter.trackingRepository;
                if (analyticsTracker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("trackingRepository");
                    throw null;
                }
                // Each withParam reads presenter state that may be missing. Missing offer details,
                // feed or advertiser give null parameter values and do not stop the event. For
                // example, with offer details set but no feed, Advertiser ID, Advertiser name and
                // Advertorial Retailer Feed ID are all sent as null.
                AppTrackingEvent event2 = AppTrackingEvents.create(1500, "Advertorial type", "retailerFeedOffer");
                RetailerFeedOfferDetails feedOfferDetails = presenter.offerDetails;
                String title = null;
                if (feedOfferDetails != null) {
                    title = feedOfferDetails.getTitle();
                }
                AppTrackingEvent event3 = event2.withParam("Advertorial name", title);
                feedOfferDetails = presenter.offerDetails;
                Integer id = null;
                if (feedOfferDetails != null) {
                    id = Integer.valueOf(feedOfferDetails.getId());
                }
                AppTrackingEvent event4 = event3.withParam("Advertorial ID", id);
                RetailerFeed retailerFeed = presenter.feed;
                String retailerFeedAsString = null;
                Advertiser adv;
                if (retailerFeed != null && (adv = retailerFeed.getAdvertiser()) != null) {
                    retailerFeedAsString = adv.getId();
                }
                AppTrackingEvent event5 = event4.withParam("Advertiser ID", retailerFeedAsString);
                retailerFeed = presenter.feed;
                retailerFeedAsString = null;
                if (retailerFeed != null && (adv = retailerFeed.getAdvertiser()) != null) {
                    retailerFeedAsString = adv.getName();
                }
                AppTrackingEvent event6 = event5.withParam("Advertiser name", retailerFeedAsString);
                retailerFeed = presenter.feed;
                AppTrackingEvent event7 = event6.withParam("Advertorial Retailer Feed ID", retailerFeed != null ? Integer.valueOf(retailerFeed.getId()) : null)
                        .withParam("Target", url).withSource("Retailer feed offer details page");
                analyticsTracker.dispatchTrackingEvent(event7);
                // trackingRepository is read and checked again before the state update, so that
                // update uses whatever instance is current at that moment.
                analyticsTracker = presenter.trackingRepository;
                if (analyticsTracker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("trackingRepository");
                    throw null;
                }
                AppTrackingState incrementalState = new AppTrackingState("Total clickouts from retailer feed offer").asIncremental();
                analyticsTracker.updateTrackingState(incrementalState);
                RetailerFeed feed2 = presenter.feed;
                RetailerFeedOfferDetails offerDetails2 = presenter.offerDetails;
                AppPreferences globalPrefsRepository = presenter.globalPrefsRepository;
                if (globalPrefsRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("globalPrefsRepository");
                    throw null;
                }
                // A missing consent string becomes an empty string, so the URL builder always
                // receives a non-null consent value.
                String consentString = globalPrefsRepository.getConsentString();
                if (consentString == null) {
                    consentString = "";
                }
                ExternalUrl externalUrl = ExternalUrlProviderKt.urlForRetailerFeedClick(feed2, offerDetails2, consentString);
                String renderExternal = null;
                if (externalUrl != null)
                    renderExternal = externalUrl.renderExternalUrl();
                Navigator mNavigationManager = presenter.navigator;
                // The navigator is only asserted non-null. A null navigator therefore throws
                // NullPointerException, not the uninitialised property error raised for the
                // repositories.
                Intrinsics.checkNotNullExpressionValue(mNavigationManager, "mNavigationManager");
                Object object2 = presenter.view;
                // The offer's own link is the fallback: if no external URL could be built, or it
                // renders to null, the custom tab opens the raw link instead.
                if (renderExternal != null)
                    url = renderExternal;
                Navigator.openCustomTab(mNavigationManager, object2, url);
                break;
            }
            case 16: {
                SearchFromShoppingListActivity searchActivity = (SearchFromShoppingListActivity) owner;
                String freeText = (String) payload;
                int n6 = SearchFromShoppingListActivity.emptyTextResId;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                Intrinsics.checkNotNullParameter(freeText, "$freeText");
                // tryAcquire is given 500L and the free text. When it returns false the click does
                // nothing at all, not even the loading call.
                if (((ThrottleGate) searchActivity.getThrottleGate().getValue()).tryAcquire(500L, freeText)) {
                    ((ErrorDialogHelper2) searchActivity.getResultHandler().getValue()).showLoading(false);
                    SearchPresenter presenter2 = (SearchPresenter) searchActivity.presenterHolder.get();
                    presenter2.getClass();
                    ShoppingListManager provider = presenter2.shoppingListManager;
                    if (provider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("shoppingListRepository");
                        throw null;
                    }
                    // Without a target shopping list id, the loading call has already been made
                    // but no write is started.
                    Integer listId = presenter2.targetShoppingListId;
                    if (listId != null) {
                        int id2 = listId;
                        xe.a_2 singleAction;
                        // The write's callback and its wrapping object are built while
                        // synchronized on the shopping list manager, so this construction never
                        // overlaps other code that locks the same manager.
                        synchronized (provider) {
                            ShoppingCallback callback = new ShoppingCallback(provider, id2, freeText, 0);
                            singleAction = new He.b_2(0, callback);
                        }
                        He.f_2 subscribed = singleAction.g(if_.f_2.b);
                        ze.d_2 mainScheduler = ze.b_2.a();
                        xe.a_2 obs = new He.f_2(subscribed, mainScheduler, 1);
                        ze.d_2 anotherScheduler = ze.b_2.a();

                        // The success and error handlers both capture the presenter and the
                        // submitted free text, so the outcome is reported against the text that
                        // was actually sent.
                        ActionRunnable successHandler = new ActionRunnable(presenter2, freeText, 1);
                        ShoppingListSearchHandler action = new ShoppingListSearchHandler(presenter2, freeText, 3);
                        ConsumerAdapter errorHandler = new ConsumerAdapter(action, 27);
                        Ge.b_2 disposable = new Ge.b_2(errorHandler, 0, successHandler);
                        // A NullPointerException from subscribe is rethrown unchanged. Any other
                        // throwable is wrapped by AppTrackingEvents.wrapSubscribeError and thrown
                        // on the click thread.
                        try {
                            obs.subscribe(new He.i_2(disposable, anotherScheduler));
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable t) {
                            throw AppTrackingEvents.wrapSubscribeError(t, t, "Actually not, but can't pass out an exception otherwise...", t);
                        }
                    }
                }
                break;
            }
            case 17: {
                FlyerContentAdapter flyerContentAdapter = (FlyerContentAdapter) owner;
                Intrinsics.checkNotNullParameter(flyerContentAdapter, "this$0");
                // The adapter's clickHandler is cast to Consumer on each click. The offer payload
                // is only cast when a handler exists.
                Consumer offerClickListener = (Consumer) flyerContentAdapter.clickHandler;
                if (offerClickListener != null)
                    offerClickListener.accept((Offer) payload);
                break;
            }
            case 18: {
                AdCollectionAdapter3 adapter = (AdCollectionAdapter3) owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // The campaign payload is cast and forwarded only when the adapter has a click
                // callback. Otherwise the click is ignored.
                AdPageActionListener listener6 = adapter.clickCallback;
                if (listener6 != null)
                    listener6.onItem((AdCollection) payload);
                break;
            }
            case 19: {
                FlyerContentAdapter flyerContentAdapter2 = (FlyerContentAdapter) owner;
                Intrinsics.checkNotNullParameter(flyerContentAdapter2, "this$0");
                AdCollection adCollection = (AdCollection) payload;
                Intrinsics.checkNotNullParameter(adCollection, "$campaign");
                // The campaign is null-checked before the handler is looked up, so a null campaign
                // throws even when no handler is set.
                Consumer listener2 = (Consumer) flyerContentAdapter2.campaignClickHandler;
                if (listener2 != null)
                    listener2.accept(adCollection);
                break;
            }
            case 20: {
                CashbackListAdapter cashbackListAdapter = (CashbackListAdapter) owner;
                Intrinsics.checkNotNullParameter(cashbackListAdapter, "this$0");
                Cashback cashback = (Cashback) payload;
                // The cashback payload is passed on without a null check and only when the adapter
                // has a click listener.
                CashbackListCallbacks clickListener = cashbackListAdapter.clickListener;
                if (clickListener != null)
                    clickListener.accept(cashback);
                break;
            }
            case 21: {
                LogViewHolder boundViewHolder = (LogViewHolder) owner;
                LogAdapter logAdapter = (LogAdapter) payload;
                Intrinsics.checkNotNullParameter(logAdapter, "this$0");
                // RecyclerView reports -1 (NO_POSITION) when the holder has no valid adapter
                // position. In that case the click is dropped rather than indexing the list with
                // -1.
                if (boundViewHolder.getBindingAdapterPosition() != -1) {
                    DebugLogListener listener3 = logAdapter.listener;
                    if (listener3 != null) {
                        ArrayList list = logAdapter.logs;
                        Intrinsics.checkNotNull(list);
                        // The position is read again here rather than stored. The logs list must
                        // be non-null, or checkNotNull throws.
                        Object object5 = list.get(boundViewHolder.getBindingAdapterPosition());
                        listener3.onValue(object5);
                    }
                }
                break;
            }
            case 22: {
                Object object6 = owner;
                LabelViewHolder boundViewHolder2 = (LabelViewHolder) object6;
                MixedListAdapter mixedListAdapter = (MixedListAdapter) payload;
                Intrinsics.checkNotNullParameter(mixedListAdapter, "this$0");
                // Same position guard as the log kind. The item at that position in the adapter's
                // items list goes to the source dispatcher, which must be set.
                if (boundViewHolder2.getBindingAdapterPosition() != -1) {
                    ActionDispatcher listener4 = (ActionDispatcher) mixedListAdapter.source;
                    if (listener4 != null) {
                        ArrayList arrayList = (ArrayList) mixedListAdapter.items;
                        Intrinsics.checkNotNull(arrayList);
                        Object object8 = arrayList.get(boundViewHolder2.getBindingAdapterPosition());
                        listener4.consume(object8);
                    }
                }
                break;
            }
            case 23: {
                HomeFeedAdapter2 homeFeedAdapter2 = (HomeFeedAdapter2) owner;
                Intrinsics.checkNotNullParameter(homeFeedAdapter2, "this$0");
                StackedFlightNew stackedFlight = (StackedFlightNew) payload;
                Intrinsics.checkNotNullParameter(stackedFlight, "$flight");
                // World clicks pass the stacked flight, which must be non-null. The industry kind
                // below skips that check and casts its payload only when a listener exists.
                HomeItemClickHandler worldListener = homeFeedAdapter2.worldsListener;
                if (worldListener != null)
                    worldListener.onItemClick(stackedFlight);
                break;
            }
            case 24: {
                HomeFeedAdapter2 homeFeedAdapter22 = (HomeFeedAdapter2) owner;
                Intrinsics.checkNotNullParameter(homeFeedAdapter22, "this$0");
                HomeItemClickHandler industryListener = homeFeedAdapter22.industryListener;
                if (industryListener != null)
                    industryListener.onItemClick((LeafletRepresentation) payload);
                break;
            }
            case 25: {
                FilterChipAdapter chipAdapter = (FilterChipAdapter) owner;
                Intrinsics.checkNotNullParameter(chipAdapter, "this$0");
                ClickableTextViewHolder clickableTextViewHolder = (ClickableTextViewHolder) payload;
                Intrinsics.checkNotNullParameter(clickableTextViewHolder, "this$1");
                // The clicked chip's item is looked up by getPosition each time it is used. The
                // listener and redraw run only when that item's id differs from selectedId, so
                // tapping the chip that is already selected does nothing. For example, with
                // selectedId 3, tapping the chip of id 5 sets selectedId to 5, passes that item to
                // the listener and refreshes every chip.
                if (chipAdapter.selectedId != ((FilterItem) chipAdapter.items.get(clickableTextViewHolder.getPosition())).getId()) {
                    chipAdapter.selectedId = ((FilterItem) chipAdapter.items.get(clickableTextViewHolder.getPosition())).getId();
                    Consumer filterItemHandler = chipAdapter.listener;
                    if (filterItemHandler != null)
                        filterItemHandler.accept(chipAdapter.items.get(clickableTextViewHolder.getPosition()));
                    // A full data set refresh redraws both the old and the new selected chip.
                    chipAdapter.notifyDataSetChanged();
                }
                break;
            }
            case 26: {
                OptionAdapter optionAdapter = (OptionAdapter) owner;
                Intrinsics.checkNotNullParameter(optionAdapter, "this$0");
                Industry industry = (Industry) payload;
                // Same reselect guard as the chip kind, but the industry comes straight from the
                // payload and is compared by id. The industry payload must be non-null or reading
                // its id throws.
                if (optionAdapter.selectedId != industry.getId()) {
                    optionAdapter.selectedId = industry.getId();
                    ActionDispatcher cL = (ActionDispatcher) optionAdapter.alignment;
                    if (cL != null)
                        cL.consume(industry);
                    optionAdapter.notifyDataSetChanged();
                }
                break;
            }
            case 27: {
                // Here the adapter is the payload and the advertiser the owner. A null advertiser
                // or an unset leafletFilter ends the click without effect.
                FavoritesAdapter favoritesAdapter = (FavoritesAdapter) payload;
                Intrinsics.checkNotNullParameter(favoritesAdapter, "this$0");
                Advertiser advertiser1 = (Advertiser) owner;
                if (advertiser1 != null) {
                    FavoritesAdvertiserActions leafletFilter = favoritesAdapter.leafletFilter;
                    if (leafletFilter != null) {
                        leafletFilter.invoke(advertiser1);
                    }
                }
                break;
            }
            case 28: {
                CashbackViewHolder2 boundViewHolder3 = (CashbackViewHolder2) owner;
                LeafletListAdapter2 listAdapter = (LeafletListAdapter2) payload;
                Intrinsics.checkNotNullParameter(listAdapter, "this$0");
                // Same -1 guard. The item at the holder's current binding position in the
                // adapter's items goes to its listener.
                if (boundViewHolder3.getBindingAdapterPosition() != -1) {
                    ActionDispatcher listener5 = (ActionDispatcher) listAdapter.listener;
                    if (listener5 != null) {
                        int position = boundViewHolder3.getBindingAdapterPosition();
                        listener5.consume(listAdapter.items.get(position));
                    }
                }
                break;
            }
            // Unlike the other list kinds, this branch passes the page index, boxed as an Integer,
            // to onPageSelected instead of an item.
            default: {
                Object object13 = owner;
                LeafletPageViewHolder boundViewHolder4 = (LeafletPageViewHolder) object13;
                LeafletPagesAdapter leafletPagesAdapter = (LeafletPagesAdapter) payload;
                Intrinsics.checkNotNullParameter(leafletPagesAdapter, "this$0");
                if (boundViewHolder4.getBindingAdapterPosition() != -1) {
                    ActionDispatcher listener7 = leafletPagesAdapter.onPageSelected;
                    if (listener7 != null)
                        listener7.consume(Integer.valueOf(boundViewHolder4.getBindingAdapterPosition()));
                }
                break;
            }
        }
    }
}
