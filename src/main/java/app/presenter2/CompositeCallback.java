/*
 * Runs one of six callbacks through a single Kotlin Function1: kind picks the branch in invoke,
 * and target, argument and flag hold that branch's captured values. The branches report a
 * favourites error to a FavoritesFragment, mark and arrange leaflet stacks before
 * LeafletHomePresenter.renderPage, open an offer dialog and dispatch a tracking event for a
 * leaflet page, track a shopping-list rename and reload the list, finish a Google sign-in profile
 * load, and forward a sign-in error. Every branch returns Unit.INSTANCE. The only state is the
 * four final fields, though several branches write fields on the presenter they were given.
 */
package app.presenter2;

import androidx.core.os.BundleKt;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Category;
import com.velvalix.app.model.ExternalTracking;
import com.velvalix.app.model.FavoriteItem;
import com.velvalix.app.model.Leaflet;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.Product;
import com.velvalix.app.model.ShoppingListDetails;
import com.velvalix.app.model.StackedFlightNew;
import com.velvalix.app.provider.ExternalTrackingUrlProviderKt;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.ExternalUrl;

import errors.IllegalStateFactory;
import app.logging.LoggerHolder;
import mvp.PresenterHolder;
import app.ui.FavoritesFragment;
import app.ui.LeafletPageFragment;
import presenter.LeafletPageFragmentPresenter;
import app.ui.ScanOfferDialogFragment;
import app.shopping.TrackingRepository;
import app.shopping.AppPreferences;
import app.shopping.SignInPresenter;
import app.cache.delegate.DelegatingHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;

/**
 * The types of target and argument depend on kind. 0 takes FavoritesPresenter and Advertiser, 1
 * takes ArrayList<StackedFlightNew> and LeafletHomePresenter, 2 takes LeafletPageFragmentPresenter and
 * Offer, 3 takes ShoppingListDetailsPresenter and ShoppingListDetails, 4 takes SignInPresenter and a
 * SingleEmitter, and any other kind takes SignInPresenter and xe.s_2. The meaning of flag also differs
 * per kind.
 */
public final class CompositeCallback extends Lambda implements Function1 {
    /**
     * kind is fixed at construction, so an instance always runs the same branch. target and
     * argument are cast inside that branch, so passing the wrong pair for a kind fails with
     * ClassCastException only when invoke runs.
     */
    public final int kind;
    /**
     * In kind 0 flag picks error code 102 over 103, and in kind 1 it is passed to renderPage. In
     * kind 2 it allows scanning mode, in kind 3 it enables the rename event, in kind 4 it goes to
     * loadProfile, and in the default branch it triggers revokeAccess.
     */
    public final boolean flag;
    public final Object target;
    public final Object argument;

    /**
     * super(1) gives the Kotlin Lambda base an arity of one. This constructor always builds kind
     * 0, with the advertiser as argument.
     */
    public CompositeCallback(FavoritesPresenter favoritesPresenter, Advertiser advertiser, boolean z) {
        super(1);
        this.kind = 0;
        this.target = favoritesPresenter;
        this.flag = z;
        this.argument = advertiser;
    }

    /**
     * Argument order here is target, argument, flag, kind, while the next constructor takes flag
     * first. Both only copy their values and never check them against kind.
     */
    public CompositeCallback(Object obj, Object obj2, boolean z, int i) {
        super(1);
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
        this.flag = z;
    }

