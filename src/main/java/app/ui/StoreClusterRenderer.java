/*
 * Renders store markers and clusters on a map from two inflated views, each handed to its own
 * i6.p_2 generator. createStoreIcon and createClusterIcon edit the text, visibility and
 * backgrounds of those views for one item, then return a BitmapDescriptor built from their
 * generator's p(). The same view objects are reused for every item, so state set for one store
 * stays in the views until a later call overwrites it. The d/g and e/h overrides build icons only
 * while the fragment has an activity. f also starts loading the store logo and gives the request a
 * StoreMarkerImageCallback, which is recorded in visibleMarkers and tagged onto markerContainer.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.velvalix.app.R;
import com.velvalix.app.model.StoreMarker;
import com.velvalix.app.ui.StoresOverviewFragment;

import transform.RoundedCornersTransformation;
import image.transform.GreyScaleOrNoOpTransformation;
import app.presenter.AppUtilsKt;

import java.util.Collection;
import java.util.Date;
import java.util.List;

public final class StoreClusterRenderer extends B6.h_2 {

    public final StoresOverviewFragment fragment;
    /**
     * Checked for non-null only in f, when a logo is requested.
     */
    public final ya.x_2 imageLoader;
    public final i6.p_2 markerIconGenerator;
    public final i6.p_2 clusterIconGenerator;
    /**
     * Backs the cluster icon: clusterLogo and clusterCount are found inside it, and
     * clusterIconGenerator receives it.
     */
    public final View markerView;
    public final ImageView markerLogo;
    public final ConstraintLayout markerContainer;
    public final RelativeLayout onCallLayout;
    public final TextView minutesText;
    public final ImageView statusIcon;
    public final ImageView clusterLogo;
    public final TextView clusterCount;

    public StoreClusterRenderer(StoresOverviewFragment fragment, ya.x_2 imageLoader) {
        // The application context, or null when the fragment has no activity. Both generators
        // below use the same null fallback.
        super(fragment.getActivity() != null ? fragment.getActivity().getApplicationContext() : null,
              fragment.googleMap, fragment.clusterManager);
        this.fragment = fragment;
        this.imageLoader = imageLoader;

        FragmentActivity markerActivity = fragment.getActivity();
        Context markerContext = markerActivity != null ? markerActivity.getApplicationContext() : null;
        this.markerIconGenerator = new i6.p_2(markerContext);

        FragmentActivity clusterActivity = fragment.getActivity();
        Context clusterContext = clusterActivity != null ? clusterActivity.getApplicationContext() : null;
        this.clusterIconGenerator = new i6.p_2(clusterContext);

        // Inflated with a null parent, so its size comes only from the layout params set further
        // down.
        View markerInflated = fragment.getLayoutInflater().inflate(2131558818, null);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(markerInflated, "inflate(...)");
        this.markerView = markerInflated;

        View clusterInflated = fragment.getLayoutInflater().inflate(2131558817, null);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(clusterInflated, "inflate(...)");
        // This view, not markerView, backs the single-store icon. Its children fill markerLogo,
        // markerContainer, onCallLayout, minutesText and statusIcon, and it is given to
        // markerIconGenerator.
        View markerLogoView = clusterInflated.findViewById(R.id.img_logo);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(markerLogoView, "findViewById(...)");
        this.markerLogo = (ImageView) markerLogoView;

        View markerContainerView = clusterInflated.findViewById(R.id.fl_marker);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(markerContainerView, "findViewById(...)");
        this.markerContainer = (ConstraintLayout) markerContainerView;

        View onCallView = clusterInflated.findViewById(R.id.rl_on_call_info);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(onCallView, "findViewById(...)");
        this.onCallLayout = (RelativeLayout) onCallView;

        View minutesView = clusterInflated.findViewById(R.id.tv_minutes);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(minutesView, "findViewById(...)");
        this.minutesText = (TextView) minutesView;

        View statusView = clusterInflated.findViewById(R.id.img_status);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(statusView, "findViewById(...)");
        this.statusIcon = (ImageView) statusView;

        Context context2 = fragment.requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context2, "requireContext(...)");
        // A fixed 67 by 72 dp size, converted by dpToPx and applied to the store icon view before
        // it goes to the generator.
        int width = AppUtilsKt.dpToPx(context2, 67.0f);
        Context context3 = fragment.requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context3, "requireContext(...)");
        int height = AppUtilsKt.dpToPx(context3, 72.0f);
        clusterInflated.setLayoutParams(new ViewGroup.LayoutParams(width, height));

        markerIconGenerator.s(clusterInflated);
        markerIconGenerator.r(null);

        View clusterLogoView = markerView.findViewById(R.id.img_logo);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(clusterLogoView, "findViewById(...)");
        this.clusterLogo = (ImageView) clusterLogoView;

        View clusterCountView = markerView.findViewById(R.id.tv_cluster_count);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(clusterCountView, "findViewById(...)");
        this.clusterCount = (TextView) clusterCountView;

        // The cluster view's size comes from two dimension resources, each truncated to int.
        int markerWidth = (int) fragment.getResources().getDimension(2131166291);
        int markerHeight = (int) fragment.getResources().getDimension(2131166290);
        markerView.setLayoutParams(new ViewGroup.LayoutParams(markerWidth, markerHeight));

        // Mirrors the store setup: s gets the view and r gets null.
        clusterIconGenerator.s(markerView);
        clusterIconGenerator.r(null);
    }

    @Override
    public final void d(StoreMarker marker, MarkerOptions options) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(marker, "marker");
        // Icons are built only while attached, because createStoreIcon reads drawables and colours
        // from the activity. Otherwise options are left unchanged.
        if (this.fragment.getActivity() != null) {
            options.icon(createStoreIcon(marker));
        }
    }

    @Override
    public final void e(z6.a_2 cluster, MarkerOptions options) {
        // Same attachment guard as d. createClusterIcon calls checkNotNull on the activity.
        if (this.fragment.getActivity() == null) {
            return;
        }
        options.icon(createClusterIcon(cluster));
    }

    @Override
    public final void f(StoreMarker clusterItem, r4.c_2 marker2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clusterItem, "clusterItem");
        StoresOverviewFragment fragment = this.fragment;
        if (fragment.getActivity() != null) {
            // The callback is added to visibleMarkers and tagged on markerContainer before e hands
            // it to the request.
            StoreMarkerImageCallback callback = new StoreMarkerImageCallback(fragment, this, clusterItem, marker2);
            fragment.visibleMarkers.add(callback);
            this.markerContainer.setTag(callback);
            ya.x_2 loader = this.imageLoader;
            kotlin.jvm.internal.Intrinsics.checkNotNull(loader);
            // Loads the logo's "small" URL. A closed store (isOpen FALSE) gets
            // GreyScaleOrNoOpTransformation(0), and an open store or a null status gets code 1.
            ya.D_2 request = loader.d(clusterItem.getStoreLogoImageURL().getUrl("small"));
            Boolean isOpen = clusterItem.getIsOpen();
            request.h(kotlin.jvm.internal.Intrinsics.areEqual(isOpen, Boolean.FALSE)
                ? new GreyScaleOrNoOpTransformation(0)
                : new GreyScaleOrNoOpTransformation(1));
            Context context = fragment.requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            // 38 dp is converted to pixels and passed to RoundedCornersTransformation.
            int size = AppUtilsKt.dpToPx(context, 38.0f);
            request.h(new RoundedCornersTransformation(size));
            request.e(callback);
        }
    }

    @Override
    public final void g(StoreMarker item, r4.c_2 marker2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        if (this.fragment.getActivity() != null) {
            marker2.c(createStoreIcon(item));
        }
    }

    @Override
    public final void h(z6.a_2 cluster, r4.c_2 marker2) {
        // Same attachment guard as e, applied when an existing cluster marker is updated.
        if (this.fragment.getActivity() == null) {
            return;
        }
        marker2.c(createClusterIcon(cluster));
    }

    public final com.google.android.gms.maps.model.BitmapDescriptor createClusterIcon(z6.a_2 cluster) {
        FragmentActivity activity = this.fragment.getActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNull(activity);
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(activity, 2131231453);
        this.markerView.setBackground(drawable);

        // The list made from cluster.d() must be non-null, so a null collection makes checkNotNull
        // throw.
        Collection collection = cluster.d();
        List list;
        if (collection != null) {
            list = mf.j.O((Iterable) collection);
        } else {
            list = null;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNull(list);
        LatLng position = cluster.getPosition();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(position, "getPosition(...)");
        // The logo is VISIBLE (0) only when allMarkersAtPosition returns true for the cluster's
        // position, and GONE (8) otherwise.
        int visibility = StoresOverviewFragment.allMarkersAtPosition(list, position) ? 0 : 8;
        this.clusterLogo.setVisibility(visibility);

        // The count from a() is written both into clusterCount and into the generator's own
        // TextView e, when e is set.
        String count = String.valueOf(cluster.a());
        this.clusterCount.setText(count);

        String text = String.valueOf(cluster.a());
        i6.p_2 generator = this.clusterIconGenerator;
        TextView textView = (TextView) generator.e;
        if (textView != null) {
            textView.setText(text);
        }
        return l4.i5.a(generator.p());
    }

    public final com.google.android.gms.maps.model.BitmapDescriptor createStoreIcon(StoreMarker marker) {
        Fragment fragment = this.fragment;
        FragmentActivity activity = fragment.getActivity();
        Date noDate = null;
        boolean defaultFalse = false;

        // Badge with the minutes until the store closes or opens, shown only within 30 minutes
        l1:
        {
            if (activity != null) {
                // An on-call date hides the minutes badge; the second pass below then shows the
                // status icon.
                Date onCallDate = marker != null ? marker.getOnCallDutyUntilDate() : null;
                View onCallView = this.onCallLayout;
                if (onCallDate != null) {
                    onCallView.setVisibility(8);
                } else {
                    boolean isOpenTrue = marker != null ? kotlin.jvm.internal.Intrinsics.areEqual(marker.getIsOpen(), Boolean.TRUE) : false;
                    TextView minutesLabel = this.minutesText;
                    int i = 1;
                    if (isOpenTrue) {
                        int minutesTillCloses = marker.getMinutesTillCloses();
                        // The range 1 <= m < 31 means 1 to 30 minutes: 30 shows the badge, while 0
                        // or 31 does not. An open store outside the range fails the closed check
                        // below and ends at the hide.
                        if (1 <= minutesTillCloses && minutesTillCloses < 31) {
                            onCallView.setVisibility(0);
                            FragmentActivity activity1 = fragment.getActivity();
                            kotlin.jvm.internal.Intrinsics.checkNotNull(activity1);
                            Drawable bg = androidx.core.content.ContextCompat.getDrawable(activity1, 2131230886);
                            onCallView.setBackground(bg);
                            minutesLabel.setText(String.valueOf(marker.getMinutesTillCloses()));
                            FragmentActivity activity2 = fragment.getActivity();
                            kotlin.jvm.internal.Intrinsics.checkNotNull(activity2);
                            int textColor = androidx.core.content.ContextCompat.getColor(activity2, 2131100579);
                            minutesLabel.setTextColor(textColor);
                            break l1;
                        }
                    }
                    if (marker != null ? kotlin.jvm.internal.Intrinsics.areEqual(marker.getIsOpen(), Boolean.FALSE) : false) {
                        int minutesTillOpens = marker.getMinutesTillOpens();
                        // i starts at 1 and serves only as this flag. It drops to 0 outside 1..30.
                        if (1 > minutesTillOpens || minutesTillOpens >= 31) {
                            i = 0;
                        }
                        if (i != 0) {
                            onCallView.setVisibility(0);
                            FragmentActivity activity1 = fragment.getActivity();
                            kotlin.jvm.internal.Intrinsics.checkNotNull(activity1);
                            Drawable bg = androidx.core.content.ContextCompat.getDrawable(activity1, 2131230882);
                            onCallView.setBackground(bg);
                            minutesLabel.setText(String.valueOf(marker.getMinutesTillOpens()));
                            FragmentActivity activity2 = fragment.getActivity();
                            kotlin.jvm.internal.Intrinsics.checkNotNull(activity2);
                            int textColor = androidx.core.content.ContextCompat.getColor(activity2, 2131100579);
                            minutesLabel.setTextColor(textColor);
                            break l1;
                        }
                    }
                    // Reached when no badge applies, including for a null marker or a null isOpen.
                    onCallView.setVisibility(8);
                }
            }
        }

        // The callers d and g reach this only with an activity attached, and the checkNotNull
        // calls below rely on that.
        Date onCallDate = marker != null ? marker.getOnCallDutyUntilDate() : noDate;
        View container = this.markerContainer;
        ImageView statusView = this.statusIcon;
        if (onCallDate != null) {
            FragmentActivity activity1 = fragment.getActivity();
            kotlin.jvm.internal.Intrinsics.checkNotNull(activity1);
            Drawable bg = androidx.core.content.ContextCompat.getDrawable(activity1, 2131231456);
            container.setBackground(bg);
            statusView.setVisibility(0);
        } else if (marker != null ? kotlin.jvm.internal.Intrinsics.areEqual(marker.getIsOpen(), Boolean.FALSE) : defaultFalse) {
            statusView.setVisibility(8);
        } else {
            statusView.setVisibility(8);
            FragmentActivity activity1 = fragment.getActivity();
            kotlin.jvm.internal.Intrinsics.checkNotNull(activity1);
            Drawable bg = androidx.core.content.ContextCompat.getDrawable(activity1, 2131231457);
            container.setBackground(bg);
        }

        // The icon is drawn from the shared store view only after all the edits above.
        return l4.i5.a(this.markerIconGenerator.p());
    }
}
