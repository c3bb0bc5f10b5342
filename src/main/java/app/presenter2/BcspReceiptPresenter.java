/*
 * Drives the cashback receipt screen while an uploaded receipt is processed. Attaching a
 * CashbackReceiptFragment goes through bindView. bindView reads the target receipt id from the
 * fragment arguments once and shows a payout warning to signed-in users whose cached profile
 * reached the soft limit. Unless the fragment already has data, it then starts a Timer that runs
 * PresenterTimerTask at once and again every 2000 ms. stopPolling cancels that Timer and stamps
 * stoppedAt, and reportReceiptResult turns the span from startedAt to stoppedAt, plus the receipt,
 * into tracking counters and events.
 */
package app.presenter2;

import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.velvalix.app.model.BcspProductLine;
import com.velvalix.app.model.BcspReceipt;
import com.velvalix.app.model.UserProfile;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.AppTrackingState;

import binding.ActivityBcspRewardBinding;
import app.presenter3.LoadingPresenter;
import app.shopping.TrackingRepository;
import app.shopping.SignInPresenter;
import app.support.FragmentResultHelper;
import app.timer.PresenterTimerTask;
import app.ui.CashbackReceiptFragment;
import presentation.StatefulView;

import spans.CustomTypefaceSpan;

import java.util.List;
import java.util.Timer;

public final class BcspReceiptPresenter extends LoadingPresenter {
    /**
     * Replaced by a new Timer each time polling starts in loadData or bindView, and set to null by
     * stopPolling.
     */
    public Timer pollTimer;
    /**
     * ReceiptStatusCallback increments this for each InProgress status and ends polling with an
     * empty receipt once it reaches 15.
     */
    public int pollCount = 0;
    /**
     * Filled from the target_bcsp_receipt_id argument by the first bindView that finds it, and not
     * overwritten while it is non-null.
     */
    public Integer targetReceiptId = null;
    /**
     * Wall-clock milliseconds from System.currentTimeMillis; stoppedAt minus startedAt gives the
     * processing time that is reported in seconds.
     */
    public long startedAt = 0;
    public long stoppedAt = 0;
    public TrackingRepository trackingRepository;
    public SignInPresenter userAccountRepository;

    /**
     * Must run after stopPolling, because the processing time uses stoppedAt. Each call sends two
     * counter updates (one qualified or non-qualified counter plus the total) and two events.
     */
    public static final void reportReceiptResult(BcspReceiptPresenter bcspReceiptPresenter, BcspReceipt bcspReceipt) {
        String str;
        Integer id;
        // Integer division drops the remainder: startedAt 10000 and stoppedAt 17900 give 7900 /
        // 1000 = 7 seconds.
        long j = (bcspReceiptPresenter.stoppedAt - bcspReceiptPresenter.startedAt) / 1000;
        // The comparison uses equals, so any receipt equal to the empty one takes this branch; its
        // event then carries a null ticket id and the no-result source.
        if (kotlin.jvm.internal.Intrinsics.areEqual(bcspReceipt, BcspReceipt.Companion.getEmptyBcspReceipt())) {
            bcspReceiptPresenter.getTrackingRepository().updateTrackingState(new AppTrackingState("Total bcsp non-qualified receipts").asIncremental());
            str = "Bcsp processing no result area";
            id = null;
        } else {
            bcspReceiptPresenter.getTrackingRepository().updateTrackingState(new AppTrackingState("Total bcsp qualified receipts").asIncremental());
            id = bcspReceipt.getId();
            str = "Bcsp processing success area";
        }
        // Counted for every receipt, qualified or not.
        bcspReceiptPresenter.getTrackingRepository().updateTrackingState(new AppTrackingState("Total bcsp receipts uploaded").asIncremental());
        TrackingRepository trackingRepository = bcspReceiptPresenter.getTrackingRepository();
        AppTrackingEvent appTrackingEvent = new AppTrackingEvent(1185).withParam("Ticket id", id).withParam("Advertiser ID", bcspReceipt.getAdvertiserId()).withParam("Advertiser name", bcspReceipt.getAdvertiserName()).withParam("Retailer name", bcspReceipt.getRetailerName()).withParam("Retailer id", bcspReceipt.getRetailerId()).withParam("Cashback name", bcspReceipt.getCashbackCampaignName()).withParam("Cashback ID", bcspReceipt.getCashbackCampaignId()).withParam("Scans available", Boolean.valueOf(bcspReceipt.isRewardAvailable())).withParam("Processing time", Long.valueOf(j)).withParam("Total possible reward", bcspReceipt.getTotalReward());
        List<BcspProductLine> products = bcspReceipt.getProducts();
        // A null product list is reported as a null count rather than as 0.
        trackingRepository.dispatchTrackingEvent(appTrackingEvent.withParam("Qualified line item count", products != null ? Integer.valueOf(products.size()) : null).withSource(str));
        CashbackReceiptFragment fragment = (CashbackReceiptFragment) bcspReceiptPresenter.view;
        // A second event carries the same source text and the view's class simple name, or null
        // when no view is attached.
        bcspReceiptPresenter.getTrackingRepository().dispatchTrackingEvent(new AppTrackingEvent(9300, str, fragment != null ? fragment.getClass().getSimpleName() : null));
    }

    @Override
    public final void dropView() {
        // Timer.cancel prevents any further scheduled runs once the view is dropped, though a run
        // already in progress still finishes; stoppedAt is stamped as well.
        super.dropView();
        stopPolling();
    }

    @Override
    public final void attachView(Object obj) {
        // attachView and showLoading both route into bindView, so first attachment and re-showing
        // follow the same path.
        bindView((CashbackReceiptFragment) obj);
    }

