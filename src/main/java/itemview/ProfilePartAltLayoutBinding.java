/*
 * Holds the child views of one inflated layout in public fields that callers read directly. Each
 * of the three constructors fills the field group of one layout (shopping list row, profile page,
 * or shopping list details page) and leaves every other group null. A caller must therefore read
 * only the group that matches the constructor it used. The details constructor first runs the
 * profile constructor with all profile views null and then sets its own fields. getRoot returns
 * the root for all three.
 */
package itemview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.velvalix.app.ui.CashbackAvailabilityBarPartView;
import com.velvalix.app.ui.UrgencyMarkerPartView;
import com.velvalix.app.ui.widget.ThumbnailImpressionImageView;

import pairs.Pair2;
import pricing.PriceLineBinding;

/**
 * Holder of the views of an inflated layout, bound by id. One class serves the layouts that the
 * callers name by this name: a shopping list row (item_shopping_list_4), the profile page's
 * alternative layout, and rows with a check box or a list name. Fields of a layout that was not
 * bound stay null.
 */
public final class ProfilePartAltLayoutBinding implements ViewBinding {
    /**
     * The only field that every constructor assigns from its root argument; getRoot returns it
     * whichever layout was bound.
     */
    public final View root;

    // Shopping list row
    public final CashbackAvailabilityBarPartView cashback;
    /**
     * The row constructor also stores this view in checkBox, so both names reach the same check
     * box in a shopping list row.
     */
    public final AppCompatCheckBox selectionToggle;
    public final Pair2<View, TextView> priceBlock;
    public final AppCompatCheckBox stateCheckBox;
    public final ImageView commentIcon;
    public final TextView discount;
    public final TextView expiredLabel;
    public final TextView initials;
    public final TextView title;
    public final View highlight;
    public final PriceLineBinding priceLine;
    public final TextView advertiser;
    public final ThumbnailImpressionImageView thumbnail;
    public final UrgencyMarkerPartView urgencyMarker;

    // Profile page
    public final View locationButton;
    public final View headerLayout;
    public final View appVersionText;
    public final View debugOptionsLayout;
    public final View versionText;
    public final View helpText;
    public final View inviteFriendsText;
    public final View settingsText;
    public final View locationInitButton;
    public final View newsletterText;
    public final View aboutText;
    public final View privacyText;
    public final View imprintText;
    public final View locationText;
    public final View signInButton;

    // Shopping list details page
    public View addButton;
    /**
     * The details-page fields, like addButton above, are not final because the details constructor
     * sets them after delegating with this(...), and Java allows no final field to be assigned
     * after that call.
     */
    public View advertiserFilterList;
    public View appBarLayout;
    public View customOrderingHint;
    public View hintText;
    public View advertiserFilterIcon;
    public View listContent;
    public View paddingContainer;
    public View sortOptionLabel;
    public View sortBar;
    public View shoppingListEmpty;
    public View shoppingList;
    public View listName;
    public View totalPrice;

    // Other rows; in the shopping list row checkBox is the selection toggle
    public View checkBox;
    /**
     * Set only by the details constructor, to the same view as listName; the row and profile
     * constructors leave it null.
     */
    public View listNameView;

