/*
 * Holds the view references of two different screens in one immutable holder: the first
 * constructor fills the dialog fields and aliases some of them under the offer-details names, and
 * the second fills the card fields. Apart from root and title, each instance has only one of these
 * groups filled and leaves the other null. A caller must know which constructor built an instance,
 * since reading a field of the other group gives null rather than an error.
 */
package app.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvalix.app.R;
import com.velvalix.app.ui.widget.DrawableAlignedButton;

/**
 * The views of the intro dialog (intro_dialog), in the order IntroDialogFragment passes them; the
 * same holder serves the retailer feed's offer card (RetailerFeedAdapter), whose views fill the
 * card fields. Fields of the layout not bound stay null.
 */
public final class IntroDialogBinding implements ViewBinding {
    /**
     * Both constructors set this field, and getRoot returns it, so ViewBinding users get the
     * dialog root or the card root depending on the constructor.
     */
    public final ConstraintLayout root;
    /** The root again, under the name the view holder reads. */
    public final ConstraintLayout container;
    public final View button2;
    public final View brandLogo;
    public final View closeButton;
    public final TextView description;
    public final View tags;
    public final TextView title;
    public final View pageIndicator;
    public final View viewPager;
    public final View amount2;
    public final View button4;
    public final View offersHeader;
    public final View subHeader;
    public final View offersScrollView;
    public final View link;
    public final View onlyOnLabel;
    /** The expand/collapse label under the description. */
    public final View toggleView;

    // Offer details (OfferDetailsCallback). The first five are the views above under the names the
    // callback reads; the rest are looked up in intro_dialog by their own ids.
    public final ConstraintLayout rootView;
    public final View imagePager;
    public final TextView descriptionView;
    public final View detailsLinkView;
    public final View titleView;
    public final View priceView;
    public final View oldPriceView;
    public final View salePriceContainer;
    public final TextView shippingPriceView;
    public final TextView shippingNoteView;
    public final TextView previousOfferView;
    public final View nextOfferView;
    public final DrawableAlignedButton linkoutButton;
    public final TextView disclaimerView;

    // Retailer feed offer card
    public final ConstraintLayout cardLayout;
    public final ImageView image;
    public final ImageView energyImage;
    public final ConstraintLayout imageContainer;
    public final TextView price;
    public final ImageView favoriteButton;
    public final TextView discountBadge;
    public final TextView referencePrice;
    public final View divider;
    public final TextView strikePrice;
    public final TextView basePrice;
    public final TextView shippingText;
    public final ImageView shippingIcon;
    public final TextView topBadge;

