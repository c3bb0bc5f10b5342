/*
 * Drives the promo-code redeem screen: the user types a code into an input and sends it with the
 * button or the keyboard action. createContentView inflates the layout into the given container,
 * builds the binding with the redeem button disabled and the input focused, and wires the keyboard
 * and click listeners. showRedeemResult takes a redeem outcome and switches between the input row
 * and the result row. It sets the message for the response code and replaces the text-change
 * subscription kept in redeemDisposable, disposing the earlier one first. showCashbackDialog and
 * showBalanceDialog both use the redeemed-code dialog layout and show nothing when the dialog has
 * no content view.
 */
package com.velvalix.app.ui;

import app.dispatch.DispatchingCallback;

import F.o_2;

import app.presenter.AppUtilsKt;
import app.presenter.ContentPresenter;

import Ke.h_2;

import annotations.ViewModelBinding;

import app.presenter2.PromoCodeRedeemPresenter;

import R1.g_2;
import R1.k;

import app.ui.MultiCallback;
import app.ui.PromoCodeDialogListener;
import app.ui.DismissableScreen;
import app.ui.SwitchingClickListener;
import app.ui.ListenerDispatcher;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;

import presentation.StatefulActivity;

import com.velvalix.app.R;
import com.velvalix.app.model.Cashback;

import app.support.ToolbarSupport;
import app.support.ScreenDelegate;

import androidx.viewbinding.ViewBindings;

import xe.i_2;

import kotlin.jvm.internal.Intrinsics;

import analytics.CashbackInfoBinding;
import ui.listeners.EditorActionListener;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

/**
 * Every presenter access goes through the PromoCodeRedeemPresenter type named here.
 */
@ViewModelBinding(PromoCodeRedeemPresenter.class)
public final class PromoCodeRedeemActivity extends StatefulActivity implements DismissableScreen {
    /**
     * Set to true by showRedeemResult just before it calls setStateContent; nothing in this class
     * reads or clears it.
     */
    public boolean refreshViewState;
    public static final int stableFlags = 0;
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_ID = 0;
    /**
     * Null until createContentView builds it, and every read checks it and throws under the name
     * "vb" while it is unset.
     */
    public CashbackInfoBinding binding;
    /**
     * Subscription to the input's text changes, replaced on each showRedeemResult call after the
     * earlier one is disposed.
     */
    public Ge.c_2 redeemDisposable;
    public ContentPresenter screenConfig;

    public final void hideProgress() {
        ScreenDelegate.hideProgress(this);
    }

    @Override
    public final void showErrorView() {
        ScreenDelegate.showError(this);
    }

    public final void hideError() {
        ScreenDelegate.hideError(this);
    }

    public final void showProgress() {
        ScreenDelegate.showProgress(this);
    }

