package app.holder;

import android.view.View;

/**
 * One view binding for several layouts; kind tells which one it was bound from (its callers
 * cast each view to its class): 5 the feature flags settings, 7 the personalization page,
 * 8 an advertiser grid item, 9 a tap campaign part. Fields of views a layout lacks stay null.
 */
public final class FeatureFlagsBinding {
    public final View root;
    public final int kind;

    // 5: feature flags settings.
    public View list;
    public View itemList;
    public View title;
    public View actionButton;
    // 7: personalization (action_continue, location_part, offers_part, partner_part).
    public View continueButton;
    public View locationPart;
    public View keywordsPart;
    public View advertisersPart;
    // 8: advertiser grid item.
    public View icon;
    public View logo;
    public View container;
    // 9: tap campaign part.
    public View button;
    public View recyclerView;
    public View subtitle;
    /** No layout bound here has one; it stays null. */
    public View coordinatorLayout;
    // The consent second layer's data when a holder keeps it here (ConsentUiPresenter reads it):
    // the service details labels, the content factory and the controller id settings.
    public Object labels;
    public Object contentFactory;
    public Object controllerInfo;

    /** Kinds 5, 8 and 9: the root and three views of the layout, in its order. */
    public FeatureFlagsBinding(View root, View first, View second, View third, int kind) {
        this.root = root;
        this.kind = kind;
        switch (kind) {
            case 5:
                this.list = first;
                this.itemList = first;
                this.recyclerView = first;
                this.title = second;
                this.actionButton = third;
                break;
            case 8:
                this.icon = first;
                this.logo = second;
                this.container = third;
                break;
            default:
                this.button = first;
                this.recyclerView = second;
                this.subtitle = third;
                break;
        }
    }

    /** Kind 7: the personalization page. */
    public FeatureFlagsBinding(View root, View continueButton, View locationPart, View keywordsPart, View advertisersPart,
            int kind) {
        this.root = root;
        this.kind = kind;
        this.continueButton = continueButton;
        this.locationPart = locationPart;
        this.keywordsPart = keywordsPart;
        this.advertisersPart = advertisersPart;
    }

    public View getRoot() {
        return root;
    }
}
