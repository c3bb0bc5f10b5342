/*
 * Takes the outcome of an image load for one of two presenters and puts it on screen. Type 0
 * treats target as a BcspReceiptImagePresenter whose view is a
 * BcspReceiptDetailsImageViewActivity. Every other type treats it as an OfferDetailPresenter whose
 * view is an OfferDetailsImageViewActivity. b shows a delivered bitmap in the view's zoomable
 * image, and for receipts it first fills the product line's outline on top. c turns a failure into
 * an error state or an error message. If type and presenter don't match, the first callback fails
 * with ClassCastException.
 */
package app.presenter2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.FilterPartViewBinding;
import app.presenter3.LoadingPresenter;
import app.support.ThrowableFormatter;
import app.tasks3.ComponentHolder;
import app.ui.ActivityResultView;
import app.ui.ScreenHost;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.velvalix.app.model.BcspPoint;
import com.velvalix.app.model.BcspProductLine;
import com.velvalix.app.ui.BcspReceiptDetailsImageViewActivity;
import com.velvalix.app.ui.OfferDetailsImageViewActivity;
import androidx.core.graphics.ColorUtils;
import kotlin.Unit;
import presentation.StatefulActivity;
import ya.H_2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

public final class ImageLoadCallback2 implements H_2 {
    /**
     * 0 selects the receipt path in b and c, and every other value selects the offer path.
     */
    public final int type;
    /**
     * Cast in b and c to the presenter that type names. The code reads only its view and, for
     * receipts, productLine, showDownload and showScan.
     */
    public final LoadingPresenter target;

    public ImageLoadCallback2(LoadingPresenter loadingPresenter, int n) {
        this.type = n;
        this.target = loadingPresenter;
    }

    private void onReceiptLoadStarted() {}

    private void onOfferImageLoadStarted() {}

    @Override
    public void a() {
        // There are no cases, so a has no effect for any type.
        switch (this.type) {
        }
    }

