/*
 * Runs each step of the cashback feed's loading chain, with caseIndex choosing the step. Case 1
 * takes the remote flag and either starts a receipts request or returns a bannerless result. Case
 * 0 turns those receipts into a BcspBanner, stores it on the presenter and returns it. Case 3
 * stores the loaded cashbacks, starts the promo-code availability request and renders the combined
 * results into the fragment. The availability result then goes to case 2, and any other index
 * shows the error state. Cases 0 and 1 return a Pair of banner and enabled flag; the others return
 * Unit.
 */
package app.presenter2;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.leaflet.CashbackListAdapter;
import camera.processing.ActivityBinding;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiRequestTask;
import com.velvalix.app.model.BcspBanner;
import com.velvalix.app.model.BcspProductLine;
import com.velvalix.app.model.BcspReceipt;
import com.velvalix.app.model.PromoCodeCampaignAvailability;
import com.velvalix.app.model.UserProfile;
import com.velvalix.app.ui.CashbackListFragment;
import com.velvalix.app.ui.PromoCodeRedeemPromptPartView;
import com.velvalix.app.ui.TapTeaserPartView;
import app.presenter.AppUtilsKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import presentation.StatefulView;
import app.shopping.AppPreferences;
import app.shopping.SignInPresenter;
import app.ui.CashbackListCallbacks;
import analytics.CashbackInfoBinding;
import progress.StateController;

import java.util.List;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * One instance is one step bound to one presenter; cases 1 and 3 create further instances, with
 * index 0 and index 2, on the same presenter for the next step.
 */
public final class CashbackListLambda extends Lambda implements Function1 {
    /**
     * Chooses the switch branch in invoke: 0 receipts to banner, 1 flag handling, 2 availability,
     * 3 rendering, and any other value error.
     */
    public final int caseIndex;
    public final CashbackFeedPresenter presenter;

