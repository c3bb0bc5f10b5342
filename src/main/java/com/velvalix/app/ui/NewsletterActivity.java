/*
 * Runs a newsletter sign-up form with an email field and a zip code field. createContentView
 * checks the layout and stores its views in binding. onCreate then runs validateInputs once and
 * hooks up text watchers, a submit click handler and link text. validateInputs counts invalid
 * fields into errorCount and uses that count to either enable the submit button or label it with
 * how many errors remain. showResultDialog replaces the lazily created dialog with a result
 * dialog, and onPause writes the trimmed field text to global preferences before the pause
 * completes.
 */
package com.velvalix.app.ui;

import mvp.PresenterHolder;

import annotations.ViewModelBinding;

import app.presenter2.NewsletterPresenter;
import app.ui.list.AlertDialog;
import app.ui.list.AlertDialogBuilder;

import app.ui.DeferredFactory;
import app.ui.FeedbackIntentSource;
import app.ui.NewsletterLinkHandler;
import app.ui.NewsletterTextWatcher;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import presentation.StatefulActivity;

import analytics.CashbackInfoBinding;

import com.velvalix.app.LocalConfig;
import com.velvalix.app.R;
import com.velvalix.app.helper.ValidationHelperKt;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.ui.listeners.ViewClickHandler;

import app.support.ToolbarSupport;
import app.support.LinkTextSetter;

import helpers.ViewFinder;
import androidx.core.content.ContextCompat;
import helpers.LazyFactory;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import inflation.ViewInflater;

@ViewModelBinding(value = {NewsletterPresenter.class})
public final class NewsletterActivity extends StatefulActivity implements FeedbackIntentSource {
    // Baseline for errorCount. validateInputs treats a count equal to this as a fully valid form.
    public static final int INITIAL_ERROR_COUNT;
    // Five seconds converted to milliseconds, that is 5000.
    public static final long DISMISS_DELAY_MILLIS;
    // Number of invalid fields from the latest validateInputs run. It ranges from 0 to 2, since
    // each of the two fields adds at most one.
    public int errorCount;
    // Created on the first getValue call from a DeferredFactory built with this activity.
    // showResultDialog dismisses it, which also creates it if nothing has asked for it before.
    public final Lazy dialog;
    public CashbackInfoBinding binding;
    // Set while the layout is checked and later given the contact hint link text in onCreate. It
    // is not part of binding.
    private TextView emailLabelView;

    static {
        INITIAL_ERROR_COUNT = 0;
        DISMISS_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(5L);
    }

    public NewsletterActivity() {
        super();
        this.dialog = LazyFactory.lazy(new DeferredFactory(7, this));
    }

