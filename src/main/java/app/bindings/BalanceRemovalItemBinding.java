package app.bindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Holder of the views of a user history row (balance removal, cashback, bonus, payout…), set one by
 * one by the code that inflates the row, and of the subsequent booking, payout and product photo
 * screens, set by their constructors; the views of another layout stay null.
 */
public final class BalanceRemovalItemBinding implements ViewBinding {
    public Object root;
    public Object titleText;
    public Object nameText;
    public Object descriptionText;
    public Object detailsContainer;
    public Object statusText;
    public Object statusStripe;
    public Object stripe;
    public Object dateText;
    public Object reasonText;
    public Object warningContainer;
    public Object expiredContainer;
    public Object expiredLabel;
    public Object expiredDateText;
    public Object createdContainer;
    public Object createdLabel;
    public Object createdDateView;
    public Object modifiedContainer;
    public Object modifiedDateView;
    public Object freeTextView;
    public Object amountText;
    public Object accentText;
    public Object image;
    public Object guideline;
    public Object ticketLink;
    public Object containerLayout;

    // Subsequent cashback booking form (some views under more than one name, as callers name them)
    public Object addReceiptImageLayout;
    public Object dealNameEditText, dealNameInput, campaignName;
    public Object emailEditText, emailInput, email, textInput;
    public Object emailHintTextView;
    public Object fileSizeAvailabilityNote;
    public Object messageEditText, messageInput, message;
    public Object redLine;
    public Object selectAttachmentButton;
    public Object submitButton;
    public Object uploadAnotherReceiptButton;
    public Object uploadedReceiptsLayout, attachmentContainer;
    public Object attachmentsLayout, otherAttachmentsLayout;

    // Payout form
    public Object ibanLayout, ibanInputLayout;
    public Object accountHolderInputLayout;
    public Object cancelButton;
    public Object continueButton;
    public Object emailLayout;
    public Object balanceView;
    public Object contentLayout;
    public Object limitLayout;
    public Object formScroll;
    public Object limitText;
    public Object limitTitle;

    // Product photo screen
    public Object secondHintLabel;
    public Object secondPlaceholderGroup;
    public Object infoLabel;
    public Object firstHintLabel;
    public Object firstPlaceholderGroup;
    public Object chooseButton;
    public Object photoButton;
    public Object cameraView;
    public Object imageContainerSecond;
    public Object imageContainerFirst;
    public Object productNameText;

    public BalanceRemovalItemBinding() {
    }

    /** The subsequent cashback booking form, views in the order its screen finds them. */
    public BalanceRemovalItemBinding(android.widget.ScrollView root, Object addReceiptImageLayout, Object dealNameEditText,
            Object emailEditText, Object emailHintTextView, Object fileSizeAvailabilityNote, Object messageEditText,
            Object redLine, Object selectAttachmentButton, Object submitButton, Object uploadAnotherReceiptButton,
            Object uploadedReceiptsLayout) {
        this.root = root;
        this.addReceiptImageLayout = addReceiptImageLayout;
        this.dealNameEditText = this.dealNameInput = this.campaignName = dealNameEditText;
        this.emailEditText = this.emailInput = this.email = this.textInput = emailEditText;
        this.emailHintTextView = emailHintTextView;
        this.fileSizeAvailabilityNote = fileSizeAvailabilityNote;
        this.messageEditText = this.messageInput = this.message = messageEditText;
        this.redLine = redLine;
        this.selectAttachmentButton = selectAttachmentButton;
        this.submitButton = submitButton;
        this.uploadAnotherReceiptButton = uploadAnotherReceiptButton;
        this.uploadedReceiptsLayout = this.attachmentContainer = uploadedReceiptsLayout;
    }

    /** The payout form, views in the order its screen finds them. */
    public BalanceRemovalItemBinding(android.widget.LinearLayout root, Object ibanLayout, Object cancelButton,
            Object continueButton, Object emailLayout, Object balanceView, Object contentLayout, Object limitLayout,
            Object formScroll, Object submitButton, Object limitText, Object limitTitle) {
        this.root = root;
        // The screen's first field is the account holder's name, its second the IBAN (as its input checks read them).
        this.ibanLayout = this.accountHolderInputLayout = ibanLayout;
        this.cancelButton = cancelButton;
        this.continueButton = continueButton;
        this.emailLayout = this.ibanInputLayout = emailLayout;
        this.balanceView = balanceView;
        this.contentLayout = contentLayout;
        this.limitLayout = limitLayout;
        this.formScroll = formScroll;
        this.submitButton = submitButton;
        this.limitText = limitText;
        this.limitTitle = limitTitle;
    }

    /** The product photo screen, views in the order its screen finds them. */
    public BalanceRemovalItemBinding(androidx.constraintlayout.widget.ConstraintLayout root, Object secondHintLabel,
            Object secondPlaceholderGroup, Object infoLabel, Object firstHintLabel, Object firstPlaceholderGroup,
            Object chooseButton, Object photoButton, Object cameraView, Object submitButton, Object imageContainerSecond,
            Object imageContainerFirst) {
        this.root = root;
        this.secondHintLabel = secondHintLabel;
        this.secondPlaceholderGroup = secondPlaceholderGroup;
        this.infoLabel = this.productNameText = infoLabel;
        this.firstHintLabel = firstHintLabel;
        this.firstPlaceholderGroup = firstPlaceholderGroup;
        this.chooseButton = chooseButton;
        this.photoButton = photoButton;
        this.cameraView = cameraView;
        this.submitButton = submitButton;
        this.imageContainerSecond = imageContainerSecond;
        this.imageContainerFirst = imageContainerFirst;
    }

    @Override
    public View getRoot() {
        return (View) root;
    }
}