    /**
     * Throws UninitializedPropertyAccessException instead of returning null when the repository
     * was never assigned.
     */
    public final TrackingRepository getTrackingRepository() {
        TrackingRepository analyticsTracker = this.trackingRepository;
        if (analyticsTracker != null) {
            return analyticsTracker;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("trackingRepository");
        throw null;
    }

    @Override
    public final void loadData() {
        // Restarts polling from scratch: the start time is reset and a fresh Timer is created.
        CashbackReceiptFragment fragment = (CashbackReceiptFragment) this.view;
        if (fragment != null) {
            fragment.setStateLoading();
        }
        this.startedAt = System.currentTimeMillis();
        Timer timer = new Timer();
        this.pollTimer = timer;
        // A delay of 0 runs the first task at once on the Timer's own background thread, and later
        // runs follow every 2000 ms until the Timer is cancelled.
        timer.schedule(new PresenterTimerTask(1, this), 0L, 2000L);
    }

    @Override
    public final void showLoading(StatefulView statefulView) {
        bindView((CashbackReceiptFragment) statefulView);
    }

    /**
     * Works when no Timer exists: pollTimer stays null, but stoppedAt is still updated.
     */
    public final void stopPolling() {
        this.stoppedAt = System.currentTimeMillis();
        Timer timer = this.pollTimer;
        if (timer != null) {
            timer.cancel();
        }
        this.pollTimer = null;
    }

    public final void bindView(CashbackReceiptFragment cashbackReceiptFragment) {
        // The parent call runs first; everything after it uses the fragment parameter, which may
        // be null.
        super.showLoading(cashbackReceiptFragment);
        // The argument is read only while targetReceiptId is null, so the first id found is kept
        // across reattachments.
        if (cashbackReceiptFragment != null && this.targetReceiptId == null) {
            BaseBundle arguments = cashbackReceiptFragment.getArguments();
            if (arguments != null) {
                String str2 = "target_bcsp_receipt_id";
                if (arguments.containsKey(str2)) {
                    this.targetReceiptId = Integer.valueOf(arguments.getInt(str2));
                }
            }
        }
        // A fragment that already holds data only shows its content; no polling is started and the
        // warning is left untouched.
        if (cashbackReceiptFragment != null && cashbackReceiptFragment.hasData) {
            cashbackReceiptFragment.setStateContent();
        } else {
            SignInPresenter userAccountRepository = this.userAccountRepository;
            if (userAccountRepository == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userAccountRepository");
                throw null;
            }
            // The warning needs a signed-in user, a cached profile with the limit reached and a
            // fragment; if any of these is missing, messageText stays as it was.
            if (userAccountRepository.isLoggedIn()) {
                SignInPresenter userAccountRepository2 = this.userAccountRepository;
                if (userAccountRepository2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userAccountRepository");
                    throw null;
                }
                UserProfile cachedProfile = userAccountRepository2.getCachedProfile();
                if (cachedProfile != null && cachedProfile.isPayoutSoftWarningLimitReached() && cashbackReceiptFragment != null) {
                    ActivityBcspRewardBinding activityBinding = cashbackReceiptFragment.binding;
                    // checkNotNull throws if the fragment's binding is null.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(activityBinding);
                    ((TextView) activityBinding.messageText).setVisibility(0);
                    ActivityBcspRewardBinding activityBinding2 = cashbackReceiptFragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(activityBinding2);
                    TextView textView = (TextView) activityBinding2.messageText;
                    String string = cashbackReceiptFragment.getString(2132017283);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = cashbackReceiptFragment.getString(2132017284);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    int color = cashbackReceiptFragment.requireContext().getColor(2131100576);
                    // Highlights the emphasized part of the warning in bold and in the accent color.
                    SpannableString spannableString = new SpannableString(string);
                    int start = Hf.k.x(spannableString, string2, 0, false, 6);
                    // Style 1 is Typeface.BOLD, applied on top of the bold font loaded from
                    // assets.
                    Typeface typeface = Typeface.create(Typeface.createFromAsset(textView.getContext().getAssets(), "fonts/proximanova_bold.ttf"), 1);
                    // Both spans cover the same range, string2.length() characters starting at
                    // start.
                    spannableString.setSpan(new CustomTypefaceSpan(1, typeface), start, string2.length() + start, 18);
                    spannableString.setSpan(new ForegroundColorSpan(color), start, string2.length() + start, 18);
                    textView.setText(spannableString);
                }
            }
            // Polling starts after the warning step, whether or not the warning was shown.
            this.startedAt = System.currentTimeMillis();
            Timer timer = new Timer();
            this.pollTimer = timer;
            timer.schedule(new PresenterTimerTask(1, this), 0L, 2000L);
        }
        // Sent on every bindView, including when the fragment already has data.
        getTrackingRepository().dispatchTrackingEvent(new AppTrackingEvent(9300, "Bcsp processing area", cashbackReceiptFragment != null ? cashbackReceiptFragment.getClass().getSimpleName() : null));
    }

    /**
     * Sets an empty Bundle as the parent result under cr_request_key, then dismisses; each step is
     * skipped when no view is attached.
     */
    public final void returnResult() {
        CashbackReceiptFragment fragment = (CashbackReceiptFragment) this.view;
        if (fragment != null) {
            FragmentResultHelper.setParentFragmentResult(new Bundle(0), fragment, "cr_request_key");
        }
        CashbackReceiptFragment fragment2 = (CashbackReceiptFragment) this.view;
        if (fragment2 != null) {
            fragment2.dismiss();
        }
    }
}
