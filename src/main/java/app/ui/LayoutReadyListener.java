/*
 * Waits until a filter view has been measured, then re-constrains the view with ID
 * filterPartViewTopId inside the owning screen's ConstraintLayout by the filter's height and
 * attaches the screen's action button listener. kind picks the screen: 0 for
 * CampaignListByIndustryActivity, 1 for IndustryCampaignsFragment, 2 for AdCollectionsFragment and
 * any other value for OfferListByAdvertiserActivity. view and target must have the types the kind
 * expects, or the casts throw ClassCastException. Each branch removes the listener as soon as the
 * view has a size, so the work is done on one layout pass only. The owner's binding must already
 * be set: activities fail with an uninitialized-property error and fragments with a
 * NullPointerException.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import analytics.CashbackInfoBinding;
import camera.processing.ActivityBinding;
import clicklisteners.IndexedClickListener;
import com.velvalix.app.R;
import com.velvalix.app.ui.CampaignListByIndustryActivity;
import com.velvalix.app.ui.IndustrySingleTopFilterNewPartView;
import com.velvalix.app.ui.IndustrySingleTopFilterPartView;
import com.velvalix.app.ui.OfferListByAdvertiserActivity;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    /**
     * The view whose measured size gates the work; kinds 0 and 1 cast it to their filter part view
     * type, while the others use only its View methods.
     */
    public final View view;
    /**
     * Held as Object and cast in each branch to the screen type for that kind.
     */
    public final Object target;

    public LayoutReadyListener(int kind, View view, Object obj) {
        this.kind = kind;
        this.view = view;
        this.target = obj;
    }

    // Once the filter view has been measured, pins the list below it and wires the button.
    @Override
    public final void onGlobalLayout() {
        int i = this.kind;
        Object obj = this.target;
        View view2 = this.view;
        switch (i) {
            case 0: {
                IndustrySingleTopFilterPartView industrySingleTopFilterPartView = (IndustrySingleTopFilterPartView) view2;
                // Layout passes can run before measuring, when both sizes are 0; the branch then
                // returns and keeps the listener registered for a later pass.
                if (industrySingleTopFilterPartView.getMeasuredWidth() > 0 && industrySingleTopFilterPartView.getMeasuredHeight() > 0) {
                    // Removed before applyTo, because applying the constraint set requests another
                    // layout, and a listener that was still registered would run again on it.
                    industrySingleTopFilterPartView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // clone copies the layout's current constraints into the set, so applying it
                    // back changes only the one connection made below.
                    ConstraintSet constraintSet = new ConstraintSet();
                    CampaignListByIndustryActivity campaignListByIndustryActivity = (CampaignListByIndustryActivity) obj;
                    CashbackInfoBinding promoCodeBinding = campaignListByIndustryActivity.binding;
                    // Each access re-reads the activity's binding and throws Kotlin's
                    // uninitialized-property exception, named vb, if it is unset; the throw null
                    // after it is never reached because that call always throws.
                    if (promoCodeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    constraintSet.clone((ConstraintLayout) promoCodeBinding.third);
                    CashbackInfoBinding promoCodeBinding2 = campaignListByIndustryActivity.binding;
                    if (promoCodeBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    // Connects the bottom of filterPartViewTopId (ConstraintSet.BOTTOM, 4) to the
                    // parent's bottom (PARENT_ID, 0) with a pixel margin of the filter height plus
                    // 16; a filter measured at 120 px gives 136. The height is read from the
                    // binding's industryFilter, not from the listener's own view.
                    constraintSet.connect(R.id.filterPartViewTopId, 4, 0, 4, ((IndustrySingleTopFilterPartView) promoCodeBinding2.industryFilter).getMeasuredHeight() + 16);
                    CashbackInfoBinding promoCodeBinding3 = campaignListByIndustryActivity.binding;
                    if (promoCodeBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    constraintSet.applyTo((ConstraintLayout) promoCodeBinding3.third);
                    CashbackInfoBinding promoCodeBinding4 = campaignListByIndustryActivity.binding;
                    if (promoCodeBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    ((Button) promoCodeBinding4.actionButton).setOnClickListener(new IndexedClickListener(3, campaignListByIndustryActivity));
                    return;
                }
                return;
            }
            case 1: {
                // Same steps as kind 0, but the fragment's binding is a nullable field, and
                // checkNotNull throws a NullPointerException if it is null at any of the four
                // reads.
                IndustrySingleTopFilterNewPartView industrySingleTopFilterNewPartView = (IndustrySingleTopFilterNewPartView) view2;
                if (industrySingleTopFilterNewPartView.getMeasuredWidth() > 0 && industrySingleTopFilterNewPartView.getMeasuredHeight() > 0) {
                    industrySingleTopFilterNewPartView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ConstraintSet constraintSet2 = new ConstraintSet();
                    IndustryCampaignsFragment industryCampaignsFragment = (IndustryCampaignsFragment) obj;
                    ActivityBinding activityBinding = industryCampaignsFragment.binding;
                    Intrinsics.checkNotNull(activityBinding);
                    constraintSet2.clone((ConstraintLayout) activityBinding.container);
                    ActivityBinding activityBinding2 = industryCampaignsFragment.binding;
                    Intrinsics.checkNotNull(activityBinding2);
                    // The height comes from industryFilterView in the fragment's binding, and the
                    // set is cloned from and applied to its container.
                    constraintSet2.connect(R.id.filterPartViewTopId, 4, 0, 4, ((IndustrySingleTopFilterNewPartView) activityBinding2.industryFilterView).getMeasuredHeight() + 16);
                    ActivityBinding activityBinding3 = industryCampaignsFragment.binding;
                    Intrinsics.checkNotNull(activityBinding3);
                    constraintSet2.applyTo((ConstraintLayout) activityBinding3.container);
                    ActivityBinding activityBinding4 = industryCampaignsFragment.binding;
                    Intrinsics.checkNotNull(activityBinding4);
                    ((Button) activityBinding4.actionButton).setOnClickListener(new IndexedClickListener(4, industryCampaignsFragment));
                    return;
                }
                return;
            }
            case 2: {
                View view3 = view2;
                // Only plain View methods are used on the listener's view here; the height below
                // comes from the binding's collectionsFilterView, cast to the new filter part view
                // type.
                if (view3.getMeasuredWidth() > 0 && view3.getMeasuredHeight() > 0) {
                    view3.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ConstraintSet constraintSet3 = new ConstraintSet();
                    AdCollectionsFragment adCollectionsFragment = (AdCollectionsFragment) obj;
                    ActivityBinding activityBinding = adCollectionsFragment.binding;
                    Intrinsics.checkNotNull(activityBinding);
                    constraintSet3.clone((ConstraintLayout) activityBinding.container);
                    ActivityBinding activityBinding2 = adCollectionsFragment.binding;
                    Intrinsics.checkNotNull(activityBinding2);
                    constraintSet3.connect(R.id.filterPartViewTopId, 4, 0, 4, ((IndustrySingleTopFilterNewPartView) activityBinding2.collectionsFilterView).getMeasuredHeight() + 16);
                    ActivityBinding activityBinding3 = adCollectionsFragment.binding;
                    Intrinsics.checkNotNull(activityBinding3);
                    constraintSet3.applyTo((ConstraintLayout) activityBinding3.container);
                    ActivityBinding activityBinding4 = adCollectionsFragment.binding;
                    Intrinsics.checkNotNull(activityBinding4);
                    ((AppCompatButton) activityBinding4.actionButton).setOnClickListener(new IndexedClickListener(5, adCollectionsFragment));
                    return;
                }
                return;
            }
            // Same steps for the advertiser activity, reading the height of the advertiser filter (the binding's second view).
            default: {
                View view3 = view2;
                if (view3.getMeasuredWidth() > 0 && view3.getMeasuredHeight() > 0) {
                    view3.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ConstraintSet constraintSet4 = new ConstraintSet();
                    OfferListByAdvertiserActivity offerListByAdvertiserActivity = (OfferListByAdvertiserActivity) obj;
                    CashbackInfoBinding promoCodeBinding = offerListByAdvertiserActivity.viewBinding;
                    if (promoCodeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    // In this branch the ConstraintLayout is the binding's fourth view, the height
                    // comes from its third view and the button is its second.
                    constraintSet4.clone((ConstraintLayout) promoCodeBinding.fourth);
                    CashbackInfoBinding promoCodeBinding2 = offerListByAdvertiserActivity.viewBinding;
                    if (promoCodeBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    constraintSet4.connect(R.id.filterPartViewTopId, 4, 0, 4, ((IndustrySingleTopFilterPartView) promoCodeBinding2.third).getMeasuredHeight() + 16);
                    CashbackInfoBinding promoCodeBinding3 = offerListByAdvertiserActivity.viewBinding;
                    if (promoCodeBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    constraintSet4.applyTo((ConstraintLayout) promoCodeBinding3.fourth);
                    CashbackInfoBinding promoCodeBinding4 = offerListByAdvertiserActivity.viewBinding;
                    if (promoCodeBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    ((AppCompatButton) promoCodeBinding4.second).setOnClickListener(new IndexedClickListener(6, offerListByAdvertiserActivity));
                }
                return;
            }
        }
    }
}
