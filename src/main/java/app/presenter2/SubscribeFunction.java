/*
 * Decides what happens to an item once a list of shopping lists arrives. With none, it creates a
 * list named listName and adds the item through NewListAddCallback. With exactly one, it adds the
 * item straight to that list. With several, it opens a NotificationReminderSheet from
 * PlatformUtils.newEditItemFragment. The id picks the presenter and the item type, and each branch
 * repeats this three-way choice with that presenter's own add method, view type and observer
 * parts.
 */
package app.presenter2;

import android.os.Parcelable;

import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.ShoppingList;
import com.velvalix.app.ui.CampaignListByIndustryActivity;
import com.velvalix.app.ui.OfferListPlainActivity;

import java.util.List;

import app.callbacks.CompletionAction;
import app.holder.AppTrackingEvents;
import app.modules.PlatformUtils;
import app.presenter3.TrackedPresenter;
import app.ui.IndustryCampaignsFragment;
import app.ui.IntentProvider2;
import app.ui.IntentSource2;
import app.ui.NotificationReminderSheet;
import app.ui.SearchFilterFragment;
import app.ui.SearchResultsFragment2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubscribeFunction extends Lambda implements Function1 {
    /**
     * Item position passed on to whichever add method or NewListAddCallback runs.
     */
    public final int position;
    public final TrackedPresenter presenter;
    /**
     * Name given to the shopping list created in the empty-list branch.
     */
    public final String listName;
    /**
     * Must be an AdCollection for ids 0 to 2 and an Offer for every other id, or the cast in
     * invoke throws ClassCastException.
     */
    public final Parcelable item;
    public final int id;

    public SubscribeFunction(TrackedPresenter trackedPresenter, int position, Parcelable parcelable, String listName, int id) {
        super(1);
        this.id = id;
        this.presenter = trackedPresenter;
        this.position = position;
        this.item = parcelable;
        this.listName = listName;
    }

    @Override
    public final Object invoke(Object obj) {
        // Presenter per id: 0 CampaignListPresenter, 1 FavoriteCampaignsPresenter, 2 HomeCampaignsPresenter, 3
        // OfferListPresenter, anything else SearchResultsPresenter.
        switch (this.id) {
            case 0: {
                // obj must be a non-null List of ShoppingList; a null list throws at size().
                List list = (List) obj;
                int size = list.size();
                AdCollection adCollection = (AdCollection) this.item;
                CampaignListPresenter campaignListPresenter = (CampaignListPresenter) this.presenter;
                int position = this.position;
                // Example: three lists give size 3 and open the sheet; one list with id 7 adds the
                // collection to list 7 at this position; an empty list creates a new list first.
                if (size != 0) {
                    // With two or more lists this branch adds nothing itself and leaves the choice
                    // to the sheet.
                    if (size != 1) {
                        IntentProvider2 intentProvider2 = (IntentProvider2) campaignListPresenter.view;
                        if (intentProvider2 != null) {
                            CampaignListByIndustryActivity campaignListByIndustryActivity = (CampaignListByIndustryActivity) intentProvider2;
                            // Sheet mode 3 with the collection and a fixed page label; nothing is
                            // shown when the presenter has no view.
                            NotificationReminderSheet reminderSheet = PlatformUtils.newEditItemFragment(3, adCollection, "All campaigns page");
                            reminderSheet.show(campaignListByIndustryActivity.getSupportFragmentManager(), reminderSheet.getTag());
                        }
                    } else {
                        ShoppingList shoppingList = (ShoppingList) list.get(0);
                        Integer listId;
                        if (shoppingList != null) {
                            // A null first element or a null id makes checkNotNull throw
                            // NullPointerException, so the single-list path needs a stored list
                            // that has an id.
                            listId = shoppingList.getId();
                        } else {
                            listId = null;
                        }
                        Intrinsics.checkNotNull(listId);
                        CampaignListPresenter.loadCollectionAndUpdate(campaignListPresenter, position, listId, adCollection);
                    }
                } else {
                    Le.d_2 createSource = campaignListPresenter.getShoppingListRepository().createShoppingList(this.listName).g(if_.f_2.b);
                    ze.d_2 mainScheduler = ze.b_2.a();
                    xe.r_2 observedSource = new Le.d_2(createSource, 2, mainScheduler);
                    ze.d_2 observerScheduler = ze.b_2.a();
                    // The last argument matches this case's id, 0 to 4. NewListAddCallback gets the
                    // same position and item as the one-list branch.
                    NewListAddCallback actionConsumer = new NewListAddCallback(campaignListPresenter, position, adCollection, 0);
                    // Case 0 wraps the callback in LambdaConsumer 25, while the other cases use
                    // FunctionConsumer; CompletionAction 15 is the third observer argument here.
                    LambdaConsumer lambdaConsumer = new LambdaConsumer(actionConsumer, 25);
                    CompletionAction completionAction = new CompletionAction(15);
                    Ge.b_2 observer = new Ge.b_2(lambdaConsumer, 1, completionAction);
                    // A NullPointerException raised while subscribing is rethrown unchanged. Any
                    // other Throwable is wrapped by AppTrackingEvents.wrapSubscribeError with the
                    // message subscribeActual failed and rethrown, so failures at subscribe time
                    // reach the caller of invoke.
                    try {
                        observedSource.e(new Le.g_2(observer, observerScheduler));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable th) {
                        throw AppTrackingEvents.wrapSubscribeError(th, "subscribeActual failed", th);
                    }
                }
                // Unit is returned on every path, including when there is no view and nothing is
                // shown.
                return Unit.INSTANCE;
            }
            case 1: {
                List list = (List) obj;
                int size = list.size();
                AdCollection adCollection = (AdCollection) this.item;
                FavoriteCampaignsPresenter addressOwner = (FavoriteCampaignsPresenter) this.presenter;
                int position = this.position;
                if (size != 0) {
                    if (size != 1) {
                        SearchResultsFragment2 searchResultsFragment2 = (SearchResultsFragment2) addressOwner.view;
                        if (searchResultsFragment2 != null) {
                            // The sheet label comes from targetSource of the fragment's own
                            // FavoriteCampaignsPresenter, with null sent as an empty string.
                            // Fragments use their child fragment manager, while activities use
                            // their support fragment manager.
                            String source = ((FavoriteCampaignsPresenter) searchResultsFragment2.presenterDelegate.getValue()).targetSource;
                            NotificationReminderSheet reminderSheet = PlatformUtils.newEditItemFragment(3, adCollection, source == null ? "" : source);
                            reminderSheet.show(searchResultsFragment2.getChildFragmentManager(), reminderSheet.getTag());
                        }
                    } else {
                        ShoppingList shoppingList = (ShoppingList) list.get(0);
                        Integer listId;
                        if (shoppingList != null) {
                            listId = shoppingList.getId();
                        } else {
                            listId = null;
                        }
                        Intrinsics.checkNotNull(listId);
                        // Unlike cases 0 and 2, this case adds through an instance method of the
                        // presenter rather than a static helper.
                        addressOwner.addCollectionToList(position, listId, adCollection);
                    }
                } else {
                    // Case 1 reaches its repository through getShoppingListRepo, while the other
                    // cases call getShoppingListRepository.
                    Le.d_2 createSource = addressOwner.getShoppingListRepo().createShoppingList(this.listName).g(if_.f_2.b);
                    ze.d_2 mainScheduler = ze.b_2.a();
                    xe.r_2 observedSource = new Le.d_2(createSource, 2, mainScheduler);
                    ze.d_2 observerScheduler = ze.b_2.a();
                    // Same position and collection as the single-list path, with callback id 1
                    // wrapped in FunctionConsumer 4 and CompletionAction 19.
                    NewListAddCallback actionConsumer = new NewListAddCallback(addressOwner, position, adCollection, 1);
                    FunctionConsumer functionAdapter = new FunctionConsumer(actionConsumer, 4);
                    CompletionAction completionAction = new CompletionAction(19);
                    Ge.b_2 observer = new Ge.b_2(functionAdapter, 1, completionAction);
                    try {
                        observedSource.e(new Le.g_2(observer, observerScheduler));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable th) {
                        throw AppTrackingEvents.wrapSubscribeError(th, "subscribeActual failed", th);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                List list = (List) obj;
                int size = list.size();
                AdCollection adCollection = (AdCollection) this.item;
                HomeCampaignsPresenter presenterTwo = (HomeCampaignsPresenter) this.presenter;
                int position = this.position;
                if (size != 0) {
                    if (size != 1) {
                        // Same flow as case 0, except the view is an IndustryCampaignsFragment and
                        // the sheet goes through its child fragment manager.
                        IndustryCampaignsFragment industryCampaignsFragment = (IndustryCampaignsFragment) presenterTwo.view;
                        if (industryCampaignsFragment != null) {
                            NotificationReminderSheet reminderSheet = PlatformUtils.newEditItemFragment(3, adCollection, "All campaigns page");
                            reminderSheet.show(industryCampaignsFragment.getChildFragmentManager(), reminderSheet.getTag());
                        }
                    } else {
                        ShoppingList shoppingList = (ShoppingList) list.get(0);
                        Integer listId;
                        if (shoppingList != null) {
                            listId = shoppingList.getId();
                        } else {
                            listId = null;
                        }
                        Intrinsics.checkNotNull(listId);
                        // Static helper that takes the presenter first, like
                        // CampaignListPresenter.loadCollectionAndUpdate in case 0.
                        HomeCampaignsPresenter.addCollectionToShoppingList(presenterTwo, position, listId, adCollection);
                    }
                } else {
                    Le.d_2 createSource = presenterTwo.getShoppingListRepository().createShoppingList(this.listName).g(if_.f_2.b);
                    ze.d_2 mainScheduler = ze.b_2.a();
                    xe.r_2 observedSource = new Le.d_2(createSource, 2, mainScheduler);
                    ze.d_2 observerScheduler = ze.b_2.a();
                    NewListAddCallback actionConsumer = new NewListAddCallback(presenterTwo, position, adCollection, 2);
                    FunctionConsumer mapWrapper = new FunctionConsumer(actionConsumer, 8);
                    // Case 2 logs a failure under CompletionAction kind 7.
                    CompletionAction trackingRepository = new CompletionAction(7);
                    Ge.b_2 observer = new Ge.b_2(mapWrapper, 1, trackingRepository);
                    try {
                        observedSource.e(new Le.g_2(observer, observerScheduler));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable th) {
                        throw AppTrackingEvents.wrapSubscribeError(th, "subscribeActual failed", th);
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                List list = (List) obj;
                int size = list.size();
                Offer offer = (Offer) this.item;
                OfferListPresenter offerListPresenter = (OfferListPresenter) this.presenter;
                int position = this.position;
                if (size != 0) {
                    if (size != 1) {
                        IntentSource2 intentSource2 = (IntentSource2) offerListPresenter.view;
                        if (intentSource2 != null) {
                            OfferListPlainActivity offerListPlainActivity = (OfferListPlainActivity) intentSource2;
                            // Offers use sheet mode 0, not 3, with the fixed label All offers of
                            // advertiser page.
                            NotificationReminderSheet reminderSheet = PlatformUtils.newEditItemFragment(0, offer, "All offers of advertiser page");
                            reminderSheet.show(offerListPlainActivity.getSupportFragmentManager(), reminderSheet.getTag());
                        }
                    } else {
                        ShoppingList shoppingList = (ShoppingList) list.get(0);
                        Integer listId;
                        if (shoppingList != null) {
                            listId = shoppingList.getId();
                        } else {
                            listId = null;
                        }
                        Intrinsics.checkNotNull(listId);
                        // Offers in the single-list path go through the static
                        // OfferListPresenter.loadOffers, which takes the presenter, position, list
                        // id and offer.
                        OfferListPresenter.loadOffers(offerListPresenter, position, listId, offer);
                    }
                } else {
                    Le.d_2 createSource = offerListPresenter.getShoppingListRepository().createShoppingList(this.listName).g(if_.f_2.b);
                    ze.d_2 mainScheduler = ze.b_2.a();
                    xe.r_2 observedSource = new Le.d_2(createSource, 2, mainScheduler);
                    ze.d_2 observerScheduler = ze.b_2.a();
                    NewListAddCallback actionConsumer = new NewListAddCallback(offerListPresenter, position, offer, 3);
                    FunctionConsumer functionConsumer = new FunctionConsumer(actionConsumer, 4);
                    // Case 3 and the default case pass an EmptyAction (6 and 9) as the third
                    // observer argument instead of a CompletionAction.
                    EmptyAction emptyAction = new EmptyAction(6);
                    Ge.b_2 observer = new Ge.b_2(functionConsumer, 1, emptyAction);
                    try {
                        observedSource.e(new Le.g_2(observer, observerScheduler));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable th) {
                        throw AppTrackingEvents.wrapSubscribeError(th, "subscribeActual failed", th);
                    }
                }
                return Unit.INSTANCE;
            }
            // Every id other than 0 to 3, negative ones included, treats the presenter as
            // SearchResultsPresenter and the item as an Offer.
            default: {
                List list = (List) obj;
                int size = list.size();
                Offer offer = (Offer) this.item;
                SearchResultsPresenter searchResultsPresenter = (SearchResultsPresenter) this.presenter;
                int position = this.position;
                if (size != 0) {
                    if (size != 1) {
                        SearchFilterFragment searchFilterFragment = (SearchFilterFragment) searchResultsPresenter.view;
                        if (searchFilterFragment != null) {
                            // The label is the source of the fragment's presenter, read at call
                            // time, or an empty string when it is null.
                            String source = ((SearchResultsPresenter) searchFilterFragment.presenterDelegate.getValue()).source;
                            NotificationReminderSheet reminderSheet = PlatformUtils.newEditItemFragment(0, offer, source == null ? "" : source);
                            reminderSheet.show(searchFilterFragment.getChildFragmentManager(), reminderSheet.getTag());
                        }
                    } else {
                        ShoppingList shoppingList = (ShoppingList) list.get(0);
                        Integer listId;
                        if (shoppingList != null) {
                            listId = shoppingList.getId();
                        } else {
                            listId = null;
                        }
                        Intrinsics.checkNotNull(listId);
                        searchResultsPresenter.addOfferToShoppingList(position, listId, offer);
                    }
                } else {
                    Le.d_2 createSource = searchResultsPresenter.getShoppingListRepository().createShoppingList(this.listName).g(if_.f_2.b);
                    ze.d_2 mainScheduler = ze.b_2.a();
                    xe.r_2 observedSource = new Le.d_2(createSource, 2, mainScheduler);
                    ze.d_2 observerScheduler = ze.b_2.a();
                    NewListAddCallback actionConsumer = new NewListAddCallback(searchResultsPresenter, position, offer, 4);
                    // Callback id 4 wrapped in FunctionConsumer 14, paired with EmptyAction 9
                    // below.
                    FunctionConsumer functionConsumer = new FunctionConsumer(actionConsumer, 14);
                    EmptyAction emptyAction = new EmptyAction(9);
                    Ge.b_2 observer = new Ge.b_2(functionConsumer, 1, emptyAction);
                    try {
                        observedSource.e(new Le.g_2(observer, observerScheduler));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable th) {
                        throw AppTrackingEvents.wrapSubscribeError(th, "subscribeActual failed", th);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
