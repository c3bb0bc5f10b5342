/*
 * One Function0 whose invoke chooses among thirty behaviors by kind and applies the chosen one to
 * target, which is cast to the type that behavior expects. Most kinds build a helper, adapter,
 * dialog or fragment from the target's context, child fragment manager or lifecycle. Others run a
 * side effect on the target and return Unit, or build a log message string from it. Because target
 * is cast only inside invoke, a target of the wrong type for its kind fails there with a
 * ClassCastException, not at construction. Any kind not listed, including negative values, takes
 * the default branch.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import analytics.CashbackInfoBinding;
import app.leaflet.AdCollectionAdapter;
import app.leaflet.SearchTabsAdapter;
import app.leaflet.TargetAdPagerAdapter;
import app.presenter.AppUtilsKt;
import app.presenter.NotificationPermissionChecker;
import com.velvalix.app.R;
import com.velvalix.app.ui.FavoritesOverviewFragment;
import com.velvalix.app.ui.IndustrySingleTopFilterPartView;
import com.velvalix.app.ui.LocationSetMapActivity;
import com.velvalix.app.ui.NewHomeScreenFragment;
import com.velvalix.app.ui.NewsletterActivity;
import com.velvalix.app.ui.OfferListByAdvertiserActivity;
import com.velvalix.app.ui.OfferListPlainActivity;
import com.velvalix.app.ui.ProductScanActivity;
import com.velvalix.app.ui.SearchFromShoppingListActivity;
import com.velvalix.app.ui.ShoppingListDetailsFragment;
import com.velvalix.app.ui.ShoppingListFragment;
import com.urbanairship.json.JsonValue;
import com.usercentrics.sdk.mediation.data.MediationResultPayload;
import com.usercentrics.sdk.ui.components.UCTextView;

import java.util.ArrayList;
import java.util.Map;

// Lazily creates or runs the value selected by kind for the given target.
public final class DeferredFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Fixed at construction; picks the branch in invoke.
     */
    public final int kind;
    /**
     * No type check is made before invoke casts it.
     */
    public final Object target;

    public DeferredFactory(int kind, Object target) {
        // Arity 0 matches Function0: invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Used only by kind 19. It stays null when the target has no provider, and is then passed
        // on as null.
        bc.i_2 syncTriggerContextFactory = null;
        // Set only in kind 12, and only when the built argument bundle is non-empty.
        Bundle bundle = null;
        switch (this.kind) {
            case 0:
                // requireContext throws if the fragment is not attached, so every fragment-based
                // kind must be invoked while its fragment is attached.
                Context requireContext = ((NotificationReminderSheet) this.target).requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                return new NotificationPermissionChecker(requireContext);
            case 1:
                Context requireContext2 = ((SearchResultsFragment2) this.target).requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                return new ErrorDialogHelper2(requireContext2);
            case 2:
                FavoritesOverviewFragment favoritesOverviewFragment = (FavoritesOverviewFragment) this.target;
                FragmentManager childFragmentManager = favoritesOverviewFragment.getChildFragmentManager();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                androidx.lifecycle.Lifecycle lifecycle = favoritesOverviewFragment.getLifecycle();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
                // The adapter is bound to the favorites fragment's child fragment manager and its
                // own lifecycle, not the activity's.
                return new SearchTabsAdapter(childFragmentManager, lifecycle);
            case 3:
                Context requireContext3 = ((LeafletPageFragment) this.target).requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext(...)");
                return new MainThreadDispatcher(requireContext3);
            case 4:
                Context requireContext4 = ((GridListFragment) this.target).requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext(...)");
                Context requireContext5 = ((GridListFragment) this.target).requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext5, "requireContext(...)");
                int screenWidth = AppUtilsKt.getScreenWidth(requireContext5);
                int pxToDp = AppUtilsKt.pxToDp(screenWidth, requireContext4);
                // Column count: the screen width from getScreenWidth, passed through pxToDp, is
                // divided by 175 on tablets or 150 otherwise, with a floor of 2. For example, 411
                // gives 411 / 150 = 2 on a phone, 800 gives 800 / 175 = 4 on a tablet, and 280
                // gives 1, which is raised to 2.
                int i = ((GridListFragment) this.target).isTablet() ? 175 : 150;
                return Integer.valueOf(Math.max(pxToDp / i, 2));
            case 5:
                LocationSetMapActivity locationSetMapActivity = (LocationSetMapActivity) this.target;
                // A null token removes every pending callback and message on the handler before
                // the two address cards are collapsed.
                locationSetMapActivity.handler.removeCallbacksAndMessages(null);
                cards.ExpandableCardState geocodeTask = locationSetMapActivity.primaryCardState;
                // Each card is collapsed only if it is set.
                if (geocodeTask != null) {
                    geocodeTask.collapse();
                }
                cards.ExpandableCardState locationTask = locationSetMapActivity.secondaryCardState;
                if (locationTask != null) {
                    locationTask.collapse();
                }
                return kotlin.Unit.INSTANCE;
            case 6:
                NewHomeScreenFragment newHomeScreenFragment = (NewHomeScreenFragment) this.target;
                FragmentManager childFragmentManager2 = newHomeScreenFragment.getChildFragmentManager();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "getChildFragmentManager(...)");
                androidx.lifecycle.Lifecycle lifecycle2 = newHomeScreenFragment.getLifecycle();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lifecycle2, "<get-lifecycle>(...)");
                return new TargetAdPagerAdapter(childFragmentManager2, lifecycle2);
            case 7:
                int i3 = NewsletterActivity.INITIAL_ERROR_COUNT;
                NewsletterActivity newsletterActivity = (NewsletterActivity) this.target;
                newsletterActivity.getClass();
                // Builds a dialog with string resource 2132017874 and flags A, B and D cleared. It
                // then applies the primary_bg background, passes the window to L1.l_2.q when
                // present, and returns the dialog to the caller.
                R1.g_2 alertDialogBuilder = new R1.g_2(newsletterActivity);
                alertDialogBuilder.a(2132017874);
                alertDialogBuilder.A = false;
                alertDialogBuilder.B = false;
                alertDialogBuilder.D = false;
                alertDialogBuilder.i();
                R1.k j = alertDialogBuilder.j();
                View dialogView = j.a;
                if (dialogView != null) {
                    dialogView.setBackground(androidx.core.content.ContextCompat.getDrawable(newsletterActivity, R.drawable.primary_bg));
                }
                Window w = j.getWindow();
                if (w != null) {
                    L1.l_2.q(0, w);
                }
                return j;
            case 8:
                Context requireContext6 = ((ScanOfferDialogFragment) this.target).requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext6, "requireContext(...)");
                // The helper's Handler is bound to the main looper, whatever thread calls invoke.
                ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper();
                progressDialogHelper.context = requireContext6;
                progressDialogHelper.handler = new Handler(Looper.getMainLooper());
                return progressDialogHelper;
            case 9:
                // viewBinding must be set before this runs; if it is null, an
                // UninitializedPropertyAccessException naming vb is thrown.
                CashbackInfoBinding cashbackInfoBinding = ((OfferListByAdvertiserActivity) this.target).viewBinding;
                if (cashbackInfoBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                ((IndustrySingleTopFilterPartView) cashbackInfoBinding.industryFilter).setVisibility(8);
                return kotlin.Unit.INSTANCE;
            case 10:
                Context requireContext7 = ((SearchFilterFragment) this.target).requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext7, "requireContext(...)");
                return new ErrorDialogHelper2(requireContext7);
            case 11:
                // Activities are contexts themselves, so they are passed directly, without
                // requireContext.
                return new ErrorDialogHelper2((OfferListPlainActivity) this.target);
            case 12:
                int i4 = ProductScanActivity.DEFAULT_VALUE;
                ((ProductScanActivity) this.target).getClass();
                Fragment newInstance = new FileSourcePickerFragment();
                Bundle bundle2 = new Bundle();
                // The picker's limits and the images-only flag travel to FileSourcePickerFragment
                // as arguments under these keys.
                bundle2.putInt("max_file_size", 20000000);
                bundle2.putInt("min_image_resolution", 2000000);
                bundle2.putInt("type", 2);
                bundle2.putBoolean("only_image_allowed", true);
                // bundle2 holds four entries at this point, so the arguments get attached; an
                // empty bundle would set null arguments.
                if (!bundle2.isEmpty()) {
                    bundle = bundle2;
                }
                newInstance.setArguments(bundle);
                return newInstance;
            case 13:
                return new ErrorDialogHelper2((SearchFromShoppingListActivity) this.target);
            case 14:
                Context requireContext8 = ((ShoppingListDetailsFragment) this.target).requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext8, "requireContext(...)");
                return new ErrorDialogHelper2(requireContext8);
            case 15:
                Context requireContext9 = ((ShoppingListFragment) this.target).requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext9, "requireContext(...)");
                return new ErrorDialogHelper2(requireContext9);
            case 16:
                Context requireContext10 = ((ShoppingListItemDialogFragment) this.target).requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext10, "requireContext(...)");
                return new ErrorDialogHelper2(requireContext10);
            case 17:
                // Kinds 17, 18, 20 and 26 only build log text from the target's string form and
                // have no side effects.
                return "Failed to process trigger result " + ((bb.l_2) this.target);
            case 18:
                return "Stopping schedules " + ((ArrayList) this.target);
            case 19:
                // Field b of the target is cast to a provider. When present, the provider's value
                // is passed to gb.s_2; otherwise null is passed.
                hb.a_2 provider = (hb.a_2) ((L1.g_2) this.target).b;
                if (provider != null) {
                    syncTriggerContextFactory = (bc.i_2) provider.get();
                }
                return new gb.s_2(syncTriggerContextFactory);
            case 20:
                return "Failed to convert schedule entity to schedule data " + ((ab.e1_2) this.target);
            case 21:
                AdCollectionAdapter adCollectionAdapter = (AdCollectionAdapter) this.target;
                TapTeaserCallbacks tapTeaserCallbacks = adCollectionAdapter.roundTransform;
                if (tapTeaserCallbacks != null) {
                    // The stored callback runs once and is then cleared, so a second invoke with
                    // no new callback does nothing.
                    tapTeaserCallbacks.onRetry();
                    adCollectionAdapter.roundTransform = null;
                }
                return kotlin.Unit.INSTANCE;
            case 22:
                // getDimension returns pixels as a float; the cast truncates, so 131.75 becomes
                // 131.
                return Integer.valueOf((int) ((cd.k) this.target).getContext().getResources().getDimension(R.dimen._50sdp));
            case 23:
                Ld.a_2 loader = (Ld.a_2) this.target;
                y9.o_2 client = (y9.o_2) loader.e;
                Map map = loader.a();
                client.getClass();
                // The request path is the base string from client.c with /gvl/v3/en.json appended,
                // and it is sent with the map from loader.a().
                return ((qc.d_2) client.b).b(((Kc.c_2) client.c).a().concat("/gvl/v3/en.json"), map);
            case 24:
                // Reading the Lazy's value creates it on first access; later invokes reuse that
                // same instance.
                return ((Fd.c_2) ((kotlin.Lazy) ((Aa.w_2) this.target).d).getValue()).a();
            case 25:
                ((dd.d_2) this.target).invoke();
                return kotlin.Unit.INSTANCE;
            case 26:
                return "Failed to parse a schedule from " + ((JsonValue) this.target);
            case 27:
                // Returns null if the view has no uc_consent_settings_text descendant, because
                // findViewById returns null in that case.
                return (UCTextView) ((ed.a_2) this.target).findViewById(R.id.uc_consent_settings_text);
            case 28:
                J3.h_2 usercentricsManager = app.consent.settings.A_2.a;
                app.consent.settings.A_2.b((app.consent.settings.L_2) this.target);
                return kotlin.Unit.INSTANCE;
            default:
                // When the listener list in gc.p_2.b is empty, the payload is stored in state.b. A
                // list holding only null entries leaves state.b unchanged.
                gc.p_2.Listeners state = gc.p_2.b;
                ArrayList arrayList = (ArrayList) state.a;
                if (arrayList.isEmpty()) {
                    state.b = (MediationResultPayload) this.target;
                } else {
                    for (Object listener : arrayList) {
                        if (listener != null) {
                            throw new ClassCastException();
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
