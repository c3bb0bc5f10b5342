/*
 * Payout screen with three panels shown one at a time: a limit notice, a form scroll view and a
 * content layout with the balance. The int state records which panel is showing (0 limit, 1 form,
 * 2 profile, -1 none yet), and onResume replays the matching show method with the stored profile
 * and flag. showProfile builds observer chains on the email and IBAN fields that end in
 * PayoutInputHandler instances, while showLimitInfo, showForm and setStateLoading stop them
 * through cancelSubscriptions. setEmailValid and setIbanValid store each field's validity and call
 * updateSubmitButton, which enables submit only when both trimmed fields are non-empty and both
 * flags are true.
 */
package com.velvalix.app.ui;

import F.o_2;

import app.bindings.BalanceRemovalItemBinding;

import app.presenter.AppUtilsKt;

import Ke.f_2;
import Ke.h_2;

import annotations.ViewModelBinding;

import app.presenter2.PayoutPresenter;

import R1.g_2;
import R1.k;

import app.ui.UserPayoutClickListener;
import app.ui.PayoutInputHandler;
import app.ui.ActionMarker;
import app.ui.ListenerDispatcher;

import holders.AdvertiserLogoBinding;

import app.holder.AppTrackingEvents;

import presentation.StatefulActivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.model.UserProfile;

import java.util.concurrent.TimeUnit;

import xe.i_2;

import app.support.ToolbarSupport;

import androidx.viewbinding.ViewBindings;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

@ViewModelBinding(PayoutPresenter.class)
public final class UserPayoutActivity extends StatefulActivity implements ActionMarker {

    /**
     * Outer binding pairing root with the item binding; its root is what createContentView
     * returns.
     */
    public AdvertiserLogoBinding binding;

    /**
     * The same item binding that binding holds; every later method reaches views through it, so
     * all of them need createContentView to have succeeded first.
     */
    public BalanceRemovalItemBinding viewBinding;

    /**
     * Last value of above passed to showLimitInfo, kept so onResume can replay the same branch.
     */
    public boolean showLimit;
    /**
     * Last profile handed to showProfile or showLimitInfo; onResume passes it back to the matching
     * method.
     */
    public UserProfile profile;
    /**
     * Starts at -1, a value onResume does not match, so nothing is replayed before the first show
     * method runs.
     */
    public int state = -1;
    /**
     * Null until showProfile first builds the email chain; showProfile builds new chains only when
     * this is null or its d() returns true.
     */
    public Ge.c_2 emailSubscription;
    public Ge.c_2 ibanSubscription;
    /**
     * Both flags start false, so submit stays disabled until setEmailValid and setIbanValid have
     * each reported true.
     */
    public boolean emailValid;
    public boolean ibanValid;

    public static final int defaultValue;

    static {
        defaultValue = 0;
    }

