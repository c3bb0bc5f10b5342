package bindings;

import android.view.View;

/**
 * The views of one loyalty campaign row (CashbackLoyaltyListHandler builds it for each
 * CashbackItemView): the card and its content, the check icon and "activated" label, the
 * connectors to the rows above and below, the medal, the progress indicator and the two texts.
 */
public final class ItemBinding {
    public View cardView;
    public View contentLayout;
    public View checkIcon;
    public View activatedLabel;
    public View bottomConnector;
    public View medalImage;
    public View indicatorImage;
    public View remainingLabel;
    public View detailLabel;
    public View topConnector;
}
