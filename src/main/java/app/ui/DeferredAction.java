/*
 * Wraps one of four calls in a Runnable so it can be run later. The four calls are: scroll a
 * leaflet grid to a page, forward an install result to a ServiceAdapter, relay an aborted capture
 * sequence, or relay a camera device error. Each constructor stores a target, an int id and an
 * extra object. run casts these back according to mode, so the stored types must match the mode.
 */
package app.ui;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

import androidx.recyclerview.widget.RecyclerView;

import analytics.EventUploader;
import app.integration.ServiceAdapter;
import com.velvalix.app.model.ImageMetaDataContainer;
import com.velvalix.app.model.Leaflet;

import java.io.Serializable;

/**
 * Runs one of several deferred actions, chosen by {@link #mode}.
 */
public final class DeferredAction implements Runnable {

    /**
     * Modes 0 and 1 come from their own constructors, and 2 or any other value from the camera
     * constructor.
     */
    public final int mode;

    public final Object target;

    public final int id;

    public final Object extra;

    public DeferredAction(EventUploader outer, int id, Serializable extraObject) {
        mode = 1;
        this.target = outer;
        this.id = id;
        this.extra = extraObject;
    }

    public DeferredAction(final Leaflet leaflet, final int pageCurrentIndex, final OffersGridFragment this_)
    {
        mode = 0;
        this.target = leaflet;
        this.id = pageCurrentIndex;

        this.extra = this_;
    }

    /**
     * With mode 2, target must be a v.i_2 and device a CameraCaptureSession. With any other mode,
     * target must be a w.p_2 and device a CameraDevice. Otherwise the casts in run throw
     * ClassCastException.
     */
    public DeferredAction(Object deviceCallback, AutoCloseable device, int what, int mode) {
        this.mode = mode;
        this.target = deviceCallback;
        this.extra = device;
        this.id = what;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                final var leaflet = (Leaflet)target;
                final var this_ = (OffersGridFragment)extra;
                var pageCurrentIndex = id;

                ImageMetaDataContainer pageImages = leaflet.getPageImages();

                // clamp the index to the last page
                if (pageImages != null) {
                    pageImages = leaflet.getPageImages();

                    // Lowers an index past the last page to count minus 1. For example, with 5
                    // pages, index 7 becomes 4.
                    if (pageCurrentIndex > (pageImages != null ? pageImages.getCount() - 1 : 0)) {
                        pageImages = leaflet.getPageImages();
                        pageCurrentIndex = pageImages != null ? pageImages.getCount() - 1 : 0;
                    }
                }

                // Indexes 1 to 3 stay as they are. Others move forward: even indexes by 2, odd
                // ones by 1. So 0 becomes 2, 4 becomes 6 and 5 becomes 6.
                if (1 > pageCurrentIndex || pageCurrentIndex >= 4) {
                    if (pageCurrentIndex % 2 == 0) {
                        pageCurrentIndex += 2;
                    } else {
                        pageCurrentIndex++;
                    }
                }

                pageImages = leaflet.getPageImages();

                // This second clamp fires only when the index exceeds the count, so an index equal
                // to the count is kept. With 5 pages, 4 becomes 6 and then 4. With no page images
                // the count is 0, so the index ends at 0.
                if (pageCurrentIndex > (pageImages != null ? pageImages.getCount() : 0)) {
                    pageImages = leaflet.getPageImages();
                    pageCurrentIndex = pageImages != null ? pageImages.getCount() - 1 : 0;
                }

                final var binding = this_.binding;

                // A fragment with a null binding, or a binding without a recycler view, skips the
                // scroll silently.
                if (binding != null) {
                    RecyclerView recyclerView = binding.recyclerView;

                    if (recyclerView != null) {
                        recyclerView.smoothScrollToPosition(pageCurrentIndex);
                    }
                }

                return;
            }

            case 1:
                // Forwards id and the serializable extra unchanged to the uploader's ifa, cast to
                // ServiceAdapter.
                ServiceAdapter snac = (ServiceAdapter) ((EventUploader)target).ifa;
                Serializable ye = (Serializable)extra;
                snac.onInstallResult(id, ye);
                return;

            case 2:
                ((CameraCaptureSession.CaptureCallback) ((v.i_2) target).b).onCaptureSequenceAborted((CameraCaptureSession)extra, id);
                return;

            default:
                ((w.p_2) target).a.onError((CameraDevice)extra, id);
                return;
        }
    }
}
