package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.rd.PageIndicatorView;
import com.velvalix.app.ui.CashbackAvailabilityBarPartView;
import com.velvalix.app.ui.CashbackLoyaltyRedeemPartView;

/**
 * View binding of the cashback details screen's content (CashbackDetailsActivity): the action
 * button, the availability bar, the texts, the image pager with its page indicator, the three
 * sections, the loyalty block, the tabs and the footer texts. Some views are also read under a
 * second name (title, subtitle, description, pager, wormDotsIndicator, cashbackLoyaltyRedeem,
 * tabLayout). Readers cast each view to its type. The views that the cashback result handler
 * alone reads (the availability shadow, the redeem info, times and texts, the validity period,
 * the condition and the loyalty section) are found under the content's root by their ids.
 */
public final class CashbackDetailsBinding {
    public final LinearLayout root;
    public final TextView actionButton;
    public final View availabilityBar;
    public final TextView availabilityLabel;
    public final TextView availabilityValue;
    public final TextView storesTitle;
    public final View availableStores;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final ViewPager imagePager;
    public final View pageIndicator;
    public final TextView detailsButton;
    public final TextView detailsText;
    public final TextView sectionOne;
    public final TextView sectionTwo;
    public final TextView sectionThree;
    public final View loyaltyRedeem;
    public final View loyaltyDivider;
    public final TabLayout tabs;
    public final TextView footerTextOne;
    public final TextView footerTextTwo;
    public final TextView footerTextThree;
    public final TextView title;
    public final TextView subtitle;
    public final TextView description;
    public final ViewPager pager;
    public final PageIndicatorView wormDotsIndicator;
    public final CashbackLoyaltyRedeemPartView cashbackLoyaltyRedeem;
    public final TabLayout tabLayout;
    /** The availability bar and its percentage text, as the cashback result handler names them. */
    public final CashbackAvailabilityBarPartView availabilityView;
    public final TextView availablePercentage;
    /** The cashback value and its caption (the layout's cashback_amount and cashback_label). */
    public final TextView cashbackValue;
    public final TextView valueCaption;
    public final View availabilityShadow;
    public final TextView redeemInfo;
    public final TextView validityPeriod;
    public final ImageView redeemTimesIcon;
    public final TextView redeemTimesLabel;
    public final TextView redeemTimes;
    public final TextView condition;
    public final TextView redeemDesc;
    public final View loyaltySection;

    public CashbackDetailsBinding(LinearLayout root, TextView actionButton, View availabilityBar,
            TextView availabilityLabel, TextView availabilityValue, TextView storesTitle, View availableStores,
            TextView titleText, TextView subtitleText, TextView descriptionText, ViewPager imagePager,
            View pageIndicator, TextView detailsButton, TextView detailsText, TextView sectionOne,
            TextView sectionTwo, TextView sectionThree, View loyaltyRedeem, View loyaltyDivider, TabLayout tabs,
            TextView footerTextOne, TextView footerTextTwo, TextView footerTextThree) {
        this.root = root;
        this.actionButton = actionButton;
        this.availabilityBar = availabilityBar;
        this.availabilityLabel = availabilityLabel;
        this.availabilityValue = availabilityValue;
        this.storesTitle = storesTitle;
        this.availableStores = availableStores;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.imagePager = imagePager;
        this.pageIndicator = pageIndicator;
        this.detailsButton = detailsButton;
        this.detailsText = detailsText;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.loyaltyRedeem = loyaltyRedeem;
        this.loyaltyDivider = loyaltyDivider;
        this.tabs = tabs;
        this.footerTextOne = footerTextOne;
        this.footerTextTwo = footerTextTwo;
        this.footerTextThree = footerTextThree;
        this.title = titleText;
        this.subtitle = subtitleText;
        this.description = descriptionText;
        this.pager = imagePager;
        this.wormDotsIndicator = (PageIndicatorView) pageIndicator;
        this.cashbackLoyaltyRedeem = (CashbackLoyaltyRedeemPartView) loyaltyRedeem;
        this.tabLayout = tabs;
        this.availabilityView = (CashbackAvailabilityBarPartView) availabilityBar;
        this.availablePercentage = availabilityValue;
        this.cashbackValue = root.findViewById(com.velvalix.app.R.id.cashback_amount);
        this.valueCaption = root.findViewById(com.velvalix.app.R.id.cashback_label);
        this.availabilityShadow = root.findViewById(com.velvalix.app.R.id.availability_shadow);
        this.redeemInfo = root.findViewById(com.velvalix.app.R.id.redeem_info);
        this.validityPeriod = root.findViewById(com.velvalix.app.R.id.validity_period);
        this.redeemTimesIcon = root.findViewById(com.velvalix.app.R.id.redeem_times_icon);
        this.redeemTimesLabel = root.findViewById(com.velvalix.app.R.id.redeem_times_label);
        this.redeemTimes = root.findViewById(com.velvalix.app.R.id.redeem_times);
        this.condition = root.findViewById(com.velvalix.app.R.id.condition);
        this.redeemDesc = root.findViewById(com.velvalix.app.R.id.redeem_desc);
        this.loyaltySection = root.findViewById(com.velvalix.app.R.id.loyalty_section);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
