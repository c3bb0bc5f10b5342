/*
 * Holds the views of one inflated sheet so that its fragment reaches them by field instead of by
 * lookup. The constructor only stores what it is given and fills three more fields from those same
 * arguments. No view is created or looked up here, so each field is null exactly when the argument
 * it was set from is null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velvalix.app.ui.AdvertiserLogoPartView;
import com.velvalix.app.ui.AvailableStoresPartView;
import com.velvalix.app.ui.widget.DrawableAlignedButton;

import app.cache.delegate.DelegatingHolder;
import app.cache.delegate.TaggedWrapper;
import app.lib.version.ComponentHolder;

/**
 * The binding of the scan-offer sheet (dialog_scan_offer), built by ScanOfferDialogFragment: the
 * offer's image, name, prices and validity, its advertiser, the list and scan buttons and the three
 * included action rows. (databinding.ProfilePartLayoutBinding is the profile page's binding, a
 * different layout under the same name.)
 * The root NestedScrollView fills both root and scrollView; rootView is the root too.
 * externalLink is the included row also held as showInventoryItem; loadingView is the
 * available-stores part that is hidden once an offer was scanned.
 */
public final class ProfilePartLayoutBinding implements ViewBinding {
    public final NestedScrollView root;
    public final DrawableAlignedButton actionButton;
    public final AdvertiserLogoPartView advertiserLogo;
    public final TextView advertiserName;
    public final TextView oldPrice;
    public final TextView oldPriceLabel;
    /**
     * A ConstraintLayout Group: a visibility set on it is applied to each view it references, so
     * one call shows or hides that whole top part.
     */
    public final Group modalTopPart;
    public final DelegatingHolder planOfferFavouriteItem;
    public final AvailableStoresPartView availableStores;
    public final TextView referencePrice;
    public final ConstraintLayout rootLayout;
    public final RoundedImageView offerImage;
    public final TextView offerName;
    public final TextView description;
    public final View scanModeView;
    public final AppCompatButton openInLeaflet;
    public final TextView discount;
    public final TextView validityText;
    public final TextView price;
    public final DrawableAlignedButton progressButton;
    public final TaggedWrapper hideOfferItem;
    public final AppCompatButton scanBarcodeButton;
    public final NestedScrollView scrollView;
    public final ImageView validityBadge;
    public final ComponentHolder showInventoryItem;
    /**
     * Typed as plain View although it holds the NestedScrollView, so code that reads it gets only
     * View methods without a cast.
     */
    public final View rootView;
    public final ComponentHolder externalLink;
    public final View loadingView;

    /**
     * Takes 25 views, in the same order as the fields from root to showInventoryItem. The last
     * three fields have no parameter of their own and are set from arguments already taken.
     */
    public ProfilePartLayoutBinding(NestedScrollView root, DrawableAlignedButton actionButton,
            AdvertiserLogoPartView advertiserLogo, TextView advertiserName, TextView oldPrice,
            TextView oldPriceLabel, Group modalTopPart, DelegatingHolder planOfferFavouriteItem,
            AvailableStoresPartView availableStores, TextView referencePrice,
            ConstraintLayout rootLayout, RoundedImageView offerImage, TextView offerName,
            TextView description, View scanModeView, AppCompatButton openInLeaflet,
            TextView discount, TextView validityText, TextView price,
            DrawableAlignedButton progressButton, TaggedWrapper hideOfferItem,
            AppCompatButton scanBarcodeButton, NestedScrollView scrollView,
            ImageView validityBadge, ComponentHolder showInventoryItem) {
        // Plain stores in parameter order. Nothing is checked, so a null argument leaves its field
        // null and fails only when a caller uses it.
        this.root = root;
        this.actionButton = actionButton;
        this.advertiserLogo = advertiserLogo;
        this.advertiserName = advertiserName;
        this.oldPrice = oldPrice;
        this.oldPriceLabel = oldPriceLabel;
        this.modalTopPart = modalTopPart;
        this.planOfferFavouriteItem = planOfferFavouriteItem;
        this.availableStores = availableStores;
        this.referencePrice = referencePrice;
        this.rootLayout = rootLayout;
        this.offerImage = offerImage;
        this.offerName = offerName;
        this.description = description;
        this.scanModeView = scanModeView;
        this.openInLeaflet = openInLeaflet;
        this.discount = discount;
        this.validityText = validityText;
        this.price = price;
        this.progressButton = progressButton;
        this.hideOfferItem = hideOfferItem;
        this.scanBarcodeButton = scanBarcodeButton;
        this.scrollView = scrollView;
        this.validityBadge = validityBadge;
        this.showInventoryItem = showInventoryItem;
        // These three are the same objects as root, showInventoryItem and availableStores, not
        // copies. Hiding loadingView therefore hides availableStores itself, and a listener set
        // through externalLink is set on showInventoryItem.
        this.rootView = root;
        this.externalLink = showInventoryItem;
        this.loadingView = availableStores;
    }

    /**
     * Narrows ViewBinding.getRoot's return type to NestedScrollView, so callers get the scroll
     * view without a cast.
     */
    @Override
    public NestedScrollView getRoot() {
        return root;
    }
}
