package databinding;

import android.view.View;
import android.widget.TextView;

/**
 * The views of one inflated screen, filled in slot by slot by the code that binds its layout;
 * readers cast each slot to its type. Slots of a layout that was not bound stay null.
 */
public final class CashbackReceiptBinding {
    // Receipt preview screen (CashbackReceiptPreviewActivity)
    public View firstImage;
    public View secondImage;
    public View thirdImage;
    public View fourthImage;
    public View fifthImage;
    public View pager;
    public View pageView;
    public View pageCountLabel;
    public View pageCountView;
    public View secondLabel;
    public View extraView;
    public View thirdLabel;
    public View actionButton;
    public View descriptionText;
    public View receiptIcon;

    // Invite friends screen (InviteFriendsActivity)
    public View rootLayout;
    public View headerLayout;
    public View titleView;
    public View subtitleView;
    public View primaryButton;
    public View captionView;
    public View bodyLayout;
    public View bodyTitleView;
    public View secondaryButton;
    public View firstTextView;
    public View secondTextView;
    public View footerView;
    public View promoCodeText;

    // Offer actions sheet (OfferActionsSheet)
    public View addToList;
    public View advertiserLogo;
    public View commentEdit;
    public View commentText;
    public View infoDetails;
    public TextView infoTitle;
    public View image;
    public View removeFromList;
    public View titleEdit;
    public View titleText;
    public View noteText;
    public View hintText;
}
