/*
 * Revalidates the newsletter form after each text change. Both type values run validateInputs, so
 * the type does not change behaviour. beforeTextChanged and onTextChanged only read it, and the
 * private methods have empty bodies.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.velvalix.app.ui.NewsletterActivity;

public final class NewsletterTextWatcher implements TextWatcher {
    public final int type;
    public final NewsletterActivity activity;

    public NewsletterTextWatcher(NewsletterActivity newsletterActivity, int i) {
        this.type = i;
        this.activity = newsletterActivity;
    }

    /**
     * The framework calls this after the change has been applied to the Editable, so
     * validateInputs sees the new text in the field.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        NewsletterActivity newsletterActivity = this.activity;
        switch (this.type) {
            case 0: {
                int initialErrorCount = NewsletterActivity.INITIAL_ERROR_COUNT;
                newsletterActivity.validateInputs();
                return;
            }
            default: {
                int initialErrorCount = NewsletterActivity.INITIAL_ERROR_COUNT;
                newsletterActivity.validateInputs();
                return;
            }
        }
    }

    private final void onTextEditStart(int page, int pixels, int i, CharSequence charSequence) {
    }

    private final void onTextEditStep(int page, int pixels, int i, CharSequence charSequence) {
    }

    private final void onTextEditEnd(int page, int pixels, int i, CharSequence charSequence) {
    }

    private final void onTextEditReset(int page, int pixels, int i, CharSequence charSequence) {
    }

    /**
     * Called before the change is applied. It does no work here, so validation waits for
     * afterTextChanged.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        int type = this.type;
    }

    /**
     * Called during the change. It does no work, and all validation is left to afterTextChanged.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int type = this.type;
    }
}
