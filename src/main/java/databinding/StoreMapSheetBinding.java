/*
 * Holds the views of one inflated sheet layout so callers reach each view through a field instead
 * of looking it up by id. The constructor stores each argument unchanged in the final field of the
 * same name, and getRoot hands back rootView as the binding's root.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velvalix.app.ui.AdvertiserStoreLogoPartView;

/**
 * The binding of the store map sheet (store_map_sheet_fragment): the store's info and phone
 * lines, the single-store header with its logo and four detail lines, the tabs and their pager,
 * the drag handle and the close button.
 */
public final class StoreMapSheetBinding implements ViewBinding {
    /**
     * Returned by getRoot. The root field below has the same type but is stored from its own
     * argument, so neither can be assumed from the other.
     */
    public final CoordinatorLayout rootView;
    public final TextView infoText;
    public final RelativeLayout singleStoreContainer;
    public final CoordinatorLayout root;
    public final TextView phoneText;
    public final AdvertiserStoreLogoPartView storeLogo;
    /**
     * The four detail lines are told apart only by name; they take the constructor's seventh to
     * tenth arguments in order.
     */
    public final TextView firstDetailText;
    public final TextView secondDetailText;
    public final TextView thirdDetailText;
    public final TextView fourthDetailText;
    public final TabLayout tabs;
    public final View dragHandle;
    public final View closeButton;
    public final ViewPager2 pager;

    /**
     * Arguments are positional, and several share the type TextView or CoordinatorLayout, so
     * swapping two compiles but binds the wrong view; no argument is checked for null.
     */
    public StoreMapSheetBinding(CoordinatorLayout rootView, TextView infoText, RelativeLayout singleStoreContainer,
            CoordinatorLayout root, TextView phoneText, AdvertiserStoreLogoPartView storeLogo,
            TextView firstDetailText, TextView secondDetailText, TextView thirdDetailText,
            TextView fourthDetailText, TabLayout tabs, View dragHandle, View closeButton, ViewPager2 pager) {
        this.rootView = rootView;
        this.infoText = infoText;
        this.singleStoreContainer = singleStoreContainer;
        this.root = root;
        this.phoneText = phoneText;
        this.storeLogo = storeLogo;
        this.firstDetailText = firstDetailText;
        this.secondDetailText = secondDetailText;
        this.thirdDetailText = thirdDetailText;
        this.fourthDetailText = fourthDetailText;
        this.tabs = tabs;
        this.dragHandle = dragHandle;
        this.closeButton = closeButton;
        this.pager = pager;
    }

    @Override
    public CoordinatorLayout getRoot() {
        // This is the first constructor argument, not the root field.
        return rootView;
    }
}
