/*
 * Forwards two events of the zip-code screen to its presenter. A chosen location is passed on as
 * the selection, and scrolling the info-card container far enough asks for the next page. Both
 * callbacks read the activity's presenterHolder, so the activity must have its presenter before
 * either one fires.
 */
package app.ui;

import androidx.core.widget.NestedScrollView;

import app.presenter2.LocationSetZipPresenter;
import com.velvalix.app.model.MgLocation;
import com.velvalix.app.ui.LocationSetZipActivity;
import app.binding.ConstraintItemBinding;

public final class LocationSetZipCallbacks implements events.Consumer, NestedScrollView.OnScrollChangeListener {

    public final LocationSetZipActivity activity;

    public LocationSetZipCallbacks(LocationSetZipActivity locationSetZipActivity) {
        this.activity = locationSetZipActivity;
    }

    @Override
    public void accept(Object obj) {
        // The item must be an MgLocation. A null item fails the check below with
        // NullPointerException before it reaches the presenter.
        MgLocation mgLocation = (MgLocation) obj;
        int i = LocationSetZipActivity.INITIAL_VALUE;
        LocationSetZipActivity locationSetZipActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locationSetZipActivity, "this$0");
        LocationSetZipPresenter locationSetZipPresenter = (LocationSetZipPresenter) locationSetZipActivity.presenterHolder.getPresenter();
        kotlin.jvm.internal.Intrinsics.checkNotNull(mgLocation);
        locationSetZipPresenter.onLocationSelected(mgLocation);
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int i = LocationSetZipActivity.INITIAL_VALUE;
        LocationSetZipActivity locationSetZipActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locationSetZipActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nestedScrollView, "<anonymous parameter 0>");
        // Paging runs only when retryCount is not 0 and no location is set yet.
        if (locationSetZipActivity.retryCount != 0 && !locationSetZipActivity.hasLocation) {
            // Example: a scrollY of 700 with a range of 1000 gives 700*100/1000 = 70, which is
            // above 65, so the next page is requested. 650 gives exactly 65 and does not. The
            // check uses integer division and runs on each scroll change.
            ConstraintItemBinding constraintItemBinding = locationSetZipActivity.vb;
            if (constraintItemBinding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            } else if (((NestedScrollView) constraintItemBinding.infoCardContainer).getScrollY() * 100 / ((NestedScrollView) constraintItemBinding.infoCardContainer).computeVerticalScrollRange() > 65) {
                // Load the next page once the user has scrolled past 65% of the content.
                ((LocationSetZipPresenter) locationSetZipActivity.presenterHolder.getPresenter()).fetchZipPage(false);
            }
        }
    }
}