    public CompositeCallback(boolean z, Object obj, Object obj2, int i) {
        super(1);
        this.kind = i;
        this.flag = z;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any kind outside 0 to 4 falls into the default sign-in error branch rather than failing.
        switch (this.kind) {
            case 0: {
                // Nothing is reported when the presenter has no view attached. A null advertiser
                // name becomes an empty string, so with flag true and a nameless advertiser the
                // call is onError(102, "", it).
                Throwable it = (Throwable) obj;
                FavoritesFragment j = (FavoritesFragment) ((FavoritesPresenter) this.target).view;
                if (j != null) {
                    int errorCode = this.flag ? 102 : 103;
                    String name = ((Advertiser) this.argument).getName();
                    j.onError(errorCode, name == null ? "" : name, it);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // obj is a list of FavoriteItem. Its advertiser composite ids are gathered first
                // so each stack can be tested against them.
                List<FavoriteItem> favoriteList = (List) obj;
                Intrinsics.checkNotNull(favoriteList);
                Iterable<FavoriteItem> iterable = favoriteList;
                // The id list is presized to the item count, or to 10 when the Iterable's size is
                // not known.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (FavoriteItem favoriteItem : iterable) {
                    arrayList.add(favoriteItem.getAdvertiserCompositeId());
                }
                ArrayList<StackedFlightNew> stacks = (ArrayList) this.target;
                // Each stack whose advertiser composite id is in that list gets setFavorite(true).
                // Stacks without an advertiser are skipped by the second null check, and this loop
                // only sets the mark, never clears it.
                for (StackedFlightNew stackedFlightNew : stacks) {
                    Advertiser advertiser = stackedFlightNew.getAdvertiser();
                    if (arrayList.contains(advertiser != null ? advertiser.getAdvertiserCompositeId() : null)) {
                        Advertiser advertiser2 = stackedFlightNew.getAdvertiser();
                        if (advertiser2 != null) {
                            advertiser2.setFavorite(true);
                        }
                    }
                }
                // shuffledStacks starts empty, so renderPage receives an empty list if cachedItems
                // is still null after the arrangement step below.
                List shuffledStacks = EmptyList.INSTANCE;
                LeafletHomePresenter presenter = (LeafletHomePresenter) this.argument;
                // With the global prefs flag off, the arrangement is computed once and cached on
                // the presenter. A non-empty cachedItems is reused as is, so later calls skip the
                // extraction but still mark favourites above.
                if (!presenter.getGlobalPrefsRepo().isEnabled()) {
                    // scrollPosition is compared exactly with 0.0, 1.0 and 2.0 to choose an
                    // arrangement. Any other value, such as 0.5, takes the same capLeaflets path
                    // as 0.0.
                    double d = presenter.scrollPosition;
                    // Removals below act on this mutable copy, so the target list keeps all its
                    // stacks.
                    ArrayList mutableStacks = (ArrayList) CollectionsKt.toMutableList(stacks);
                    List list = (List) presenter.cachedItems;
                    if (list != null && !list.isEmpty()) {
                        shuffledStacks = (List) presenter.cachedItems;
                        Intrinsics.checkNotNull(shuffledStacks);
                    } else {
                        if (d == 0.0d) {
                            presenter.cachedItems = LeafletHomePresenter.capLeaflets(mutableStacks);
                        } else if (d == 1.0d) {
                            ArrayList favorites = new ArrayList();
                            // Each pass removes the stack at the index findFavoriteIndex reports,
                            // so at most three are moved. A -1 adds nothing, so fewer than three
                            // may be moved.
                            for (int i = 0; i < 3; i++) {
                                int indexOf = LeafletHomePresenter.findFavoriteIndex(mutableStacks);
                                if (indexOf != -1) {
                                    favorites.add((StackedFlightNew) mutableStacks.remove(indexOf));
                                }
                            }
                            StackLevel[] arrStackLevel = {StackLevel.PROMO_LEVEL, StackLevel.USER_LEVEL, StackLevel.USER_LEVEL, StackLevel.USER_LEVEL};
                            LeafletHomePresenter.interleaveStacks(mutableStacks, favorites, arrStackLevel);
                            DelegatingHolder delegatingHolder = LoggerHolder.logger;
                            favorites.toString();
                            delegatingHolder.getClass();
                            LoggerHolder.logDebug(new Object[0]);
                            // cachedItems keeps the extracted list rather than the remaining copy,
                            // and later calls reuse it while it is non-empty.
                            presenter.cachedItems = favorites;
                        } else if (d == 2.0d) {
                            ArrayList favorites2 = new ArrayList();
                            StackLevel[] favoriteOrderings = {StackLevel.USER_LEVEL, StackLevel.USER_LEVEL, StackLevel.PROMO_LEVEL};
                            // Each of the three levels picks one stack. A level whose ordinal is 0
                            // uses findFavoriteIndex, ordinal 1 takes index 0 of the copy, and any
                            // other ordinal throws IllegalStateFactory(17).
                            for (int i2 = 0; i2 < 3; i2++) {
                                StackLevel level = favoriteOrderings[i2];
                                int ordinal = level.ordinal();
                                int position;
                                if (ordinal != 0) {
                                    if (ordinal != 1) {
                                        throw new IllegalStateFactory(17);
                                    }
                                    // Take the first remaining stack, if any
                                    Iterator iterator = mutableStacks.iterator();
                                    if (iterator.hasNext()) {
                                        iterator.next();
                                        position = 0;
                                    } else {
                                        position = -1;
                                    }
                                } else {
                                    position = LeafletHomePresenter.findFavoriteIndex(mutableStacks);
                                }
                                // A -1 from either lookup skips the removal. With an empty copy,
                                // the ordinal-1 lookup yields -1 instead of reading index 0.
                                if (position != -1) {
                                    favorites2.add((StackedFlightNew) mutableStacks.remove(position));
                                }
                            }
                            StackLevel[] levelsFeaturedTwoAdded = {StackLevel.PROMO_LEVEL, StackLevel.USER_LEVEL, StackLevel.USER_LEVEL};
                            LeafletHomePresenter.interleaveStacks(mutableStacks, favorites2, levelsFeaturedTwoAdded);
                            DelegatingHolder delegatingHolder2 = LoggerHolder.logger;
                            favorites2.toString();
                            delegatingHolder2.getClass();
                            LoggerHolder.logDebug(new Object[0]);
                            presenter.cachedItems = favorites2;
                        } else {
                            presenter.cachedItems = LeafletHomePresenter.capLeaflets(mutableStacks);
                        }
                        // renderPage gets a fresh mutable copy of the new cache, so changes to the
                        // rendered list do not reach cachedItems. The reuse branch above passes
                        // the cached list itself.
                        List listForPage = (List) presenter.cachedItems;
                        if (listForPage != null) {
                            shuffledStacks = CollectionsKt.toMutableList(listForPage);
                        }
                    }
                } else {
                    // With the prefs flag on, nothing is cached. Up to eight stacks are extracted
                    // on every call, and after the extracted list has been handed to
                    // interleaveStacks it is what renderPage receives.
                    int favoritesToExtract = 8;
                    ArrayList openingStacks = (ArrayList) CollectionsKt.toMutableList(stacks);
                    ArrayList<StackedFlightNew> borrowedStacks = new ArrayList<>();
                    shuffledStacks = borrowedStacks;
                    for (int i3 = 0; i3 < favoritesToExtract; i3++) {
                        int indexOf2 = LeafletHomePresenter.findFavoriteIndex(openingStacks);
                        if (indexOf2 != -1) {
                            borrowedStacks.add((StackedFlightNew) openingStacks.remove(indexOf2));
                        }
                    }
                    StackLevel[] spread = {StackLevel.PROMO_LEVEL, StackLevel.PROMO_LEVEL, StackLevel.USER_LEVEL, StackLevel.USER_LEVEL};
                    LeafletHomePresenter.interleaveStacks(openingStacks, borrowedStacks, spread);
                    DelegatingHolder delegatingHolder3 = LoggerHolder.logger;
                    shuffledStacks.toString();
                    delegatingHolder3.getClass();
                    LoggerHolder.logDebug(new Object[0]);
                }
                // Both paths end in this call, and flag is forwarded unchanged.
                presenter.renderPage(shuffledStacks, presenter.homeContent, this.flag);
                return Unit.INSTANCE;
            }
            case 2: {
                Boolean systemNightMode = (Boolean) obj;
                // The dialog part runs only when the presenter has a view. The tracking part below
                // runs either way.
                LeafletPageFragmentPresenter leafletPageFragment = (LeafletPageFragmentPresenter) this.target;
                LeafletPageFragment i4 = (LeafletPageFragment) leafletPageFragment.view;
                AppTrackingEvent appTrackingEvent = null;
                int i5 = 0;
                Offer offer2 = (Offer) this.argument;
                if (i4 != null) {
                    // obj must be non-null whenever a view is attached, or checkNotNull throws
                    // before anything is shown.
                    Intrinsics.checkNotNull(systemNightMode);
                    Leaflet mTargetLeaflet = leafletPageFragment.targetLeaflet;
                    // targetLeaflet is checked before the activity test, so an uninitialized
                    // leaflet throws even when the fragment is detached.
                    if (mTargetLeaflet == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mTargetLeaflet");
                        throw null;
                    }
                    Intrinsics.checkNotNullParameter(offer2, "offer");
                    // A fragment that is not attached to an activity gets no dialog.
                    if (i4.getActivity() != null) {
                        PresenterHolder presenterHolder = i4.presenterHolder;
                        boolean z;
                        // Scanning mode is requested only when the presenter cannot scan, flag is
                        // true and the account repository reports no sign-in. For example, canScan
                        // false, flag true and signed out give true, while canScan true always
                        // gives false. An uninitialized repository throws only on this path.
                        if (!((LeafletPageFragmentPresenter) presenterHolder.getPresenter()).canScan() && this.flag) {
                            SignInPresenter signInPresenter = ((LeafletPageFragmentPresenter) presenterHolder.getPresenter()).userAccountRepository;
                            if (signInPresenter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mUserAccountRepository");
                                throw null;
                            }
                            z = !signInPresenter.isSignedIn();
                        } else {
                            z = false;
                        }
                        // A null commonSource is sent to the dialog as an empty string.
                        String commonSource = ((LeafletPageFragmentPresenter) presenterHolder.getPresenter()).commonSource;
                        if (commonSource == null) {
                            commonSource = "";
                        }
                        ScanOfferDialogFragment scanOfferDialogFragment = new ScanOfferDialogFragment();
                        Pair[] pairs = new Pair[5];
                        pairs[0] = new Pair("target_offer", offer2);
                        pairs[1] = new Pair("common_source", commonSource);
                        pairs[2] = new Pair("target_leaflet_scanning_mode", Boolean.valueOf(z));
                        pairs[3] = new Pair("target_leaflet", mTargetLeaflet);
                        pairs[4] = new Pair("target_bcsp_from_leaflet", Boolean.TRUE);
                        // The five pairs become the dialog's arguments Bundle. The dialog is shown
                        // through the page fragment's child fragment manager under the tag
                        // offerDetails.
                        scanOfferDialogFragment.setArguments(BundleKt.bundleOf(pairs));
                        scanOfferDialogFragment.showDialog(i4.getChildFragmentManager(), "offerDetails");
                    }
                }
                // Unless advertiser, brand, product and categories are all present, no event is
                // built and dispatchTrackingEvent receives null.
                TrackingRepository tracker = leafletPageFragment.getTrackingRepository();
                if ((offer2 != null ? offer2.getAdvertiser() : null) != null && offer2.getBrand() != null
                        && offer2.getProduct() != null && offer2.getCategories() != null) {
                    ArrayList<String> arrayList2 = new ArrayList<>();
                    List<Category> categories = offer2.getCategories();
                    if (categories != null) {
                        // A category with no name is recorded as an empty string, so the list
                        // keeps one entry per category.
                        for (Category category : categories) {
                            String name = category.getName();
                            arrayList2.add(name != null ? name : "");
                        }
                    }
                    // Discount in percent relative to the old price
                    if (offer2.getOldPrice() != null && offer2.getPrice() != null) {
                        // For example, price 7.50 and old price 10.00 give 750 / 10 = 75, so the
                        // discount is 100 - 75 = 25. If either price is missing, the discount
                        // stays 0.
                        Double price = offer2.getPrice();
                        Intrinsics.checkNotNull(price);
                        double dDoubleValue = price.doubleValue() * 100.0d;
                        Double oldPrice = offer2.getOldPrice();
                        Intrinsics.checkNotNull(oldPrice);
                        i5 = 100 - MathKt.roundToInt(dDoubleValue / oldPrice.doubleValue());
                    }
                    ExternalTracking externalTracking = offer2.getClickExternalTracking();
                    Boolean boolValueOf;
                    // The external flag is null when the offer has no click tracking; otherwise it
                    // is the result of shouldBeFired for the local user group id. An uninitialized
                    // globalPrefsRepository throws here.
                    if (externalTracking != null) {
                        AppPreferences globalPrefsRepository = leafletPageFragment.globalPrefsRepository;
                        if (globalPrefsRepository == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mGlobalPrefsRepository");
                            throw null;
                        }
                        boolValueOf = externalTracking.shouldBeFired(globalPrefsRepository.getLocalUserGroupId());
                    } else {
                        boolValueOf = null;
                    }
                    // The external URL is built unless that flag is exactly FALSE, so an offer
                    // without click tracking still gets a URL.
                    ExternalUrl externalUrlUrlForOfferOpened = !Intrinsics.areEqual(boolValueOf, Boolean.FALSE) ? ExternalTrackingUrlProviderKt.urlForOfferOpened(offer2) : null;
                    // Event 1100 collects offer, advertiser, product, price and discount fields.
                    // Absent values are passed to withParam as null rather than skipped.
                    AppTrackingEvent appTrackingEvent2 = new AppTrackingEvent(1100);
                    appTrackingEvent2.withParam("Offer ID", Integer.valueOf(offer2.getId()));
                    Advertiser advertiser3 = offer2.getAdvertiser();
                    appTrackingEvent2.withParam("Advertiser name", advertiser3 != null ? advertiser3.getName() : null);
                    Advertiser advertiser4 = offer2.getAdvertiser();
                    appTrackingEvent2.withParam("Advertiser ID", advertiser4 != null ? Integer.valueOf(advertiser4.getNativeId()) : null);
                    Product product = offer2.getProduct();
                    appTrackingEvent2.withParam("Product name", product != null ? product.getName() : null);
                    appTrackingEvent2.withParam("Advertorial name", offer2.getTrackingFullName());
                    appTrackingEvent2.withParam("Categories", arrayList2);
                    appTrackingEvent2.withParam("Leaflet Flight ID", offer2.getLeafletFlightId());
                    appTrackingEvent2.withParamFinancial("Offerprice", offer2.getPrice());
                    appTrackingEvent2.withParamFinancial("Recommended retail price", offer2.getOldPrice());
                    appTrackingEvent2.withParam("Discount", Integer.valueOf(i5));
                    appTrackingEvent2.withParam("Type", offer2.getType());
                    appTrackingEvent2.withParam("Loyalty membership required", offer2.getRequiresLoyalityMembership());
                    appTrackingEvent2.withParam("Interaction", "tap");
                    appTrackingEvent2.withParam("Tracked externally", boolValueOf);
                    appTrackingEvent2.withExternalTrackingUrl(externalUrlUrlForOfferOpened);
                    appTrackingEvent2.withParam("Presentation source", "Leaflet pageflip page");
                    appTrackingEvent2.withSource(leafletPageFragment.commonSource);
                    // Only the brand name is left out when it is null or empty.
                    Advertiser advertiser5 = offer2.getBrand();
                    if (advertiser5 != null) {
                        String brandName = advertiser5.getName();
                        if (brandName != null && brandName.length() > 0) {
                            appTrackingEvent2.withParam("Brand name", brandName);
                        }
                    }
                    appTrackingEvent = appTrackingEvent2;
                }
                tracker.dispatchTrackingEvent(appTrackingEvent);
                return Unit.INSTANCE;
            }
            case 3: {
                Boolean terr = (Boolean) obj;
                ShoppingListDetailsPresenter detailsPresenter = (ShoppingListDetailsPresenter) this.target;
                // With flag true, event 1178 records the list name with Action renamed before the
                // reload. An uninitialized accountRepository throws here, and then the reload does
                // not happen.
                if (this.flag) {
                    TrackingRepository analyticsTracker = detailsPresenter.accountRepository;
                    if (analyticsTracker == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("trackingRepository");
                        throw null;
                    }
                    analyticsTracker.dispatchTrackingEvent(new AppTrackingEvent(1178).withParam("Shopping list name", ((ShoppingListDetails) this.argument).getName()).withParam("Action", "renamed"));
                }
                // The list is reloaded whatever the flag.
                detailsPresenter.loadShoppingList();
                return Unit.INSTANCE;
            }
            case 4: {
                GoogleSignInAccount account = (GoogleSignInAccount) obj;
                io.reactivex.rxjava3.core.SingleEmitter profile = (io.reactivex.rxjava3.core.SingleEmitter) this.argument;
                SignInPresenter signInPresenter = (SignInPresenter) this.target;
                // loadProfile runs first, and signInInProgress is cleared only after it returns,
                // so an exception thrown from loadProfile leaves the field set.
                signInPresenter.loadProfile(profile, this.flag);
                signInPresenter.signInInProgress = false;
                return Unit.INSTANCE;
            }
            default: {
                Throwable it2 = (Throwable) obj;
                // With flag true, revokeAccess runs before the error is forwarded.
                if (this.flag) {
                    ((SignInPresenter) this.target).revokeAccess();
                }
                xe.s_2 emitter = (xe.s_2) this.argument;
                // The error reaches the emitter's onError only when the emitter is non-null and
                // d() returns false.
                if (emitter != null && !emitter.d()) {
                    emitter.onError(it2);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
