/*
 * Shows the page thumbnails of one leaflet in a grid fragment, starting from a chosen page. When a
 * view attaches, onViewAttached sends a page-view tracking event and reads the leaflet, its id and
 * the page number from the fragment arguments. It then renders at once if it has a leaflet object,
 * or fetches the leaflet by id if it has only the id. The fetch builds a request chain through the
 * API client and sends success and failure to two LeafletResultHandler instances bound to this
 * presenter. renderThumbnails builds an adapter sized from the screen width, sets it on the
 * fragment's recycler view, posts a DeferredAction and switches the fragment to content.
 */
package app.presenter2;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.leaflet.LeafletPagesAdapter;
import app.presenter3.LoadingPresenter;
import app.shopping.ActionDispatcher;
import app.shopping.TrackingRepository;
import app.presenter.AppUtilsKt;
import app.util.DurationUtils;
import app.ui.DeferredAction;
import app.databinding.FragmentRecyclerBinding;
import app.ui.OffersGridFragment;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiCall;
import com.velvalix.app.api.ResultMapper;
import com.velvalix.app.api.ResultsPostProcessor;
import com.velvalix.app.model.Leaflet;
import com.velvalix.app.repository.model.AppTrackingEvent;
import kotlin.jvm.internal.Intrinsics;
import presentation.StatefulView;

public final class LeafletThumbnailsPresenter extends LoadingPresenter {

    public TrackingRepository trackingRepository;
    /**
     * Once a leaflet is present, its id overwrites targetLeafletId, so the two always describe the
     * same leaflet after onViewAttached.
     */
    public Leaflet targetLeaflet;
    public Integer targetLeafletId;
    /**
     * Required by renderThumbnails, which passes it to the adapter reduced by one; for example, 3
     * is passed as 2.
     */
    public Integer pageNumber;

    @Override
    public final void attachView(Object view) {
        this.onViewAttached((OffersGridFragment) view);
    }

    /**
     * Both entry points lead to onViewAttached, so showing the loading state again repeats the
     * tracking event and the argument checks.
     */
    @Override
    public final void showLoading(StatefulView view) {
        this.onViewAttached((OffersGridFragment) view);
    }

    @Override
    public final void loadData() {
        // Requires targetLeafletId, which onViewAttached sets either from the arguments or from
        // the leaflet's own id.
        Integer leafletId = this.targetLeafletId;
        Intrinsics.checkNotNull(leafletId);
        this.fetchLeaflet(leafletId);
    }

    public final void fetchLeaflet(int leafletId) {
        APIClient client = (APIClient) this.apiClient;
        // The request is wrapped with a ResultMapper over a ResultsPostProcessor and then
        // subscribed with handler 0 of this presenter for results and handler 1 for errors.
        Le.b_2 request = client.createRequest(2, false, new ApiCall(client, leafletId, 13));
        ResultsPostProcessor postProcessor = new ResultsPostProcessor(client, 7);
        ResultMapper mapper = new ResultMapper(postProcessor, 6);
        Le.d_2 subscribed = new Le.f_2(request, mapper, 0).g(if_.f_2.b);
        ze.d_2 mainThread = ze.b_2.a();
        xe.r_2 observed = new Le.d_2(subscribed, 2, mainThread);
        LeafletResultHandler onSuccess = new LeafletResultHandler(this, 0);
        FunctionConsumer successConsumer = new FunctionConsumer(onSuccess, 1);
        LeafletResultHandler onError = new LeafletResultHandler(this, 1);
        FunctionConsumer errorConsumer = new FunctionConsumer(onError, 2);
        observed.e(new Ge.b_2(successConsumer, 1, errorConsumer));
    }

    public final void onViewAttached(OffersGridFragment view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The base showLoading runs first; if no view is attached afterwards, the method stops
        // before tracking or reading arguments.
        super.showLoading(view);
        if (this.view == null) {
            return;
        }
        TrackingRepository tracking = this.trackingRepository;
        if (tracking == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
            throw null;
        }

        tracking.dispatchTrackingEvent(new AppTrackingEvent(9300, "Leaflet thumbnails page", view.getClass().getSimpleName()));
        // Arguments are read only while neither the leaflet nor its id is known, so a later attach
        // keeps the values already held.
        if (this.targetLeaflet == null && this.targetLeafletId == null) {
            Object attachedView = this.view;
            Intrinsics.checkNotNull(attachedView);
            Bundle args = ((OffersGridFragment) attachedView).getArguments();
            if (args != null) {
                if (args.containsKey("target_leaflet")) {
                    this.targetLeaflet = (Leaflet) args.getParcelable("target_leaflet");
                }

                if (args.containsKey("target_leaflet_id")) {
                    this.targetLeafletId = args.getInt("target_leaflet_id");
                }

                if (args.containsKey("page_number")) {
                    this.pageNumber = args.getInt("page_number");
                }
            }
        }

        // With only an id, the leaflet is fetched rather than rendered here.
        if (this.targetLeaflet == null && this.targetLeafletId != null) {
            this.fetchLeaflet(this.targetLeafletId);
        }

        // A leaflet that is already present is rendered straight away, and its id is copied so
        // that loadData fetches the same leaflet later.
        if (this.targetLeaflet != null) {
            Leaflet leaflet = this.targetLeaflet;
            Intrinsics.checkNotNull(leaflet);
            this.targetLeafletId = leaflet.getId();
            this.renderThumbnails();
        }

    }

    public final void renderThumbnails() {
        OffersGridFragment fragment = (OffersGridFragment) this.view;
        // Without a view nothing is built; with a view, both targetLeaflet and pageNumber must be
        // set or the not-null checks throw.
        if (fragment == null) {
            return;
        }

        Leaflet leaflet = this.targetLeaflet;
        Intrinsics.checkNotNull(leaflet);
        Integer pageNumber = this.pageNumber;
        Intrinsics.checkNotNull(pageNumber);
        int pageNumberVal = pageNumber.intValue();

        ya.x_2 picasso = ((APIClient) this.apiClient).assetsImageLoader;
        FragmentActivity activity = fragment.getActivity();
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        Context context1 = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context1, "requireContext(...)");

        // Thumbnail width is the screen width split into 3 columns on tablets and 2 otherwise,
        // rounded, then converted with pxToDp. For example, 1080 px on a phone gives 540 before
        // conversion.
        LeafletPagesAdapter adapter = new LeafletPagesAdapter(activity,
                picasso,
                AppUtilsKt.pxToDp(
                        DurationUtils.roundToInt((float) AppUtilsKt.getScreenWidth(context1) / (fragment.isTablet() ? 3 : 2)),
                        context),
                fragment.isTablet(),
                leaflet,
                pageNumberVal - 1,
                new ActionDispatcher(22, fragment)
        );

        adapter.tablet = fragment.isTablet();
        RecyclerView rv = null;
        FragmentRecyclerBinding binding = fragment.binding;
        if (binding != null) {
            rv = binding.recyclerView;
        }

        if (rv != null) {
            rv.setAdapter(adapter);
        }

        FragmentRecyclerBinding binding1 = fragment.binding;
        if (binding1 != null) {
            // The DeferredAction gets the leaflet, the page number before reduction and the
            // fragment, and is posted 50 ms after the adapter is set.
            binding1.recyclerView.postDelayed(new DeferredAction(leaflet, pageNumberVal, fragment), 50L);
        }

        // The fragment is switched to content even when no binding, and so no adapter, was
        // available.
        fragment.setStateContent();
    }

}
