/*
 * Handles results for the cashback receipt preview screen through one Function1 class whose
 * variant picks the behaviour, so the presenter can pass instances as success or error callbacks.
 * Variant 2 stores the user profile and requests the cashback by the presenter's cashbackId,
 * sending success to variant 0 and failure to variant 1. Variant 0 stores the cashback and fills
 * the screen. Variant 5 records tracking for a claimed ticket and asks for a feature flag, and a
 * failure of that request lands in variant 4. Variants 1 and 3 put the view in its error state,
 * and the default shows an error dialog. Every branch reads or writes fields on the shared
 * presenter and does view work only when a view is attached.
 */
package app.presenter2;

import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import app.automation.FeedLoadLambda;
import databinding.CashbackReceiptBinding;
import app.shopping.TrackingRepository;
import app.presenter.FeatureFlag;
import app.shopping.RemoteConfigManager;
import app.ui.IntentProvider7;
import presentation.StatefulActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiCall;
import com.velvalix.app.model.Cashback;
import com.velvalix.app.model.CashbackTicket;
import com.velvalix.app.model.UserProfile;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.AppTrackingState;
import com.velvalix.app.ui.CashbackReceiptPreviewActivity;

// Callbacks of the receipt preview presenter, selected by variant
public final class CashbackReceiptCallback extends Lambda implements Function1 {
    /**
     * Chooses the branch in invoke; any value outside 0 to 5 falls to the default error-dialog
     * branch.
     */
    public final int variant;
    /**
     * Presenter whose fields every branch reads or writes and whose view receives the results; it
     * is shared with the callbacks that variants 2 and 5 create.
     */
    public final CashbackReceiptPreviewPresenter presenter;