    @Override
    public final View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = ViewInflater.inflate(layoutInflater, "inflater", R.layout.newsletter, viewGroup, false);
        // i always holds the ID being looked up, so when a lookup fails the exception below names
        // exactly that view. description, label_email and zip_sub_desc are only checked for
        // presence and are not kept.
        int i = R.id.description;
        if (((TextView) ViewFinder.findChildViewById(inflate, R.id.description)) != null) {
            i = R.id.email;
            EditText email = (EditText) ViewFinder.findChildViewById(inflate, R.id.email);
            if (email != null) {
                i = R.id.email_label;
                // The field is assigned as a side effect of this check, so it stays set even when
                // a later required view turns out to be missing.
                if ((this.emailLabelView = (TextView) ViewFinder.findChildViewById(inflate, R.id.email_label)) != null) {
                    i = R.id.heading;
                    TextView heading = (TextView) ViewFinder.findChildViewById(inflate, R.id.heading);
                    if (heading != null) {
                        i = R.id.label_email;
                        if (((TextView) ViewFinder.findChildViewById(inflate, R.id.label_email)) != null) {
                            i = R.id.label_zip;
                            TextView labelZip = (TextView) ViewFinder.findChildViewById(inflate, R.id.label_zip);
                            if (labelZip != null) {
                                i = R.id.privacy_text;
                                TextView privacyText = (TextView) ViewFinder.findChildViewById(inflate, R.id.privacy_text);
                                if (privacyText != null) {
                                    i = R.id.submit_button;
                                    AppCompatButton submitButton = (AppCompatButton) ViewFinder.findChildViewById(inflate, R.id.submit_button);
                                    if (submitButton != null) {
                                        i = R.id.zip_code;
                                        EditText zipCode = (EditText) ViewFinder.findChildViewById(inflate, R.id.zip_code);
                                        if (zipCode != null) {
                                            i = R.id.zip_sub_desc;
                                            if (((TextView) ViewFinder.findChildViewById(inflate, R.id.zip_sub_desc)) != null) {
                                                // Only reached when every required view exists. The
                                                // inflated root must be a ScrollView.
                                                ScrollView contentLayout = (ScrollView) inflate;
                                                this.binding = new CashbackInfoBinding(
                                                        contentLayout,
                                                        email,
                                                        heading,
                                                        labelZip,
                                                        privacyText,
                                                        submitButton,
                                                        zipCode,
                                                        8
                                                );
                                                Intrinsics.checkNotNullExpressionValue(contentLayout, "getRoot(...)");
                                                return contentLayout;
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
        // Reached from any failed lookup, with i naming the first missing view in lookup order.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Recomputes errorCount from zero on each call and updates the submit button, so it can run
    // after any text change without carrying state over. binding must be set, otherwise the
    // lateinit-style throw fires.
    public final void validateInputs() {
        errorCount = 0;
        CashbackInfoBinding cashbackInfoBinding = this.binding;
        CharSequence charSequence = null;
        if (cashbackInfoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        Editable text = ((EditText) cashbackInfoBinding.email).getText();
        CharSequence trim;
        // Emptiness is judged on the trimmed text, while isValidEmail below receives the untrimmed
        // text. A blank or whitespace-only email counts as one error, and so does a non-blank one
        // that fails validation.
        if (text == null || (trim = StringsKt.trim(text)) == null || trim.length() != 0) {
            CashbackInfoBinding cashbackInfoBinding2 = this.binding;
            if (cashbackInfoBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            if (!ValidationHelperKt.isValidEmail(((EditText) cashbackInfoBinding2.email).getText().toString())) {
                errorCount++;
            }
        } else {
            errorCount++;
        }

        CashbackInfoBinding cashbackInfoBinding3 = this.binding;
        if (cashbackInfoBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        Editable text2 = ((EditText) cashbackInfoBinding3.zipCode).getText();
        if (text2 != null) {
            charSequence = StringsKt.trim(text2);
        }
        // The zip follows the same pattern: whitespace-only text counts as one error, otherwise
        // its length decides.
        if (charSequence != null && charSequence.length() > 0) {
            CashbackInfoBinding cashbackInfoBinding4 = this.binding;
            if (cashbackInfoBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            String zipCode = ((EditText) cashbackInfoBinding4.zipCode).getText().toString();
            Intrinsics.checkNotNullParameter(zipCode, "zipCode");
            // The length rule depends on the configured country, and it is applied to the
            // untrimmed zip. With code "DE" the zip must be exactly 5 characters; for any other
            // code it must be exactly 4. For example, "10115" passes under "DE" while "1011" adds
            // an error there, but under another code "1011" passes.
            if (!Intrinsics.areEqual(LocalConfig.LOCATION_COUNTRY_CODE, "DE") ? zipCode.length() != 4 : zipCode.length() != 5) {
                errorCount++;
            }
        } else {
            errorCount++;
        }

        // Example: an empty email and an empty zip give errorCount 2, so the button is disabled
        // and shows the plural string for 2. Filling both validly brings the count to 0 and
        // enables the button with the submit label.
        if (errorCount == INITIAL_ERROR_COUNT) {
            CashbackInfoBinding cashbackInfoBinding5 = this.binding;
            if (cashbackInfoBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            ((AppCompatButton) cashbackInfoBinding5.submitButton).setEnabled(true);
            CashbackInfoBinding cashbackInfoBinding6 = this.binding;
            if (cashbackInfoBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            String label = getString(R.string.newsletter_submit);
            ((AppCompatButton) cashbackInfoBinding6.submitButton).setText(label);
        } else {
            CashbackInfoBinding cashbackInfoBinding7 = this.binding;
            if (cashbackInfoBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            ((AppCompatButton) cashbackInfoBinding7.submitButton).setEnabled(false);
            CashbackInfoBinding cashbackInfoBinding8 = this.binding;
            if (cashbackInfoBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            Resources resources = getResources();
            int i = R.plurals.newsletter_errors_left;
            int i2 = errorCount;
            // The count is passed both to pick the plural form and as the format argument.
            String quantityString = resources.getQuantityString(i, i2, Integer.valueOf(i2));
            ((AppCompatButton) cashbackInfoBinding8.submitButton).setText(quantityString);
        }
    }

    // Closes the lazy dialog and returns the screen to its content state. It then builds and shows
    // a cancelable dialog from the toast_successful_sending layout. A resultCode of 0 selects the
    // success text and any other value selects the failure text; the icon is set to the check
    // circle in both cases.
    public final void showResultDialog(int resultCode) {
        ((AlertDialog) this.dialog.getValue()).dismiss();
        setStateContent();
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.setView(R.layout.toast_successful_sending, true);
        builder.cancelable = true;
        AlertDialog dialog = new AlertDialog(builder);
        // The window can be null, so the background drawable is applied only when a window exists.
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            window2.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.ic_dialog));
        }
        AlertDialogBuilder alertController = (AlertDialogBuilder) dialog.builder;
        View view = alertController.customView;
        // The message and icon lookups go through the builder's custom view. Each is skipped if
        // that view or the child is absent.
        TextView messageTextView = view != null ? (TextView) view.findViewById(R.id.message) : null;
        if (messageTextView != null) {
            messageTextView.setText(resultCode == 0 ? getString(R.string.insert_data_success) : getString(R.string.insert_data_fail));
        }
        View view2 = alertController.customView;
        ImageView errorImageView = view2 != null ? (ImageView) view2.findViewById(R.id.icon) : null;
        if (errorImageView != null) {
            errorImageView.setImageResource(R.drawable.ic_check_circle_outline);
        }
        dialog.show();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only non-tablet widths request a fixed orientation.
        if (!isTabletWidth()) {
            setRequestedOrientation(1);
        }

        ToolbarSupport.setUpToolbarWithTitleRes(this, R.string.newsletter_title);

        // Runs once before any watcher is attached, so the submit button starts in the state that
        // matches the current field text. When both fields are empty, that means disabled and
        // showing the error count.
        validateInputs();

        CashbackInfoBinding cashbackInfoBinding = this.binding;
        CashbackInfoBinding cashbackInfoBinding2 = null;
        if (cashbackInfoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((EditText) cashbackInfoBinding.zipCode).addTextChangedListener(new NewsletterTextWatcher(this, 0));

        CashbackInfoBinding cashbackInfoBinding3 = this.binding;
        if (cashbackInfoBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((EditText) cashbackInfoBinding3.email).addTextChangedListener(new NewsletterTextWatcher(this, 1));

        CashbackInfoBinding cashbackInfoBinding4 = this.binding;
        if (cashbackInfoBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((AppCompatButton) cashbackInfoBinding4.submitButton).setOnClickListener(new ViewClickHandler(27, this));

        CashbackInfoBinding cashbackInfoBinding5 = this.binding;
        if (cashbackInfoBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        TextView textView = (TextView) cashbackInfoBinding5.privacyText;
        String string = getResources().getString(R.string.newsletter_privacy);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // The privacy text gets clickable link text, handled by link handler variant 0.
        LinkTextSetter.setLinkText(textView, string, new NewsletterLinkHandler(this, 0));

        CashbackInfoBinding cashbackInfoBinding6 = this.binding;
        if (cashbackInfoBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        } else {
            cashbackInfoBinding2 = cashbackInfoBinding6;
        }
        TextView textView2 = this.emailLabelView;
        String string2 = getResources().getString(R.string.newsletter_contact_hint);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        // The contact hint string is formatted with a fixed contact address as its one argument.
        // The result is set as link text, with handler variant 1, on the email label view kept
        // from createContentView.
        LinkTextSetter.setLinkText(textView2, String.format(string2, Arrays.copyOf(new Object[]{"newsletter@provider.example"}, 1)), new NewsletterLinkHandler(this, 1));
    }

    // Stores the trimmed email and zip under newsletter_email_address and newsletter_zip_code
    // before calling super.onPause. A null Editable yields an empty string, so both stored entries
    // always hold a string.
    @Override
    public final void onPause() {
        PresenterHolder presenterHolder = this.presenterHolder;
        NewsletterPresenter newsletterPresenter = (NewsletterPresenter) presenterHolder.getPresenter();
        CashbackInfoBinding cashbackInfoBinding = this.binding;
        if (cashbackInfoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        Editable email = ((EditText) cashbackInfoBinding.email).getText();
        String zipCode = "";
        CharSequence trimmedEmail;
        String emailAddress;
        if (email == null || (trimmedEmail = StringsKt.trim(email)) == null || (emailAddress = trimmedEmail.toString()) == null) {
            emailAddress = "";
        }
        newsletterPresenter.getGlobalPrefs().prefs.putString("newsletter_email_address", emailAddress);
        NewsletterPresenter newsletterPresenter2 = (NewsletterPresenter) presenterHolder.getPresenter();
        CashbackInfoBinding cashbackInfoBinding2 = this.binding;
        if (cashbackInfoBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        Editable zip = ((EditText) cashbackInfoBinding2.zipCode).getText();
        if (zip != null) {
            CharSequence trimmedZip = StringsKt.trim(zip);
            if (trimmedZip != null) {
                String zipText = trimmedZip.toString();
                if (zipText != null) {
                    zipCode = zipText;
                }
            }
        }
        newsletterPresenter2.getGlobalPrefs().prefs.putString("newsletter_zip_code", zipCode);
        super.onPause();
    }
}