    @Override
    public final View createContentView(LayoutInflater li, ViewGroup vg, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, then added to vg by hand.
        View root = li.inflate(2131558490, vg, false);
        vg.addView(root);
        // content gets its own early throw because every later lookup searches inside it and the
        // final message resolves names through it.
        View content = ViewBindings.findChildViewById(root, 2131362563);
        if (content == null) {
            String resourceName = root.getResources().getResourceName(2131362563);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // id always holds the view being looked up, so the final exception names the first one
        // that was missing.
        int id = 2131361840;
        TextInputLayout ibanLayout = (TextInputLayout) ViewBindings.findChildViewById(content, 2131361840);
        if (ibanLayout != null) {
            id = 2131361841;
            if ((TextInputEditText) ViewBindings.findChildViewById(content, 2131361841) != null) {
                id = 2131362139;
                AppCompatButton cancelButton = (AppCompatButton) ViewBindings.findChildViewById(content, 2131362139);
                if (cancelButton != null) {
                    id = 2131362185;
                    AppCompatButton continueButton = (AppCompatButton) ViewBindings.findChildViewById(content, 2131362185);
                    if (continueButton != null) {
                        id = 2131362529;
                        TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(content, 2131362529);
                        if (emailLayout != null) {
                            id = 2131362530;
                            if ((TextInputEditText) ViewBindings.findChildViewById(content, 2131362530) != null) {
                                id = 2131362622;
                                if ((LinearLayout) ViewBindings.findChildViewById(content, 2131362622) != null) {
                                    id = 2131362623;
                                    if ((TextView) ViewBindings.findChildViewById(content, 2131362623) != null) {
                                        id = 2131362624;
                                        TextView balanceView = (TextView) ViewBindings.findChildViewById(content, 2131362624);
                                        if (balanceView != null) {
                                            id = 2131363090;
                                            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(content, 2131363090);
                                            if (contentLayout != null) {
                                                id = 2131363091;
                                                RelativeLayout limitLayout = (RelativeLayout) ViewBindings.findChildViewById(content, 2131363091);
                                                if (limitLayout != null) {
                                                    id = 2131363093;
                                                    ScrollView formScroll = (ScrollView) ViewBindings.findChildViewById(content, 2131363093);
                                                    if (formScroll != null) {
                                                        id = 2131363099;
                                                        AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(content,
                                                                2131363099);
                                                        if (submitButton != null) {
                                                            id = 2131363104;
                                                            if ((TextView) ViewBindings.findChildViewById(content, 2131363104) != null) {
                                                                id = 2131363105;
                                                                TextView limitText = (TextView) ViewBindings.findChildViewById(content, 2131363105);
                                                                if (limitText != null) {
                                                                    id = 2131363106;
                                                                    TextView limitTitle = (TextView) ViewBindings.findChildViewById(content,
                                                                            2131363106);
                                                                    if (limitTitle != null) {
                                                                        // Built only when every required view inside content
                                                                        // exists; the two edit texts, one linear layout and
                                                                        // one text view are checked but not stored, and
                                                                        // later code reaches the edit texts through
                                                                        // getEditText on their layouts.
                                                                        BalanceRemovalItemBinding itemBinding = new BalanceRemovalItemBinding(
                                                                                (LinearLayout) content, ibanLayout,
                                                                                cancelButton, continueButton, emailLayout,
                                                                                balanceView, contentLayout, limitLayout,
                                                                                formScroll, submitButton, limitText,
                                                                                limitTitle);
                                                                        Guideline leftGuideline = (Guideline) ViewBindings.findChildViewById(root,
                                                                                2131362687);
                                                                        Guideline rightGuideline = (Guideline) ViewBindings.findChildViewById(root,
                                                                                2131363274);
                                                                        binding = new AdvertiserLogoBinding(root, itemBinding);
                                                                        viewBinding = itemBinding;
                                                                        ToolbarSupport.setUpToolbarWithTitleRes(this, 2132018476);
                                                                        // The orientation is locked to portrait here on
                                                                        // every screen width, with no tablet check.
                                                                        setRequestedOrientation(1);
                                                                        ((AppCompatButton) viewBinding.continueButton)
                                                                                .setOnClickListener(new UserPayoutClickListener(this, 0));
                                                                        ((AppCompatButton) viewBinding.cancelButton)
                                                                                .setOnClickListener(new UserPayoutClickListener(this, 1));
                                                                        ((AppCompatButton) viewBinding.submitButton)
                                                                                .setOnClickListener(new UserPayoutClickListener(this, 2));
                                                                        // Before root is returned, the continue, cancel and
                                                                        // submit buttons each get a UserPayoutClickListener
                                                                        // with index 0, 1 and 2 in that order.
                                                                        return (View) binding.root;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id is the last lookup attempted, which is the missing view.
        String resourceName = content.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Recomputes the submit button's state from scratch on every call, so it stays correct
     * whichever field or flag changed last.
     */
    public final void updateSubmitButton() {
        // Starts false, so any failed check below leaves submit disabled.
        boolean enabled = false;
        EditText editText = ((TextInputLayout) viewBinding.emailLayout).getEditText();
        CharSequence chars = editText.getText().toString();
        int start = 0;
        // For an empty field end is -1, the loop never runs and subSequence(0, 0) is empty.
        int end = chars.length() - 1;
        boolean startFall = false;
        // trims whitespace and control characters from both ends
        while (start <= end) {
            // start moves forward past characters at or below ' ' until it meets another
            // character, then startFall switches to moving end backward; for "  a@b " start stops
            // at 2 and end at 4, giving "a@b", while an all-blank field ends with start past end
            // and an empty result.
            boolean startState = (startFall ? chars.charAt(end) : chars.charAt(start)) <= ' ';
            if (!startFall) {
                if (!startState) startFall = true;
                else start = start + 1;
            } else {
                if (!startState) break;
                end = end - 1;
            }
        }
        // The IBAN field is only read when the trimmed email is non-empty, and it is trimmed the
        // same way.
        if (!TextUtils.isEmpty(chars.subSequence(start, end + 1).toString())) {
            CharSequence ibanChars = ((TextInputLayout) viewBinding.ibanLayout).getEditText().getText().toString();
            int ibanEnd = ibanChars.length() - 1;
            int ibanStart = 0;
            boolean ibanStartFall = false;
            while (ibanStart <= ibanEnd) {
                boolean ichars = (ibanStartFall ? ibanChars.charAt(ibanEnd) : ibanChars.charAt(ibanStart)) <= ' ';
                if (!ibanStartFall) {
                    if (!ichars) ibanStartFall = true;
                    else ibanStart = ibanStart + 1;
                } else {
                    if (!ichars) break;
                    ibanEnd = ibanEnd - 1;
                }
            }
            // Submit is enabled only when all four conditions hold: both trimmed fields non-empty
            // and both validity flags true.
            if (!TextUtils.isEmpty(ibanChars.subSequence(ibanStart, ibanEnd + 1).toString())
                && emailValid && ibanValid) {
                enabled = true;
            }
        }
        ((AppCompatButton) viewBinding.submitButton).setEnabled(enabled);
    }

    /**
     * Calls showProfile first, so the profile panel and field chains are in place before the
     * dialog appears. resultCode 1 and 2 each swap in their own message string, and any other
     * value keeps the string loaded first; for example 2 picks the third string and 0 keeps the
     * default.
     */
    public final void showResultDialog(UserProfile profile, int resultCode) {
        showProfile(profile);
        String message = getString(2132018462);
        if (resultCode != 1) {
            if (resultCode == 2) {
                message = getString(2132018464);
            }
        } else {
            message = getString(2132018461);
        }
        g_2 builder = new g_2(this);
        builder.k(2132018463);
        builder.b(message);
        builder.m = "OK";
        builder.A = false;
        builder.B = false;
        k dialog = builder.j();
        View dialogView = dialog.a;
        if (dialogView != null) {
            // The custom background is applied only when dialogView is non-null.
            dialogView.setBackground(androidx.core.content.ContextCompat.getDrawable(this, 2131230895));
        }
        Window window = dialog.getWindow();
        // getWindow can return null, so the flags are applied only when a window exists.
        if (window != null) AppTrackingEvents.applyFlags(0, window);
    }

    public final void showProfile(UserProfile profile) {
        // state and profile are stored before any view changes, so onResume can replay this call
        // with the same profile.
        state = 2;
        this.profile = profile;
        setStateContent();
        ((RelativeLayout) viewBinding.limitLayout).setVisibility(8);
        ((ScrollView) viewBinding.formScroll).setVisibility(8);
        ((LinearLayout) viewBinding.contentLayout).setVisibility(0);
        // New chains are built only when no email observer exists or its d() returns true, so
        // repeated calls, such as from onResume, reuse live observers; the IBAN chain is rebuilt
        // on the email check alone.
        if (emailSubscription == null || emailSubscription.d()) {
            EditText emailEdit = ((TextInputLayout) viewBinding.emailLayout).getEditText();
            i_2 emailChanges = o_2.c(emailEdit);
            TimeUnit unit = TimeUnit.MILLISECONDS;
            f_2 emailDebounced = emailChanges.a(500L, unit);
            i_2 emailObs = new h_2(emailDebounced, 0).e(ze.b_2.a()).b(ze.b_2.a());
            PayoutInputHandler emailHandler = new PayoutInputHandler(this, 0);
            ListenerDispatcher emailConsumer = new ListenerDispatcher(23, emailHandler);
            // One onError value is shared by the email and IBAN observers.
            h9.a_2 onError = Ee.d_2.d;
            Ge.c_2 emailObserver = new Ge.c_2(emailConsumer, onError);
            emailObs.c(emailObserver);
            emailSubscription = emailObserver;
            EditText ibanEdit = ((TextInputLayout) viewBinding.ibanLayout).getEditText();
            f_2 ibanDebounced = o_2.c(ibanEdit).a(500L, unit);
            i_2 ibanObs = new h_2(ibanDebounced, 0).e(ze.b_2.a()).b(ze.b_2.a());
            PayoutInputHandler ibanHandler = new PayoutInputHandler(this, 1);
            ListenerDispatcher ibanConsumer = new ListenerDispatcher(24, ibanHandler);
            Ge.c_2 ibanObserver = new Ge.c_2(ibanConsumer, onError);
            ibanObs.c(ibanObserver);
            ibanSubscription = ibanObserver;
        }
        hasData = true;
        // A null balance clears the text instead of being formatted.
        if (profile.getBalance() != null) {
            String balanceStr = AppUtilsKt.formatPrice(profile.getBalance(), true);
            ((TextView) viewBinding.balanceView).setText(balanceStr);
        } else {
            ((TextView) viewBinding.balanceView).setText("");
        }
    }

    public final void showLimitInfo(UserProfile profile, boolean above) {
        // Unlike showProfile, setStateContent runs before state is set; state 0 and above are
        // stored so onResume can rebuild this same view.
        setStateContent();
        state = 0;
        this.profile = profile;
        showLimit = above;
        ((RelativeLayout) viewBinding.limitLayout).setVisibility(0);
        ((ScrollView) viewBinding.formScroll).setVisibility(8);
        ((LinearLayout) viewBinding.contentLayout).setVisibility(8);
        // Stops the field chains; only showProfile starts them again.
        cancelSubscriptions();
        hasData = true;
        // above picks the title and text pair; when true, the text is a format string filled with
        // the user's limit, formatted with the app's default locale.
        if (above) {
            ((TextView) viewBinding.limitTitle).setText(2132018471);
            String msg = getString(2132018470);
            ((TextView) viewBinding.limitText).setText(String.format(LocalConfig.DEFAULT_LOCALE, msg,
                AppUtilsKt.formatPrice(profile.getUserLimit(), true)));
        } else {
            ((TextView) viewBinding.limitTitle).setText(2132018469);
            ((TextView) viewBinding.limitText).setText(2132018468);
        }
    }

    /**
     * Shows only the form panel; no profile is stored, so onResume can replay this with no
     * arguments.
     */
    public final void showForm() {
        state = 1;
        setStateContent();
        ((RelativeLayout) viewBinding.limitLayout).setVisibility(8);
        ((ScrollView) viewBinding.formScroll).setVisibility(0);
        ((LinearLayout) viewBinding.contentLayout).setVisibility(8);
        // Form mode keeps no field chains running.
        cancelSubscriptions();
        hasData = true;
    }

    public final void cancelSubscriptions() {
        // Only observers for which d() is false are passed to DisposableHelper.dispose. The fields are not
        // cleared, so showProfile's check still sees them.
        if (emailSubscription != null && !emailSubscription.d()) {
            Ge.c_2 sub = emailSubscription;
            DisposableHelper.dispose(sub);
        }
        if (ibanSubscription != null && !ibanSubscription.d()) {
            Ge.c_2 sub = ibanSubscription;
            DisposableHelper.dispose(sub);
        }
    }

    public final void setIbanValid(boolean valid) {
        // A valid value clears the error and an invalid one shows the error string; the flag is
        // stored before updateSubmitButton reads it.
        if (valid) {
            ((TextInputLayout) viewBinding.ibanLayout).setError(null);
        } else {
            CharSequence errorMsg = getString(2132018451);
            ((TextInputLayout) viewBinding.ibanLayout).setError(errorMsg);
        }
        ibanValid = valid;
        updateSubmitButton();
    }

    public final void setEmailValid(Boolean valid) {
        // Same sequence as setIbanValid, for the email field and its own error string.
        if (valid) {
            ((TextInputLayout) viewBinding.emailLayout).setError(null);
        } else {
            CharSequence errorMsg = getString(2132018466);
            ((TextInputLayout) viewBinding.emailLayout).setError(errorMsg);
        }
        emailValid = valid;
        updateSubmitButton();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 0 replays showLimitInfo with the stored profile and flag, 1 replays showForm and 2
        // replays showProfile; -1 or any other value leaves the views as they are.
        if (state != 0) {
            if (state != 1) {
                if (state == 2) {
                    showProfile(profile);
                }
            } else {
                showForm();
            }
        } else {
            showLimitInfo(profile, showLimit);
        }
    }

    @Override
    public final void setStateLoading() {
        // The field chains are cancelled before the base class switches to its loading state.
        cancelSubscriptions();
        super.setStateLoading();
    }
}