    /**
     * The argument type depends on variant: 0 takes a Cashback, 2 a UserProfile, 5 a
     * CashbackTicket, 1, 3 and the default a Throwable, and 4 ignores it. A mismatched type fails
     * the cast. Every branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
                {
                    // The cashback is stored before any view check, so it is kept even with no
                    // view attached, and the later steps read it back from the presenter.
                    Cashback cashback = (Cashback) obj;
                    CashbackReceiptPreviewPresenter cashbackReceiptPresenter = presenter;
                    cashbackReceiptPresenter.cashback = cashback;
                    IntentProvider7 typeView = (IntentProvider7) cashbackReceiptPresenter.view;

                    if (typeView != null) {
                        // Fails here if the cashback arrived null, before its type is read.
                        Intrinsics.checkNotNull(cashback);
                        String type = cashback.getType();
                        CashbackReceiptPreviewActivity res = (CashbackReceiptPreviewActivity) typeView;
                        Intrinsics.checkNotNullParameter(type, "type");
                        CashbackReceiptBinding cashbackReceiptBinding = res.binding;
                        if (cashbackReceiptBinding != null) {
                            // The description depends on whether the type matches the quantity
                            // type, compared ignoring case; a match picks the first resource, and
                            // any other type picks the second.
                            int descriptionRes = type.equalsIgnoreCase(Cashback.Companion.getTYPE_QUANTITY()) ? 2132017350 : 2132017349;
                            ((TextView) cashbackReceiptBinding.descriptionText).setText(descriptionRes);
                        } else {
                            // A binding that was never set ends the call with an exception rather
                            // than skipping, and the text is left unchanged.
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                    }

                    IntentProvider7 iconView = (IntentProvider7) cashbackReceiptPresenter.view;
                    CashbackReceiptPreviewActivity cashbackpview = (CashbackReceiptPreviewActivity) iconView;
                    if (cashbackpview != null) {
                        Cashback currentCashback = cashbackReceiptPresenter.cashback;
                        // With no cashback stored, the icon logic treats it as a receipt campaign.
                        boolean receiptCampaign = currentCashback != null ? currentCashback.isReceiptCampaign() : true;

                        CashbackReceiptBinding cashbackReceiptBinding = cashbackpview.binding;
                        if (cashbackReceiptBinding != null) {
                            // 0 and 8 are View.VISIBLE and View.GONE, so the icon shows only for a
                            // receipt campaign while the activity is not loading; for example,
                            // campaign true and loading true gives 8.
                            int visibility = receiptCampaign && !cashbackpview.loading ? 0 : 8;
                            ((ImageView) cashbackReceiptBinding.receiptIcon).setVisibility(visibility);

                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }

                    }

                    IntentProvider7 limitView = (IntentProvider7) cashbackReceiptPresenter.view;
                    if (limitView != null) {
                        Cashback currentCashback = cashbackReceiptPresenter.cashback;
                        Intrinsics.checkNotNull(currentCashback);
                        Integer reedeemLimit = currentCashback.getUserRedeemLimit();
                        // A missing redeem limit is shown as 0, and a limit of 3 passes 3 to
                        // showPageCount.
                        int pageCount = reedeemLimit != null ? reedeemLimit.intValue() : 0;
                        CashbackReceiptPreviewActivity casbackpreview = (CashbackReceiptPreviewActivity) limitView;
                        casbackpreview.showPageCount(pageCount);
                    }

                    // The content state is set last, after the text, icon and count are in place.
                    IntentProvider7 contentView = (IntentProvider7) cashbackReceiptPresenter.view;
                    if (contentView != null) {
                        ((StatefulActivity) contentView).setStateContent();
                    }

                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Variants 1 and 3 behave the same way: the error goes to the view's error
                    // state, or is dropped when no view is attached.
                    Throwable error = (Throwable) obj;
                    IntentProvider7 errorView = (IntentProvider7) presenter.view;
                    if (errorView != null) {
                        ((StatefulActivity) errorView).setStateError(error);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    UserProfile profile = (UserProfile) obj;
                    CashbackReceiptPreviewPresenter cashbackReceiptPresenter = presenter;
                    // The profile is kept so that variant 4 can later read its payout warning
                    // flag.
                    cashbackReceiptPresenter.userProfile = profile;
                    int cashbackId = cashbackReceiptPresenter.cashbackId;
                    APIClient apiClient = (APIClient) cashbackReceiptPresenter.apiClient;
                    // The request uses the presenter's cashbackId, and its result passes through g
                    // and is wrapped with the value from ze.b_2.a() before the subscription below.
                    Le.d_2 request = apiClient.createObservable(2, false, new ApiCall(apiClient, cashbackId, 9)).g(if_.f_2.b);
                    ze.d_2 mainScheduler = ze.b_2.a();
                    xe.r_2 observable = new Le.d_2(request, 2, mainScheduler);
                    // A new variant 0 callback handles the returned cashback and a new variant 1
                    // callback handles a failure, each bound to this same presenter.
                    CashbackReceiptCallback onCashback = new CashbackReceiptCallback(cashbackReceiptPresenter, 0);
                    CallbackConsumer cashbackConsumer = new CallbackConsumer(onCashback, 6);
                    CashbackReceiptCallback onError = new CashbackReceiptCallback(cashbackReceiptPresenter, 1);
                    CallbackConsumer errorConsumer = new CallbackConsumer(onError, 7);
                    observable.e(new Ge.b_2(cashbackConsumer, 1, errorConsumer));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Throwable error = (Throwable) obj;
                    IntentProvider7 errorView = (IntentProvider7) presenter.view;
                    if (errorView != null) {
                        ((StatefulActivity) errorView).setStateError(error);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Object[] logArgs = new Object[0];
                    d2.d_2.v(logArgs);
                    CashbackReceiptPreviewPresenter cashbackReceiptPresenter = presenter;
                    IntentProvider7 warningView = (IntentProvider7) cashbackReceiptPresenter.view;
                    if (warningView != null) {
                        UserProfile profile = cashbackReceiptPresenter.userProfile;
                        // With no stored profile, the dialog is told the limit is not reached;
                        // this branch never uses the argument of invoke.
                        boolean limitReached = profile != null ? profile.isPayoutSoftWarningLimitReached() : false;
                        ((CashbackReceiptPreviewActivity) warningView).showConfirmDialog(limitReached);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    CashbackTicket ticket = (CashbackTicket) obj;
                    Object[] logArgs = new Object[0];
                    d2.d_2.C(logArgs);
                    CashbackReceiptPreviewPresenter cashbackReceiptPresenter = presenter;
                    TrackingRepository trackingRepository = cashbackReceiptPresenter.trackingRepository;
                    // A tracking repository that was never injected throws before anything is
                    // dispatched.
                    if (trackingRepository == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                        throw null;
                    }
                    // Each param is read from the stored cashback and becomes null when none is
                    // stored; the claim count comes from the presenter's pageCount, and the event
                    // carries the presenter's commonSource.
                    AppTrackingEvent event = new AppTrackingEvent(1152);
                    Cashback cashback = cashbackReceiptPresenter.cashback;
                    AppTrackingEvent withName = event.withParam("Name", cashback != null ? cashback.getInternalName() : null);
                    Cashback cashback1 = cashbackReceiptPresenter.cashback;
                    AppTrackingEvent withId = withName.withParam("Cashback ID",
                            cashback1 != null ? Integer.valueOf(cashback1.getId()) : null);
                    Cashback cashback2 = cashbackReceiptPresenter.cashback;
                    AppTrackingEvent withLimits = withId.withParam("User redeem limit",
                            cashback2 != null ? cashback2.getUserRedeemLimit() : null).withParam("Claim count", Integer.valueOf(cashbackReceiptPresenter.pageCount));
                    Cashback cashback3 = cashbackReceiptPresenter.cashback;
                    AppTrackingEvent withAdvertiser = withLimits.withParam("Advertiser name",
                            cashback3 != null ? cashback3.getAdvertiserName() : null);
                    Cashback cashback4 = cashbackReceiptPresenter.cashback;
                    trackingRepository.dispatchTrackingEvent(withAdvertiser.withParam("Advertiser ID", cashback4 != null ? cashback4.getAdvertiserId() : null).withSource(cashbackReceiptPresenter.commonSource));
                    TrackingRepository trackingRepository2 = cashbackReceiptPresenter.trackingRepository;
                    if (trackingRepository2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                        throw null;
                    }
                    // After the event, the claim total is updated as an incremental tracking state
                    // for each ticket handled here.
                    trackingRepository2.updateTrackingState(new AppTrackingState("Total cashback claims").asIncremental());
                    // The ticket id is read now and handed to the flag handler, which runs only
                    // when the flag answer arrives.
                    int ticketId = ticket.getId();
                    RemoteConfigManager remoteConfigRepository = cashbackReceiptPresenter.remoteConfigManager;
                    // This check runs only after both tracking calls, so a missing remote config
                    // repository throws after tracking has already been sent.
                    if (remoteConfigRepository == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mRemoteConfigRepository");
                        throw null;
                    }
                    // The flag answer goes to FeedLoadLambda (kind 1) with the ticket id, and a failure
                    // goes to variant 4.
                    Le.d_2 request = remoteConfigRepository.createSingle(FeatureFlag.RFF_BCSP).g(if_.f_2.b);
                    ze.d_2 mainScheduler = ze.b_2.a();
                    xe.r_2 observable = new Le.d_2(request, 2, mainScheduler);
                    FeedLoadLambda flagHandler = new FeedLoadLambda(ticketId, 1, cashbackReceiptPresenter);
                    CallbackConsumer flagConsumer = new CallbackConsumer(flagHandler, 10);
                    CashbackReceiptCallback onError = new CashbackReceiptCallback(cashbackReceiptPresenter, 4);
                    CallbackConsumer errorConsumer = new CallbackConsumer(onError, 11);
                    observable.e(new Ge.b_2(flagConsumer, 1, errorConsumer));
                    return Unit.INSTANCE;
                }
            default:
                {
                    Throwable error = (Throwable) obj;
                    d2.d_2.p();
                    CashbackReceiptPreviewPresenter cashbackReceiptPresenter = presenter;
                    // The common source is copied into failedSource as soon as the error arrives,
                    // even when no view is attached.
                    cashbackReceiptPresenter.failedSource = cashbackReceiptPresenter.commonSource;
                    IntentProvider7 dialogView = (IntentProvider7) cashbackReceiptPresenter.view;
                    if (dialogView != null) {
                        // A null error fails here, though the dialog below does not use it.
                        Intrinsics.checkNotNull(error);
                        CashbackReceiptPreviewActivity activity = (CashbackReceiptPreviewActivity) dialogView;
                        R1.k openDialog = activity.dialog;
                        // Any dialog the activity still holds is dismissed first, before the
                        // replacement is built.
                        if (openDialog != null) {
                            openDialog.dismiss();
                        }
                        R1.g_2 builder = new R1.g_2(activity);
                        builder.k(2132017329);
                        // The message is the activity's string with an empty string prepended,
                        // which gives the same text as a String.
                        builder.b("" + activity.getString(2132017328));
                        builder.h(2132017421);
                        R1.k errorDialog = builder.j();
                        View dialogRoot = errorDialog.a;
                        // The background is applied only when the built dialog exposes a root
                        // view, and the window step likewise runs only when a window exists.
                        if (dialogRoot != null) {
                            dialogRoot.setBackground(androidx.core.content.ContextCompat.getDrawable(activity, 2131230895));
                        }
                        Window window = errorDialog.getWindow();
                        if (window != null) {
                            L1.l_2.q(0, window);
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }


    /**
     * super(1) gives the Kotlin lambda an arity of one, matching Function1.
     */
    public CashbackReceiptCallback(CashbackReceiptPreviewPresenter presenter, int variant) {
        super(1);
        this.variant = variant;
        this.presenter = presenter;
    }

}
