package app.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of the intro dialog (intro_dialog), in the order IntroDialogFragment passes them.
 */
public final class IntroDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    /** The root again, under the name the view holder reads. */
    public final ConstraintLayout container;
    public final View button2;
    public final View brandLogo;
    public final View closeButton;
    public final TextView description;
    public final View tags;
    public final View title;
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

    public IntroDialogBinding(ConstraintLayout root, View button2, View brandLogo, View closeButton,
            TextView description, View tags, View title, View pageIndicator, View viewPager,
            View amount2, View button4, View offersHeader, View subHeader, View offersScrollView,
            View link, View onlyOnLabel, View toggleView) {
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
    }

    @Override
    public View getRoot() {
        return root;
    }
}
