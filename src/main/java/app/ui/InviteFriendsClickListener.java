/*
 * Click handler for the invite-friends screen whose behaviour is fixed by the action code it is
 * built with. Code 0 opens an info page. Code 1 either shows a payout warning dialog or shares the
 * invite. Any other code copies the displayed promo code to the clipboard and shows a toast. Every
 * branch reaches the screen through the activity's presenter or binding, so those must be set up
 * before a click arrives. The share path builds a SEND intent from the presenter's promo code and
 * bonus amount, then records a tracking event.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.velvalix.app.LocalConfig;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.InviteFriendsActivity;

import java.util.Locale;

import app.dialog.PopupDialog;
import databinding.CashbackReceiptBinding;
import app.navigation.Navigator;
import app.presenter.AppUtilsKt;
import app.presenter2.InviteFriendsPresenter;
import app.shopping.AnalyticsTracker;
import app.shopping.SignInPresenter;
import helpers.ClipboardHelper;
import app.ui.list.AlertDialog;
import kotlin.jvm.internal.Intrinsics;

public final class InviteFriendsClickListener implements View.OnClickListener {

    /**
     * Chooses the onClick branch: 0, 1, or anything else.
     */
    public final int action;
    public final InviteFriendsActivity activity;

    public InviteFriendsClickListener(InviteFriendsActivity inviteFriendsActivity, int i) {
        action = i;
        this.activity = inviteFriendsActivity;
    }

    @Override
    public final void onClick(View view) {
        SignInPresenter mUserAccountRepository;
        InviteFriendsActivity activity = this.activity;
        switch (action) {
            case 0:
                int i = InviteFriendsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                InviteFriendsPresenter presenter = ((InviteFriendsPresenter) activity.presenterDelegate.getPresenter());
                presenter.navigator.getClass();
                Navigator.openInfoPage(presenter.view, "Invite friends page");
                break;

            case 1:
                i = InviteFriendsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                InviteFriendsPresenter presenter2 = ((InviteFriendsPresenter) activity.presenterDelegate.getPresenter());
                mUserAccountRepository = presenter2.locationRepository;
                // A click before the repository is assigned throws the uninitialized-property
                // exception rather than continuing.
                if (mUserAccountRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mUserAccountRepository");
                    throw null;
                }
                // A hard payout warning blocks sharing entirely; the dialog's two actions open the
                // account screen (0) or the legal page (1) instead.
                if (mUserAccountRepository.hasPayoutHardWarning()) {
                    FinishableIntentView attachedView = (FinishableIntentView) presenter2.view;
                    // With no attached view the click does nothing at all, neither dialog nor
                    // share.
                    if (attachedView != null) {
                        InviteFriendsActivity inviteActivity = (InviteFriendsActivity) attachedView;
                        String message = inviteActivity.getString(2132018456);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        AlertDialog alertDialog = new AlertDialog(inviteActivity, message, new InviteFriendsActionListener(inviteActivity, 0), new InviteFriendsActionListener(inviteActivity, 1));
                        ((PopupDialog) alertDialog.delegate).show();
                    }
                } else {
                    // Share the invite link together with the bonus amount
                    Navigator navigationManager = presenter2.navigator;
                    Object attachedView = presenter2.view;
                    String promoCode = presenter2.promoCode;
                    Double bonusAmount = presenter2.mgmBonusAmount;
                    // Sharing and tracking both need a promo code and a bonus amount; if either is
                    // null the click has no effect.
                    if (promoCode != null && bonusAmount != null) {
                        double bonusAmount2 = bonusAmount.doubleValue();
                        navigationManager.getClass();
                        Context ctx = Navigator.resolveContext(attachedView);
                        // If no Context can be resolved the share sheet is skipped, but the
                        // tracking event below is still sent.
                        if (ctx != null) {
                            String subject = ctx.getResources().getString(2132017651);
                            Intrinsics.checkNotNullExpressionValue(subject, "getString(...)");
                            String body = ctx.getResources().getString(2132017650);
                            Intrinsics.checkNotNullExpressionValue(body, "getString(...)");
                            Locale defaultL = LocalConfig.DEFAULT_LOCALE;
                            // The promo code is substituted into a fixed invite URL. The formatted
                            // amount and that link are then passed, in that order, as the format
                            // arguments of the body string.
                            String link = String.format(defaultL, "https://shop.example/einladen/%s", promoCode);
                            String body2 = String.format(defaultL, body, AppUtilsKt.formatAmount(bonusAmount2), link);
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType("text/plain");
                            intent.putExtra("android.intent.extra.SUBJECT", subject);
                            intent.putExtra("android.intent.extra.TEXT", body2);
                            // Wrapping the intent in a chooser shows the system share sheet
                            // instead of going straight to a default app.
                            ctx.startActivity(Intent.createChooser(intent, "Share"));
                        }
                        app.shopping.TrackingRepository tracker = presenter2.trackingRepository;
                        if (tracker == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                            throw null;
                        }
                        String source = presenter2.source;
                        // A null source throws here, after the share sheet has already been
                        // started.
                        Intrinsics.checkNotNull(source);
                        // The event parameters are read again from the presenter fields, not from
                        // the local copies checked above.
                        tracker.dispatchTrackingEvent(new AppTrackingEvent(1163, source).withParam("Promo code", presenter2.promoCode).withParam("Bonus amount", presenter2.mgmBonusAmount));
                    }
                }
                break;

            default:
                i = InviteFriendsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                CashbackReceiptBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                // Copies the text currently shown in the promo code view, not the presenter's
                // field, then confirms with a short toast.
                ClipboardHelper.copyText(activity, "Shop Promo Code", ((TextView) binding.promoCodeText).getText().toString());
                Toast.makeText(activity, 2132017640, Toast.LENGTH_SHORT).show();
                break;
        }
    }

}