    @Override
    public final void setProgressVisible(boolean loading) {
        ScreenDelegate.setLoading(this, loading);
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(container, "container");
        // The two-argument inflate attaches the layout to container, so all lookups below search
        // container and not a returned view.
        inflater.inflate(R.layout.activity_promo_code_redeem, container);
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(container, R.id.guideline);
        // missingId moves to the next required id before each lookup, so the exception at the end
        // names the first missing view. For example, with icon and title present but
        // edit_text_code absent, it reports edit_text_code. The description, guideline and
        // guideline3 lookups are never checked.
        int missingId = R.id.icon;
        if ((ImageView) ViewBindings.findChildViewById(container, R.id.icon) != null) {
            missingId = R.id.title;
            TextView textView0 = (TextView) ViewBindings.findChildViewById(container, R.id.title);
            if (textView0 != null) {
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(container, R.id.description);
                missingId = R.id.edit_text_code;
                EditText editText = (EditText) ViewBindings.findChildViewById(container, R.id.edit_text_code);
                if (editText != null) {
                    missingId = R.id.buttonContainer;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(container, R.id.buttonContainer);
                    if (linearLayout != null) {
                        missingId = R.id.progressContainer;
                        LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(container, R.id.progressContainer);
                        if (linearLayout1 != null) {
                            missingId = R.id.promo_code_redeem_button;
                            AppCompatButton redeemButton = (AppCompatButton) ViewBindings.findChildViewById(container, R.id.promo_code_redeem_button);
                            if (redeemButton != null) {
                                Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(container, R.id.guideline3);
                                // Later code reads the codeInput, actionButton, inputContainer,
                                // resultContainer and messageText fields of this binding.
                                binding = new CashbackInfoBinding(container, textView0, editText, linearLayout, linearLayout1, redeemButton, 10);
                                ToolbarSupport.setUpToolbarWithTitleRes(this,
                                        R.string.screen_title_activity_code_redeem);
                                // Portrait (orientation 1) is requested here on every device,
                                // unlike ProfileActivity, which skips it on tablet widths.
                                setRequestedOrientation(1);

                                CashbackInfoBinding binding1 = this.binding;
                                if (binding1 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                    throw null;
                                }
                                ((AppCompatButton) binding1.actionButton).setEnabled(false);

                                CashbackInfoBinding binding2 = this.binding;
                                if (binding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                    throw null;
                                }
                                ((EditText) binding2.codeInput).requestFocus();

                                CashbackInfoBinding binding3 = this.binding;
                                if (binding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                    throw null;
                                }
                                int color2 = androidx.core.content.ContextCompat.getColor(this, 2131100576);
                                ((EditText) binding3.codeInput).setTextColor(color2);

                                CashbackInfoBinding binding4 = this.binding;
                                if (binding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                    throw null;
                                }
                                String string = this.getString(R.string.keyboard_opt_code_done);
                                ((EditText) binding4.codeInput).setImeActionLabel(string, 66);

                                CashbackInfoBinding binding5 = this.binding;
                                if (binding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                    throw null;
                                }
                                // Keyboard actions go to EditorActionListener variant 4 and button
                                // clicks to SwitchingClickListener variant 9, both bound to this
                                // activity.
                                EditorActionListener editorActionListener = new EditorActionListener(this, 4);
                                ((EditText) binding5.codeInput).setOnEditorActionListener(editorActionListener);

                                CashbackInfoBinding binding6 = this.binding;
                                if (binding6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                    throw null;
                                }
                                SwitchingClickListener clickAction = new SwitchingClickListener(9, this);
                                ((AppCompatButton) binding6.actionButton).setOnClickListener(clickAction);

                                CashbackInfoBinding binding7 = this.binding;
                                if (binding7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                    throw null;
                                }
                                // Because the layout was attached to container, the root returned
                                // here is that same container.
                                ViewGroup root = (ViewGroup) binding7.root;
                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = container.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * With a null cashback the dialog shows the no-offer text; otherwise it shows the offer text
     * with the cashback's feed title. responseCode goes into DispatchingCallback variant 22, which
     * becomes the builder's v listener.
     */
    public final void showCashbackDialog(Cashback cashback, Integer responseCode) {
        g_2 alertDialogBuilder = new g_2(this);
        alertDialogBuilder.k(2132018016);
        alertDialogBuilder.c(R.layout.content_dialog_code_redeemed, true);
        alertDialogBuilder.h(R.string.confirm);

        DispatchingCallback callback = new DispatchingCallback(this,
                22, responseCode);
        alertDialogBuilder.v = callback;
        k dialog = new app.ui.list.AlertDialog(alertDialogBuilder);
        Window window = dialog.getWindow();
        // getWindow may return null, and the rounded background is applied only when a window
        // exists.
        if (window != null) {
            window.setBackgroundDrawable(getDrawable(R.drawable.shape_rounded_corners_16dp));
        }

        // The dialog is shown only when dialog.c.p is non-null. A missing tv_description just
        // leaves the text unset.
        View view = dialog.c.p;
        if (view != null) {
            TextView description = (TextView) view.findViewById(R.id.tv_description);
            if (cashback != null) {
                if (description != null) description.setText(this.getString(R.string.promo_code_alert_text_has_cashback_offer,
                        cashback.getFeedTitle()));
            } else {
                if (description != null) description.setText(R.string.promo_code_alert_text_no_cashback_offer);
            }
            dialog.show();
        }
    }

    /**
     * A null responseCode means no result: the input stays in front and no message is chosen.
     */
    public final void showRedeemResult(Integer responseCode, String cashbackTitle) {
        boolean hasResult = true;
        if (responseCode == null) {
            hasResult = false;
        }

        // Each call ends by subscribing a new observer to the same input, so disposing the
        // previous one leaves a single text-change handler active.
        final Ge.c_2 redeemDisposable = this.redeemDisposable;
        // An earlier redeemDisposable that has not reported d() is handed to DisposableHelper.dispose. This
        // happens before the field is replaced at the end of this method.
        if (redeemDisposable != null && !redeemDisposable.d()) {
            Ge.c_2 redeemDisposable1 = this.redeemDisposable;
            Intrinsics.checkNotNull(redeemDisposable1);
            DisposableHelper.dispose(redeemDisposable1);
        }

        // With no result and a non-empty cashbackTitle, the title is written into the input and
        // the button is enabled. For example, showRedeemResult(null, "SPRING") leaves "SPRING"
        // ready to send again. A null or empty title leaves the input and button unchanged.
        if (!hasResult && !TextUtils.isEmpty(cashbackTitle)) {
            CashbackInfoBinding cashbackInfoBinding = this.binding;
            if (cashbackInfoBinding != null) {
                EditText codeText = ((EditText) cashbackInfoBinding.codeInput);
                codeText.setText(cashbackTitle);
                cashbackInfoBinding = this.binding;
                if (cashbackInfoBinding != null) {
                    AppCompatButton redeemButton = ((AppCompatButton) cashbackInfoBinding.actionButton);
                    redeemButton.setEnabled(true);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
        }

        CashbackInfoBinding cashbackInfoBinding1 = this.binding;
        if (cashbackInfoBinding1 != null) {
            // 8 is View.GONE and 0 is View.VISIBLE, so with a result the input row hides and the
            // result row shows; without one it is the reverse.
            int inputVisibility = hasResult ? 8 : 0;
            LinearLayout buttonContainer = ((LinearLayout) cashbackInfoBinding1.inputContainer);
            buttonContainer.setVisibility(inputVisibility);
            CashbackInfoBinding binding2 = this.binding;
            if (binding2 != null) {
                int resultVisibility = hasResult ? 0 : 8;
                LinearLayout resultContainer = ((LinearLayout) binding2.resultContainer);
                resultContainer.setVisibility(resultVisibility);
                if (hasResult) {
                    // Code 100 is an invalid code, 200 an expired or already redeemed one and 300
                    // the user's own code, each with cashbackTitle inserted. Any other non-null code leaves the message
                    // text as it was.
                    if (responseCode != null && responseCode.intValue() == 100) {
                        // For code 100 the message comes from promo_code_feedback_success, with
                        // cashbackTitle as its argument.
                        CashbackInfoBinding binding5 = this.binding;
                        if (binding5 != null) {
                            String resultMessage = this.getString(R.string.promo_code_feedback_success, cashbackTitle);
                            TextView codeResultText = ((TextView) binding5.messageText);
                            codeResultText.setText(resultMessage);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                    } else if (responseCode != null && responseCode.intValue() == 200) {
                        // For code 200 the message comes from promo_code_feedback_code_expired, so
                        // showRedeemResult(200, "X") shows that string filled with "X".
                        CashbackInfoBinding binding6 = this.binding;
                        if (binding6 != null) {
                            String resultMessage2 = getString(R.string.promo_code_feedback_code_expired, cashbackTitle);
                            TextView expiredText = (TextView) binding6.messageText;
                            expiredText.setText(resultMessage2);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                    } else if (responseCode != null && responseCode.intValue() == 300) {
                        // For code 300 the message comes from
                        // promo_code_feedback_reached_usage_limit, again with cashbackTitle.
                        CashbackInfoBinding binding7 = this.binding;
                        if (binding7 != null) {
                            String resultMessage3 = getString(R.string.promo_code_feedback_reached_usage_limit, cashbackTitle);
                            TextView limitText = (TextView) binding7.messageText;
                            limitText.setText(resultMessage3);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                    }

                    // Any non-null code, matched or not, recolours the input with promotion_text
                    // and disables the button while the result row shows.
                    CashbackInfoBinding binding11 = this.binding;
                    if (binding11 != null) {
                        int textColor = androidx.core.content.ContextCompat.getColor(this, R.color.promotion_text);
                        EditText codeEdittext = (EditText) binding11.codeInput;
                        codeEdittext.setTextColor(textColor);
                        CashbackInfoBinding binding12 = this.binding;
                        if (binding12 != null) {
                            AppCompatButton redeemButton1 = ((AppCompatButton) binding12.actionButton);
                            redeemButton1.setEnabled(false);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                }

                // This subscription is made on both paths. Text changes pass through the two h_2
                // stages and the ze.b_2.a() schedulers into ListenerDispatcher variant 12, which
                // wraps MultiCallback variant 13.
                CashbackInfoBinding binding13 = this.binding;
                if (binding13 != null) {
                    A9.c_2 textChanges = o_2.c((EditText) binding13.codeInput);
                    h_2 skippedChanges = new h_2(textChanges, 0);
                    i_2 observable = new h_2(skippedChanges, 1).e(ze.b_2.a()).b(ze.b_2.a());

                    MultiCallback min = new MultiCallback(13, this);
                    ListenerDispatcher dispatcher = new ListenerDispatcher(12, min);
                    h9.a_2 defaultHandler = Ee.d_2.d;
                    Ge.c_2 observer = new Ge.c_2(dispatcher, defaultHandler);
                    observable.c(observer);
                    // Stored so that the next showRedeemResult call can dispose it before
                    // subscribing again.
                    this.redeemDisposable = observer;

                    // The flag is set before setStateContent, so it is already true while the
                    // state changes.
                    refreshViewState = true;
                    this.setStateContent();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
    }

    /** The presenter's name for a failed redeem: the result view with the failure's code. */
    public final void showRedeemError(Integer responseCode, String promoCode) {
        showRedeemResult(responseCode, promoCode);
    }

    /** The presenter's name for the bonus dialog of an invited friend's code. */
    public final void showMgmBonusDialog(double bonus) {
        showBalanceDialog(bonus);
    }

    /**
     * Builds a dialog with the success title and a confirm button, and sets the builder's D flag
     * to false. PromoCodeDialogListener variant 0 goes into the x listener and variant 1 into the
     * v listener.
     */
    public final void showBalanceDialog(double balance) {
        g_2 alertDialogBuilder = new g_2(this);
        alertDialogBuilder.k(2132018016);
        alertDialogBuilder.c(R.layout.content_dialog_code_redeemed, true);
        alertDialogBuilder.n = this.getText(R.string.promo_code_success_title);
        alertDialogBuilder.h(R.string.confirm);
        alertDialogBuilder.D = false;
        PromoCodeDialogListener leftListener = new PromoCodeDialogListener(this,
                0);
        alertDialogBuilder.x = leftListener;

        PromoCodeDialogListener rightListener = new PromoCodeDialogListener(this,
                1);
        alertDialogBuilder.v = rightListener;
        k dialog = new k(alertDialogBuilder);
        Window activityWindow = dialog.getWindow();
        if (activityWindow != null) {
            activityWindow.setBackgroundDrawable(getDrawable(R.drawable.shape_rounded_corners_16dp));
        }

        // As in showCashbackDialog, a null dialog.c.p means the dialog is never shown.
        View contentView = dialog.c.p;
        if (contentView != null) {
            TextView dialogInfoView = (TextView) contentView.findViewById(R.id.tv_description);
            if (dialogInfoView != null) {

                // The balance is formatted by formatEuro and inserted into
                // promo_code_success_info_text_3.
                String s = AppUtilsKt.formatEuro(balance);
                String message = this.getString(R.string.promo_code_success_info_text_3, s);
                dialogInfoView.setText(message);
            }
            dialog.show();
        }

    }

    public final ContentPresenter getScreenConfig() {
        return screenConfig;
    }
}