    /**
     * Binds a shopping list row. It stores the fourteen row views and gives checkBox the selection
     * toggle. Every profile field is set to null, and the details fields plus listNameView keep
     * their default null.
     */
    public ProfilePartAltLayoutBinding(View root, CashbackAvailabilityBarPartView cashback,
            AppCompatCheckBox selectionToggle, Pair2<View, TextView> priceBlock, AppCompatCheckBox stateCheckBox,
            ImageView commentIcon, TextView discount, TextView expiredLabel, TextView initials, TextView title,
            View highlight, PriceLineBinding priceLine, TextView advertiser, ThumbnailImpressionImageView thumbnail,
            UrgencyMarkerPartView urgencyMarker) {
        this.root = root;
        this.cashback = cashback;
        this.selectionToggle = selectionToggle;
        this.priceBlock = priceBlock;
        this.stateCheckBox = stateCheckBox;
        this.commentIcon = commentIcon;
        this.discount = discount;
        this.expiredLabel = expiredLabel;
        this.initials = initials;
        this.title = title;
        this.highlight = highlight;
        this.priceLine = priceLine;
        this.advertiser = advertiser;
        this.thumbnail = thumbnail;
        this.urgencyMarker = urgencyMarker;
        // Same object as selectionToggle, so code that reads checkBox on a row gets the toggle,
        // not stateCheckBox.
        this.checkBox = selectionToggle;
        // A final field must be assigned exactly once in each constructor, so the profile group is
        // set to null explicitly here.
        this.locationButton = null;
        this.headerLayout = null;
        this.appVersionText = null;
        this.debugOptionsLayout = null;
        this.versionText = null;
        this.helpText = null;
        this.inviteFriendsText = null;
        this.settingsText = null;
        this.locationInitButton = null;
        this.newsletterText = null;
        this.aboutText = null;
        this.privacyText = null;
        this.imprintText = null;
        this.locationText = null;
        this.signInButton = null;
    }

    /**
     * Binds the profile page. It stores the fifteen profile views and nulls every row field;
     * checkBox, listNameView and the details group stay null.
     */
    public ProfilePartAltLayoutBinding(View root, View locationButton, View headerLayout, View appVersionText,
            View debugOptionsLayout, View versionText, View helpText, View inviteFriendsText, View settingsText,
            View locationInitButton, View newsletterText, View aboutText, View privacyText, View imprintText,
            View locationText, View signInButton) {
        this.root = root;
        this.cashback = null;
        this.selectionToggle = null;
        this.priceBlock = null;
        this.stateCheckBox = null;
        this.commentIcon = null;
        this.discount = null;
        this.expiredLabel = null;
        this.initials = null;
        this.title = null;
        this.highlight = null;
        this.priceLine = null;
        this.advertiser = null;
        this.thumbnail = null;
        this.urgencyMarker = null;
        this.locationButton = locationButton;
        this.headerLayout = headerLayout;
        this.appVersionText = appVersionText;
        this.debugOptionsLayout = debugOptionsLayout;
        this.versionText = versionText;
        this.helpText = helpText;
        this.inviteFriendsText = inviteFriendsText;
        this.settingsText = settingsText;
        this.locationInitButton = locationInitButton;
        this.newsletterText = newsletterText;
        this.aboutText = aboutText;
        this.privacyText = privacyText;
        this.imprintText = imprintText;
        this.locationText = locationText;
        this.signInButton = signInButton;
    }

    /**
     * Binds the shopping list details page. Every row and profile field ends up null, and checkBox
     * stays null.
     */
    public ProfilePartAltLayoutBinding(View root, View addButton, View advertiserFilterList, View appBarLayout,
            View customOrderingHint, View hintText, View advertiserFilterIcon, View listContent,
            View paddingContainer, View sortOptionLabel, View sortBar, View shoppingListEmpty, View shoppingList,
            View listName, View totalPrice) {
        // Runs the profile constructor with root and all-null profile views, which also nulls the
        // row group and settles every final field. Only the mutable details fields are set after
        // it.
        this(root, (View) null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        this.addButton = addButton;
        this.advertiserFilterList = advertiserFilterList;
        this.appBarLayout = appBarLayout;
        this.customOrderingHint = customOrderingHint;
        this.hintText = hintText;
        this.advertiserFilterIcon = advertiserFilterIcon;
        this.listContent = listContent;
        this.paddingContainer = paddingContainer;
        this.sortOptionLabel = sortOptionLabel;
        this.sortBar = sortBar;
        this.shoppingListEmpty = shoppingListEmpty;
        this.shoppingList = shoppingList;
        this.listName = listName;
        // The rename dialog reads the same view as listNameView.
        this.listNameView = listName;
        this.totalPrice = totalPrice;
    }

    /**
     * Returns root whichever constructor built this binding, so the same call works for a row, the
     * profile page or the details page.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
