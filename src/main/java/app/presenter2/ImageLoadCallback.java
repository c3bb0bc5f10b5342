/*
 * Single-argument callback for LeafletPageFragmentPresenter that handles the outcome of loading a
 * leaflet page image; caseIndex picks the branch. Branch 0 takes a CombinedPageImage and branch 2
 * a single Bitmap. Both hand the bitmap to the attached LeafletPageFragment, set its maximum zoom
 * from the presenter's leafletPageChewed and run classifyChildren. Branch 1 and the default take a
 * failure: without useFallback they show an error with the stack trace, and with it they run
 * classifyChildren and show content instead. Each branch clears the presenter's loading flag as
 * its last step.
 */
package app.presenter2;

import android.graphics.Bitmap;

import app.support.ThrowableFormatter;
import presenter.LeafletPageFragmentPresenter;
import app.ui.LeafletPageFragment;
import com.velvalix.app.model.manip.LeafletPageChewed;
import com.velvalix.app.ui.widget.TouchImageView;

public final class ImageLoadCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final int caseIndex;
    public final LeafletPageFragmentPresenter owner;
    /**
     * On success this is passed to onBitmapLoaded; on failure it chooses between showing an error
     * and falling back to content.
     */
    public final boolean useFallback;

    public ImageLoadCallback(LeafletPageFragmentPresenter owner, boolean useFallback, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.useFallback = useFallback;
    }

    /**
     * Always builds the branch-1 failure handler.
     */
    public ImageLoadCallback(boolean useFallback, LeafletPageFragmentPresenter leafletPagePresenter) {
        super(1);
        this.caseIndex = 1;
        this.useFallback = useFallback;
        this.owner = leafletPagePresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (caseIndex) {
            case 1:
                {
                    Throwable t = (Throwable) obj;
                    LeafletPageFragmentPresenter leaflet = owner;
                    if (!useFallback) {
                        LeafletPageFragment view = (LeafletPageFragment) leaflet.view;
                        if (null != view) {
                            view.showError("Unable to load image: " + ThrowableFormatter.stackTraceToString(t));
                        }
                    } else {
                        // In this branch classifyChildren runs even with no view attached; the
                        // default branch skips it when the view is null.
                        LeafletPageFragmentPresenter.classifyChildren(leaflet);

                        LeafletPageFragment view = (LeafletPageFragment) leaflet.view;
                        if (null != view) {
                            view.setStateContent();
                        }
                    }
                    leaflet.loading = false;
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    android.graphics.Bitmap bmp = (Bitmap) obj;
                    LeafletPageFragmentPresenter owner2 = owner;
                    // The bitmap is stored before the view check, so it is kept even when no view
                    // is attached.
                    owner2.pageBitmap = bmp;

                    LeafletPageFragment view = (LeafletPageFragment) owner2.view;
                    if (null != view) {
                        kotlin.jvm.internal.Intrinsics.checkNotNull(bmp);
                        view.onBitmapLoaded(bmp, useFallback);
                    }

                    LeafletPageFragment view2 = (LeafletPageFragment) owner2.view;
                    if (null != view2) {
                        LeafletPageChewed pageChewed = owner2.leafletPageChewed;
                        // leafletPageChewed is needed only while a view is attached. If it was
                        // never set, this throws and the remaining steps, including clearing
                        // loading, do not run.
                        if (pageChewed == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mLeafletPageChewed");
                            throw null;
                        }
                        float zoom = pageChewed.getMaxZoomLevel();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(view2.binding);
                        ((TouchImageView) view2.binding.imageView).setMaxZoom(zoom);
                    }

                    LeafletPageFragmentPresenter.classifyChildren(owner2);

                    owner2.loading = false;

                    return kotlin.Unit.INSTANCE;
                }
            case 0:
                {
                    CombinedPageImage ret = (CombinedPageImage) obj;
                    LeafletPageFragmentPresenter owner2 = owner;
                    // The split percentage is kept on the presenter as scaleFactor whether or not
                    // a view is attached.
                    owner2.scaleFactor = ret.splitPercentage;

                    LeafletPageFragment view = (LeafletPageFragment) owner2.view;
                    if (null != view) {
                        view.onBitmapLoaded(ret.combinedBitmap, useFallback);
                    }

                    LeafletPageFragment view2 = (LeafletPageFragment) owner2.view;
                    if (null != view2) {
                        LeafletPageChewed pageChewed = owner2.leafletPageChewed;
                        if (pageChewed == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mLeafletPageChewed");
                            throw null;
                        }
                        float zoom = pageChewed.getMaxZoomLevel();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(view2.binding);
                        ((TouchImageView) view2.binding.imageView).setMaxZoom(zoom);
                    }

                    LeafletPageFragmentPresenter.classifyChildren(owner2);

                    owner2.loading = false;

                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    // Unlike branch 1, this branch does nothing without an attached view except
                    // clear loading. It also checks the throwable for null before formatting it.
                    Throwable t = (Throwable) obj;
                    LeafletPageFragmentPresenter leaflet = owner;
                    Object view = leaflet.view;
                    if (null != view) {
                        if (!useFallback) {
                            LeafletPageFragment leafletPageFragment = (LeafletPageFragment) view;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(t);
                            leafletPageFragment.showError("Unable to load image: " + ThrowableFormatter.stackTraceToString(t));
                        } else {
                            LeafletPageFragmentPresenter.classifyChildren(leaflet);
                            LeafletPageFragment view2 = (LeafletPageFragment) leaflet.view;
                            if (null != view2) {
                                view2.setStateContent();
                            }
                        }
                    }
                    leaflet.loading = false;
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
