/*
 * Sets up the camera onboarding help screen when a view is attached. It logs a page-view tracking
 * event, then fills the activity's ViewPager with an ImagePagerAdapter of three pages. Each page
 * pairs a help image with a heading, and the images load through the API client's assets image
 * loader.
 */
package app.presenter2;

import androidx.viewpager.widget.ViewPager;

import app.ui.binding.BindingHolder;
import app.leaflet.ImagePagerAdapter;
import app.presenter3.InjectablePresenter;
import app.shopping.TrackingRepository;
import app.ui.Finishable4;

import com.velvalix.app.R;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.CashbackReceiptHelpActivity;

import java.util.List;

public final class CameraOnboardingPresenter extends InjectablePresenter {
    public TrackingRepository trackingRepository;

    /**
     * The argument is only checked for null; all further work reads this.view, and nothing happens
     * when that is null. If a view exists but trackingRepository is unset, the Kotlin
     * uninitialized-property exception is thrown.
     */
    @Override
    public final void attachView(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Finishable4) obj, "cashbackReceiptHelpBase");
        Object view = this.view;
        if (view != null) {
            TrackingRepository analyticsTracker = this.trackingRepository;
            if (analyticsTracker != null) {
                String simpleName = ((Finishable4) view).getClass().getSimpleName();
                analyticsTracker.dispatchTrackingEvent(new AppTrackingEvent(9300, "Camera onboarding page", simpleName));
                Finishable4 finishable4 = (Finishable4) this.view;
                if (finishable4 != null) {
                    // apiClient must be an APIClient and the view a CashbackReceiptHelpActivity,
                    // or the casts throw.
                    ya.x_2 picasso = ((APIClient) this.apiClient).assetsImageLoader;
                    CashbackReceiptHelpActivity cashbackReceiptHelpActivity = (CashbackReceiptHelpActivity) finishable4;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(picasso, "picasso");
                    // Images and headings are matched by index, so the two lists must keep the
                    // same order and length. For example, page 0 shows img_help_place_receipt with
                    // CASHBACK_HELP_PLACE_RECEIPT.
                    List<Integer> imageList = mf.k.e(new Integer[]{Integer.valueOf(R.drawable.img_help_place_receipt), Integer.valueOf(R.drawable.img_help_make_photo), Integer.valueOf(R.drawable.img_help_get_cashback)});
                    String placeReceipt = cashbackReceiptHelpActivity.getString(R.string.CASHBACK_HELP_PLACE_RECEIPT);
                    String makePhotos = cashbackReceiptHelpActivity.getString(R.string.CASHBACK_HELP_MAKE_PHOTOS);
                    String getCashback = cashbackReceiptHelpActivity.getString(R.string.CASHBACK_HELP_GET_CASHBACK);
                    List<String> heading = mf.k.e(new String[]{placeReceipt, makePhotos, getCashback});
                    ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(cashbackReceiptHelpActivity, imageList, heading, picasso);
                    BindingHolder bindingHolder = cashbackReceiptHelpActivity.binding;
                    // A null binding throws before setAdapter, after the adapter has already been
                    // built.
                    if (bindingHolder == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    ((ViewPager) bindingHolder.pager).setAdapter(imagePagerAdapter);
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                throw null;
            }
        }
    }
}