    /**
     * Most parameters share the type View, so the argument order must match the call in
     * IntroDialogFragment; swapping two arguments still compiles but binds the wrong views.
     */
    public IntroDialogBinding(ConstraintLayout root, View button2, View brandLogo, View closeButton,
            TextView description, View tags, TextView title, View pageIndicator, View viewPager,
            View amount2, View button4, View offersHeader, View subHeader, View offersScrollView,
            View link, View onlyOnLabel, View toggleView) {
        // The chained assignment makes root and container the same object.
        this.root = this.container = root;
        this.button2 = button2;
        this.brandLogo = brandLogo;
        this.closeButton = closeButton;
        this.description = description;
        this.tags = tags;
        this.title = title;
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
        this.amount2 = amount2;
        this.button4 = button4;
        this.offersHeader = offersHeader;
        this.subHeader = subHeader;
        this.offersScrollView = offersScrollView;
        this.link = link;
        this.onlyOnLabel = onlyOnLabel;
        this.toggleView = toggleView;
        // These are aliases, not lookups: each offer-details name holds the same instance passed
        // in, so detailsLinkView is the toggleView label and a change made through either name
        // affects that one view.
        this.rootView = root;
        this.imagePager = viewPager;
        this.descriptionView = description;
        this.detailsLinkView = toggleView;
        this.titleView = title;
        // These nine views are looked up by id under root; findViewById returns null when no view
        // with that id is in the hierarchy, so any of them can be null even for the dialog.
        this.priceView = root.findViewById(R.id.price_view);
        this.oldPriceView = root.findViewById(R.id.old_price_view);
        this.salePriceContainer = root.findViewById(R.id.sale_price_container);
        this.shippingPriceView = root.findViewById(R.id.shipping_price_view);
        this.shippingNoteView = root.findViewById(R.id.shipping_note_view);
        this.previousOfferView = root.findViewById(R.id.previous_offer_view);
        this.nextOfferView = root.findViewById(R.id.next_offer_view);
        // The generic findViewById result is cast to DrawableAlignedButton on assignment, so a
        // view of another class under this id makes the constructor throw ClassCastException.
        this.linkoutButton = root.findViewById(R.id.linkout_button);
        this.disclaimerView = root.findViewById(R.id.disclaimer_view);
        // Every field is final, so each one must be assigned in both constructors; the dialog
        // constructor sets the card group explicitly to null.
        this.cardLayout = null;
        this.image = null;
        this.energyImage = null;
        this.imageContainer = null;
        this.price = null;
        this.favoriteButton = null;
        this.discountBadge = null;
        this.referencePrice = null;
        this.divider = null;
        this.strikePrice = null;
        this.basePrice = null;
        this.shippingText = null;
        this.shippingIcon = null;
        this.topBadge = null;
    }

    /** The retailer feed's offer card, in the order RetailerFeedAdapter passes its views. */
    public IntroDialogBinding(ConstraintLayout root, ImageView image, TextView title, ImageView energyImage,
            ConstraintLayout imageContainer, TextView price, ConstraintLayout cardLayout, ImageView favoriteButton,
            TextView discountBadge, TextView referencePrice, View divider, TextView strikePrice, TextView basePrice,
            TextView shippingText, ImageView shippingIcon, TextView topBadge) {
        // The same chained aliasing as in the dialog constructor, so container and getRoot agree
        // for a card too.
        this.root = this.container = root;
        this.button2 = null;
        this.brandLogo = null;
        this.closeButton = null;
        this.description = null;
        this.tags = null;
        // Besides root, title is the only view both constructors fill; here it is the card's
        // title, and titleView below points at the same view.
        this.title = title;
        this.pageIndicator = null;
        this.viewPager = null;
        this.amount2 = null;
        this.button4 = null;
        this.offersHeader = null;
        this.subHeader = null;
        this.offersScrollView = null;
        this.link = null;
        this.onlyOnLabel = null;
        this.toggleView = null;
        // rootView is still the root here, but the other offer-details fields stay null, so
        // offer-details code must not be handed a card holder.
        this.rootView = root;
        this.imagePager = null;
        this.descriptionView = null;
        this.detailsLinkView = null;
        this.titleView = title;
        this.priceView = null;
        this.oldPriceView = null;
        this.salePriceContainer = null;
        this.shippingPriceView = null;
        this.shippingNoteView = null;
        this.previousOfferView = null;
        this.nextOfferView = null;
        this.linkoutButton = null;
        this.disclaimerView = null;
        // Only this constructor fills the card group; each card view comes straight from its
        // parameter, with no lookup by id.
        this.cardLayout = cardLayout;
        this.image = image;
        this.energyImage = energyImage;
        this.imageContainer = imageContainer;
        this.price = price;
        this.favoriteButton = favoriteButton;
        this.discountBadge = discountBadge;
        this.referencePrice = referencePrice;
        this.divider = divider;
        this.strikePrice = strikePrice;
        this.basePrice = basePrice;
        this.shippingText = shippingText;
        this.shippingIcon = shippingIcon;
        this.topBadge = topBadge;
    }

    @Override
    public View getRoot() {
        // The root given to whichever constructor built this instance.
        return root;
    }
}
