/*
 * Handles clicks on the cashback list's bcsp banner, and a fixed mode chooses the action. Mode 0
 * opens the receipt list screen through the fragment's presenter. Any other mode hides the banner,
 * stores the day it was closed in app preferences and dispatches a tracking event with the
 * banner's reward and product count. All state is read from the fragment and its presenter at
 * click time, so the listener itself holds only the mode and the fragment.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import app.navigation.Navigator;
import app.presenter2.CashbackFeedPresenter;
import app.shopping.AppPreferences;
import app.shopping.TrackingRepository;
import analytics.CashbackInfoBinding;
import camera.processing.ActivityBinding;
import com.velvalix.app.model.BcspBanner;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.BcspReceiptListActivity;
import com.velvalix.app.ui.CashbackListFragment;
import kotlin.jvm.internal.Intrinsics;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;
import presentation.BaseFragment2;

public final class CashbackBcspBannerListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 opens the receipt list, and every other value closes the
     * banner.
     */
    public final int mode;
    public final CashbackListFragment fragment;

    public CashbackBcspBannerListener(CashbackListFragment cashbackListFragment, int mode) {
        this.mode = mode;
        this.fragment = cashbackListFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Opens the receipt list
                CashbackListFragment baseFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment2, "this$0");
                CashbackFeedPresenter cashbackFeedPresenter = (CashbackFeedPresenter) baseFragment2.presenterDelegate.getPresenter();
                Navigator navigationManager = cashbackFeedPresenter.navigationManager;
                Object obj = cashbackFeedPresenter.view;
                navigationManager.getClass();
                // resolveContext may yield null, and in that case the click does nothing at all.
                Context context = Navigator.resolveContext(obj);
                if (context != null) {
                    Intent intent = new Intent(context, (Class<?>) BcspReceiptListActivity.class);
                    intent.putExtra("target_bcsp_show_all_receipts", false);
                    context.startActivity(intent);
                    return;
                }
                return;
            default:
                // Hides the banner, remembers the closing date and tracks it
                CashbackListFragment cashbackListFragment = this.fragment;
                Intrinsics.checkNotNullParameter(cashbackListFragment, "this$0");
                ActivityBinding activityBinding = cashbackListFragment.getBinding();
                Intrinsics.checkNotNull(activityBinding);
                ((FrameLayout) ((CashbackInfoBinding) activityBinding.bannerBinding).root).setVisibility(8);
                CashbackFeedPresenter cashbackFeedPresenter2 = (CashbackFeedPresenter) cashbackListFragment.presenterDelegate.getPresenter();
                AppPreferences appPreferences = cashbackFeedPresenter2.globalPrefsRepository;
                if (appPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mGlobalPrefsRepository");
                    throw null;
                }
                // The close date is the current day in the device's default time zone, written as
                // a two-digit day, a two-digit month and a four-digit year separated by dots.
                String format = LocalDateTime.ofInstant(Instant.now(), ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                appPreferences.prefs.putString("cashback_list_bcsp_banner_close_date", format);
                TrackingRepository trackingRepository = cashbackFeedPresenter2.trackingRepository;
                if (trackingRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                    throw null;
                }
                AppTrackingEvent appTrackingEvent = new AppTrackingEvent(1194);
                BcspBanner bcspBanner = cashbackFeedPresenter2.bcspBanner;
                // Both parameters become null when the presenter has no banner loaded, so the
                // event is still sent without them.
                AppTrackingEvent withParam = appTrackingEvent.withParam("Total possible reward", bcspBanner != null ? Double.valueOf(bcspBanner.getReward()) : null);
                BcspBanner bcspBanner2 = cashbackFeedPresenter2.bcspBanner;
                trackingRepository.dispatchTrackingEvent(withParam.withParam("Qualified line item count", bcspBanner2 != null ? Integer.valueOf(bcspBanner2.getProductCount()) : null).withSource("Cashback bcsp area"));
                return;
        }
    }
}