    @Override
    public void b(Bitmap bitmap, int from) {
        // Starts as the delivered bitmap. It is replaced by an outlined copy only when the product
        // line has points.
        Bitmap shownBitmap = bitmap;
        switch (this.type) {
            case 0: {
                BcspReceiptImagePresenter bcspReceiptImagePresenter = (BcspReceiptImagePresenter) this.target;
                // A null bitmap skips the display code and goes to the error message further down.
                if (bitmap != null) {
                    ActivityResultView resultView = (ActivityResultView) bcspReceiptImagePresenter.view;
                    Unit unitValue;
                    if (resultView != null) {
                        BcspProductLine bcspProductLine = bcspReceiptImagePresenter.productLine;
                        boolean bl = bcspReceiptImagePresenter.showDownload;
                        boolean bl2 = bcspReceiptImagePresenter.showScan;
                        BcspReceiptDetailsImageViewActivity bcspReceiptDetailsImageViewActivity = (BcspReceiptDetailsImageViewActivity) resultView;
                        // The outline is drawn only when the product line is non-null and has a
                        // non-empty point list. Otherwise the plain bitmap is shown.
                        if (bcspProductLine != null) {
                            List<BcspPoint> list = bcspProductLine.getPoints();
                            if (list != null && !((Collection) list).isEmpty()) {
                                // Fill the product line's outline on a copy of the receipt image
                                List<BcspPoint> points = bcspProductLine.getPoints();
                                // The fill colour is a resource colour with its alpha set to 69
                                // out of 255, so the receipt stays visible under the filled area.
                                int color = ColorUtils.setAlphaComponent(bcspReceiptDetailsImageViewActivity.getColor(2131100413), 69);
                                Intrinsics.checkNotNullParameter(points, "points");
                                // Canvas needs a mutable bitmap, so drawing goes to a mutable
                                // ARGB_8888 copy and the delivered bitmap is left unchanged.
                                shownBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                                Canvas canvas = new Canvas(shownBitmap);
                                // Coordinates are multiplied by the canvas size, so they act as
                                // fractions. On an 800 by 600 copy, the point (0.25, 0.5) lands at
                                // (200, 300).
                                float width = canvas.getWidth();
                                float height = canvas.getHeight();
                                Paint paint = new Paint();
                                paint.setColor(color);
                                paint.setStyle(Paint.Style.FILL);
                                Path path = new Path();
                                int index = 0;
                                for (Object item : points) {
                                    int next = index + 1;
                                    if (index < 0) {
                                        mf.k.h();
                                        throw null;
                                    }
                                    BcspPoint bcspPoint = (BcspPoint) item;
                                    float y = 0.0f;
                                    // The first point starts the path and each later point adds a
                                    // straight edge. A null x or y counts as 0, which puts the
                                    // point on the left or top edge.
                                    if (index == 0) {
                                        Double pointX = bcspPoint.getX();
                                        float x = (pointX != null ? (float) pointX.doubleValue() : 0.0f) * width;
                                        Double pointY = bcspPoint.getY();
                                        if (pointY != null) {
                                            y = (float) pointY.doubleValue();
                                        }
                                        path.moveTo(x, height * y);
                                    } else {
                                        Double pointX = bcspPoint.getX();
                                        float x = (pointX != null ? (float) pointX.doubleValue() : 0.0f) * width;
                                        Double pointY = bcspPoint.getY();
                                        if (pointY != null) {
                                            y = (float) pointY.doubleValue();
                                        }
                                        path.lineTo(x, height * y);
                                    }
                                    index = next;
                                }
                                // close joins the last point back to the first, so three points
                                // give a filled triangle.
                                path.close();
                                canvas.drawPath(path, paint);
                                // Bitmap.copy can return null. In that case this check throws
                                // before any image is set.
                                Intrinsics.checkNotNull(shownBitmap);
                            }
                        }
                        // Every binding access checks again and throws
                        // UninitializedPropertyAccessException for the property vb if the
                        // activity's binding is unset.
                        FilterPartViewBinding filterPartViewBinding = bcspReceiptDetailsImageViewActivity.binding;
                        if (filterPartViewBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        ((SubsamplingScaleImageView) filterPartViewBinding.image).setImage(ImageSource.bitmap(shownBitmap));
                        filterPartViewBinding = bcspReceiptDetailsImageViewActivity.binding;
                        if (filterPartViewBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        ((SubsamplingScaleImageView) filterPartViewBinding.image).setMaxScale(10.0f);
                        filterPartViewBinding = bcspReceiptDetailsImageViewActivity.binding;
                        if (filterPartViewBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        ((SubsamplingScaleImageView) filterPartViewBinding.image).setZoomEnabled(true);
                        filterPartViewBinding = bcspReceiptDetailsImageViewActivity.binding;
                        if (filterPartViewBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        ((SubsamplingScaleImageView) filterPartViewBinding.image).setDoubleTapZoomStyle(2);
                        filterPartViewBinding = bcspReceiptDetailsImageViewActivity.binding;
                        if (filterPartViewBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        ((SubsamplingScaleImageView) filterPartViewBinding.image).setDoubleTapZoomScale(3.0f);
                        filterPartViewBinding = bcspReceiptDetailsImageViewActivity.binding;
                        if (filterPartViewBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        ((ImageButton) filterPartViewBinding.rewardButton).setVisibility(bl ? 0 : 8);
                        filterPartViewBinding = bcspReceiptDetailsImageViewActivity.binding;
                        if (filterPartViewBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        ((LinearLayout) filterPartViewBinding.rewardLayout).setVisibility(bl2 ? 0 : 8);
                        filterPartViewBinding = bcspReceiptDetailsImageViewActivity.binding;
                        if (filterPartViewBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        ((TextView) filterPartViewBinding.rewardText)
                                .setText(bcspReceiptDetailsImageViewActivity.getString(2132017260,
                                String.valueOf(bcspProductLine != null ? bcspProductLine.getNoCodeReward() : 0.0)));
                        filterPartViewBinding = bcspReceiptDetailsImageViewActivity.binding;
                        if (filterPartViewBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        ((TextView) filterPartViewBinding.rewardText).setVisibility(0);
                        bcspReceiptDetailsImageViewActivity.hasData = true;
                        bcspReceiptDetailsImageViewActivity.setStateContent();
                        unitValue = Unit.INSTANCE;
                    } else {
                        unitValue = null;
                    }
                    // A non-null unit means the view was present and fully updated, so the method
                    // ends here. Falling through needs either a null bitmap or no bound view.
                    if (unitValue != null) {
                        return;
                    }
                }
                // The error appears only when the bitmap was null and a view is bound. With no
                // view, this lookup is null too and nothing is shown.
                ActivityResultView errorView = (ActivityResultView) bcspReceiptImagePresenter.view;
                if (errorView != null) {
                    ((StatefulActivity) errorView).showError(ThrowableFormatter.stackTraceToString(new Throwable("Unable to load receipt image")));
                }
                return;
            }
            default: {
                // The offer path throws on a null bitmap and shows the bitmap unmodified.
                Intrinsics.checkNotNullParameter(bitmap, "bitmap");
                v6.a_2.e(from, "from");
                // Without a bound view the bitmap is dropped.
                ScreenHost screenHost = (ScreenHost) ((OfferDetailPresenter) this.target).view;
                if (screenHost != null) {
                    OfferDetailsImageViewActivity offerDetailsImageViewActivity = (OfferDetailsImageViewActivity) screenHost;
                    ComponentHolder componentHolder = offerDetailsImageViewActivity.binding;
                    if (componentHolder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    ((SubsamplingScaleImageView) componentHolder.value).setImage(ImageSource.bitmap(bitmap));
                    ComponentHolder componentHolder2 = offerDetailsImageViewActivity.binding;
                    if (componentHolder2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    ((SubsamplingScaleImageView) componentHolder2.value).setMaxScale(10.0f);
                    ComponentHolder componentHolder3 = offerDetailsImageViewActivity.binding;
                    if (componentHolder3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    ((SubsamplingScaleImageView) componentHolder3.value).setZoomEnabled(true);
                    ComponentHolder componentHolder4 = offerDetailsImageViewActivity.binding;
                    if (componentHolder4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    ((SubsamplingScaleImageView) componentHolder4.value).setDoubleTapZoomStyle(2);
                    ComponentHolder componentHolder5 = offerDetailsImageViewActivity.binding;
                    if (componentHolder5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    ((SubsamplingScaleImageView) componentHolder5.value).setDoubleTapZoomScale(3.0f);
                    // The content state is set only after the image and zoom settings are in
                    // place.
                    offerDetailsImageViewActivity.setStateContent();
                    offerDetailsImageViewActivity.hasData = true;
                }
                return;
            }
        }
    }

    @Override
    public void c(Exception exception) {
        switch (this.type) {
            case 0: {
                // For receipts the exception goes to setStateError unchanged. Nothing happens when
                // no view is bound.
                ActivityResultView resultView = (ActivityResultView) ((BcspReceiptImagePresenter) this.target).view;
                if (resultView != null) {
                    ((StatefulActivity) resultView).setStateError(exception);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(exception, "e");
                ScreenHost screenHost = (ScreenHost) ((OfferDetailPresenter) this.target).view;
                if (screenHost != null) {
                    // For offers the message is built from the prefix "Problem loading image: "
                    // and the exception, then passed to showError.
                    String message = Z.c_2.p(exception, new StringBuilder("Problem loading image: "));
                    ((StatefulActivity) screenHost).showError(message);
                }
                return;
            }
        }
    }
}