    public CashbackListLambda(CashbackFeedPresenter cashbackFeedPresenter, int value) {
        super(1);
        this.caseIndex = value;
        this.presenter = cashbackFeedPresenter;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.caseIndex) {
            case 0: {
                // checkNotNullParameter throws when the receipts list is null, so only an empty
                // list reaches the bannerless branch.
                List list = (List)object;
                Intrinsics.checkNotNullParameter(list, "receipts");
                if (!list.isEmpty()) {
                    Iterable receipts = list;
                    // A null reward counts as zero, so rewards 2.5, null and 1.0 add up to 3.5.
                    double totalReward = 0.0;
                    for (Object element : receipts) {
                        Double d = ((BcspReceipt)element).getTotalReward();
                        totalReward += d != null ? d : 0.0;
                    }
                    // This counts entries in each receipt's product list: receipts with 3 lines,
                    // null products and 2 lines give 5.
                    int productCount = 0;
                    for (Object element : receipts) {
                        List<BcspProductLine> products = ((BcspReceipt)element).getProducts();
                        productCount += products != null ? products.size() : 0;
                    }
                    BcspBanner banner = new BcspBanner(totalReward, productCount);
                    // Storing the banner on the presenter is a side effect of the mapping, in
                    // addition to the returned Pair.
                    this.presenter.bcspBanner = banner;
                    // The flag is true because case 1 builds this step only when bcspEnabled is
                    // true.
                    object = new Pair<BcspBanner, Boolean>(banner, true);
                    return object;
                }
                // An empty list gives no banner, and presenter.bcspBanner keeps any earlier value
                // because it is not cleared here.
                object = new Pair<BcspBanner, Boolean>(null, true);
                return object;
            }
            case 1: {
                Boolean remoteFFBcspEnabled = (Boolean)object;
                Intrinsics.checkNotNullParameter(remoteFFBcspEnabled, "remoteFFBcspEnabled");
                CashbackFeedPresenter cashbackFeedPresenter = this.presenter;
                // While the remote flag is off, the cached profile is never read and the result
                // stays false.
                boolean bcspEnabled = false;
                if (remoteFFBcspEnabled.booleanValue()) {
                    SignInPresenter userAccountRepository = cashbackFeedPresenter.userAccountRepository;
                    if (userAccountRepository == null) {
                        // throwUninitializedPropertyAccessException always throws, so the
                        // following throw null is never reached; the same pattern recurs below.
                        Intrinsics.throwUninitializedPropertyAccessException("mUserAccountRepository");
                        throw null;
                    }
                    UserProfile userProfile = userAccountRepository.getCachedProfile();
                    // With the remote flag on, a missing cached profile makes checkNotNull throw
                    // instead of returning false.
                    Intrinsics.checkNotNull(userProfile);
                    bcspEnabled = userProfile.isBcspEnabled();
                }
                AppPreferences appPreferences = cashbackFeedPresenter.globalPrefsRepository;
                if (appPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mGlobalPrefsRepository");
                    throw null;
                }
                // The value is null until the banner has been closed once, and it is compared as a
                // dd.MM.yyyy string below.
                String lastCloseDate = appPreferences.prefs.getString("cashback_list_bcsp_banner_close_date", null);
                // A banner closed today stays hidden; otherwise the receipts are loaded to build it
                closedToday: {
                    if (lastCloseDate != null) {
                        // Today is taken in the system default zone, so a date saved yesterday no
                        // longer matches after local midnight and the banner can return.
                        String today = LocalDateTime.ofInstant(Instant.now(), ZoneId.systemDefault())
                                .format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
                        Intrinsics.checkNotNullExpressionValue(today, "format(...)");
                        // This is plain string equality, so the stored date only matches when it
                        // uses the same dd.MM.yyyy pattern.
                        if (lastCloseDate.equals(today)) {
                            break closedToday;
                        }
                    }
                    // Reached when the banner was never closed or was closed on another day.
                    if (bcspEnabled) {
                        AppPreferences appPreferences2 = cashbackFeedPresenter.globalPrefsRepository;
                        if (appPreferences2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mGlobalPrefsRepository");
                            throw null;
                        }
                        // Removing the saved date means later calls skip the date comparison until
                        // a new close date is written.
                        appPreferences2.prefs.putString("cashback_list_bcsp_banner_close_date", null);
                        // The request is built with type 2, no force flag and task 2; its result
                        // goes to the case-0 step created below.
                        APIClient apiClient = (APIClient)cashbackFeedPresenter.apiClient;
                        Le.d_2 receiptsRequest = apiClient.buildRequest(2, false, new ApiRequestTask(apiClient, 2))
                                .g(AppUtilsKt.backgroundScheduler());
                        CashbackListLambda toBanner = new CashbackListLambda(cashbackFeedPresenter, 0);
                        FunctionAdapter2 mapper = new FunctionAdapter2(toBanner, 27);
                        // This exit is the only one whose Pair depends on the receipts; all the
                        // other exits in this case have no banner.
                        return new Le.f_2(receiptsRequest, mapper, 0);
                    }
                }
                // Reached when the banner was closed today or the flag is off, so bcspEnabled can
                // be true here with a null banner.
                return xe.r_2.c(new Pair<BcspBanner, Boolean>(null, bcspEnabled));
            }
            case 2: {
                PromoCodeCampaignAvailability availability = (PromoCodeCampaignAvailability)object;
                // The "mgm" campaign type alone does not count towards showing the redeem prompt
                boolean containsMgm = availability.getPromoCodeCampaignAvailableTypes().contains("mgm");
                // For example, types [mgm] give false, [mgm, other] true, [other] true and []
                // false.
                boolean showRedeemPrompt = containsMgm
                        ? availability.getPromoCodeCampaignAvailableTypes().size() > 1
                        : !availability.getPromoCodeCampaignAvailableTypes().isEmpty();
                // When the view is detached, the availability result is dropped without any
                // change.
                CashbackListFragment fragment = (CashbackListFragment)this.presenter.view;
                if (fragment != null) {
                    // The feed menu is shown whatever the types list holds; only the prompt
                    // depends on it.
                    fragment.setFeedMenuVisible(true);
                    MenuItem redeemMenuItem = fragment.getFeedMenuItem();
                    if (redeemMenuItem != null) {
                        redeemMenuItem.setVisible(true);
                    }
                    ActivityBinding binding = fragment.getBinding();
                    // When hidden, the prompt's click listener is also cleared below, so a hidden
                    // prompt keeps no handler from an earlier result.
                    Intrinsics.checkNotNull(binding);
                    ((PromoCodeRedeemPromptPartView)binding.redeemPrompt).setVisibility(showRedeemPrompt ? View.VISIBLE : View.GONE);
                    if (showRedeemPrompt) {
                        ActivityBinding promptBinding = fragment.getBinding();
                        Intrinsics.checkNotNull(promptBinding);
                        CashbackListCallbacks onRedeem = new CashbackListCallbacks(fragment, 2);
                        ((PromoCodeRedeemPromptPartView)promptBinding.redeemPrompt).setOnRedeemButtonClickListener(onRedeem);
                    } else {
                        ActivityBinding promptBinding = fragment.getBinding();
                        Intrinsics.checkNotNull(promptBinding);
                        ((PromoCodeRedeemPromptPartView)promptBinding.redeemPrompt).setOnRedeemButtonClickListener(null);
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                CombinedResults results = (CombinedResults)object;
                List cashbacks = results.cashbacks;
                CashbackFeedPresenter cashbackFeedPresenter = this.presenter;
                // The cashbacks are stored before the view check, so the presenter keeps them even
                // when no fragment is attached.
                cashbackFeedPresenter.cashbacks = cashbacks;
                APIClient apiClient = (APIClient)cashbackFeedPresenter.apiClient;
                // Availability is requested with task 9 on every render, even with no fragment;
                // case 2 checks for a view itself when the result arrives.
                Le.d_2 availabilityRequest = apiClient.buildRequest(2, false, new ApiRequestTask(apiClient, 9)).g(if_.f_2.b);
                ze.d_2 mainThread = ze.b_2.a();
                xe.r_2 availabilityOnMain = new Le.d_2(availabilityRequest, 2, mainThread);
                CashbackListLambda onAvailability = new CashbackListLambda(cashbackFeedPresenter, 2);
                FunctionAdapter2 availabilityConsumer = new FunctionAdapter2(onAvailability, 25);
                h9.a_2 onErrorMissing = Ee.d_2.d;
                availabilityOnMain.e(new Ge.b_2(availabilityConsumer, 1, onErrorMissing));
                CashbackListFragment fragment = (CashbackListFragment)cashbackFeedPresenter.view;
                if (fragment != null) {
                    boolean bcspEnabled = results.bcspEnabled;
                    // The same picasso instance goes to the teaser part and to the list adapter.
                    ya.x_2 picasso = ((APIClient)cashbackFeedPresenter.apiClient).picasso;
                    Intrinsics.checkNotNullParameter(picasso, "picasso");
                    // The receipts menu follows bcspEnabled alone, so it can be visible while the
                    // banner container is hidden.
                    fragment.setReceiptsMenuVisible(bcspEnabled);
                    MenuItem bcspMenuItem = fragment.getReceiptsMenuItem();
                    if (bcspMenuItem != null) {
                        bcspMenuItem.setVisible(bcspEnabled);
                    }
                    ActivityBinding binding = fragment.getBinding();
                    Intrinsics.checkNotNull(binding);
                    View bannerContainer = (FrameLayout)((CashbackInfoBinding)binding.bcspBanner).container;
                    BcspBanner banner = results.bcspBanner;
                    // The container is hidden when there is no banner, for example when the
                    // receipts were empty or the banner was closed today.
                    bannerContainer.setVisibility(banner != null ? View.VISIBLE : View.GONE);
                    if (banner != null) {
                        // The banner's three texts: headline the product count, text its label,
                        // title the reward.
                        ActivityBinding countBinding = fragment.getBinding();
                        Intrinsics.checkNotNull(countBinding);
                        ((TextView)((CashbackInfoBinding)countBinding.bcspBanner).headline)
                                .setText(String.valueOf(banner.getProductCount()));
                        // getQuantityString picks the plural form from the product count shown in
                        // the headline.
                        ActivityBinding labelBinding = fragment.getBinding();
                        Intrinsics.checkNotNull(labelBinding);
                        ((TextView)((CashbackInfoBinding)labelBinding.bcspBanner).text)
                                .setText(fragment.getResources().getQuantityString(2131886080, banner.getProductCount()));
                        ActivityBinding rewardBinding = fragment.getBinding();
                        Intrinsics.checkNotNull(rewardBinding);
                        ((TextView)((CashbackInfoBinding)rewardBinding.bcspBanner).title)
                                .setText(AppUtilsKt.formatPrice(banner.getReward()));
                    }
                    List teasers = results.teasers;
                    // A null or empty teaser list hides the whole teaser container and installs no
                    // scroll listener.
                    if (teasers != null && !teasers.isEmpty()) {
                        ActivityBinding teaserBinding = fragment.getBinding();
                        Intrinsics.checkNotNull(teaserBinding);
                        TapTeaserPartView tapTeasers = (TapTeaserPartView)teaserBinding.tapTeasers;
                        tapTeasers.setPicasso(picasso);
                        tapTeasers.onAdCollectionClick = new CashbackListCallbacks(fragment, 3)::accept;
                        tapTeasers.onItemShown = new CashbackListCallbacks(fragment, 4);
                        ActivityBinding contextBinding = fragment.getBinding();
                        Intrinsics.checkNotNull(contextBinding);
                        Context context = ((TapTeaserPartView)contextBinding.tapTeasers).getContext();
                        Intrinsics.checkNotNull(context);
                        // bindData receives the screen width, the tablet flag and the fragment's
                        // saved teaserPosition.
                        tapTeasers.bindData(teasers, AppUtilsKt.getScreenWidth(context), fragment.isTabletWidth(), fragment.teaserPosition);
                        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                        // The lifecycle owner is bound after bindData, using the fragment's view
                        // lifecycle rather than the fragment's own.
                        tapTeasers.bindLifecycleOwner(viewLifecycleOwner);
                        tapTeasers.onShowAllClick = new CashbackListCallbacks(fragment, 5);
                        ActivityBinding scrollBinding = fragment.getBinding();
                        Intrinsics.checkNotNull(scrollBinding);
                        // The scroll callback is only passed the view; the scroll offsets are
                        // dropped.
                        CashbackListCallbacks onScroll = new CashbackListCallbacks(fragment, 6);
                        ((NestedScrollView)scrollBinding.scrollView).setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScroll.onScroll(v));
                    } else {
                        ActivityBinding teaserBinding = fragment.getBinding();
                        Intrinsics.checkNotNull(teaserBinding);
                        ((ConstraintLayout)teaserBinding.teaserContainer).setVisibility(View.GONE);
                    }
                    List loadedCashbacks = results.cashbacks;
                    // Only an empty list shows the empty view; a null list leaves the views as
                    // they are and produces a null adapter.
                    if (loadedCashbacks != null && loadedCashbacks.isEmpty()) {
                        ActivityBinding emptyBinding = fragment.getBinding();
                        Intrinsics.checkNotNull(emptyBinding);
                        ((LinearLayout)emptyBinding.emptyView).setVisibility(View.VISIBLE);
                        ActivityBinding scrollBinding = fragment.getBinding();
                        Intrinsics.checkNotNull(scrollBinding);
                        ((NestedScrollView)scrollBinding.scrollView).setVisibility(View.GONE);
                        // The progress controller is optional; when it is present it is moved to
                        // state 3 together with the empty view.
                        StateController progressController = fragment.progressController;
                        if (progressController != null) {
                            progressController.setState(3);
                        }
                    }
                    CashbackListAdapter adapter;
                    // A new adapter is built on every render, so earlier list state is not carried
                    // over.
                    if (loadedCashbacks != null) {
                        adapter = new CashbackListAdapter(picasso, loadedCashbacks);
                        adapter.clickListener = new CashbackListCallbacks(fragment, 1);
                    } else {
                        adapter = null;
                    }
                    // A null adapter is also passed through here.
                    fragment.setAdapter(adapter);
                    if (adapter != null) {
                        // The unviewed ids are set before the refresh, so every row is bound
                        // with them.
                        adapter.selectedIds = ((CashbackFeedPresenter)fragment.presenterHolder.getPresenter()).collectUnviewedIds();
                        adapter.h();
                    }
                    // The RecyclerView gets whatever the fragment holds after setAdapter, which
                    // can be null.
                    ActivityBinding listBinding = fragment.getBinding();
                    Intrinsics.checkNotNull(listBinding);
                    ((RecyclerView)listBinding.recyclerView).setAdapter(fragment.getAdapter());
                    // contentReady is set before setStateContent runs.
                    fragment.contentReady = true;
                    fragment.setStateContent();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any index other than 0 to 3 treats its argument as a Throwable and shows it
                // through the fragment's error state.
                Throwable error = (Throwable)object;
                CashbackListFragment fragment = (CashbackListFragment)this.presenter.view;
                if (fragment != null) {
                    ((StatefulView)fragment).setStateError(error);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
