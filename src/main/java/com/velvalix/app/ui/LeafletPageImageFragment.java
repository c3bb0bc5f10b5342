/*
 * Displays one leaflet page bitmap in a zoomable TouchImageView, overlays tappable markers on the
 * page's child regions, and turns a one-finger press-and-hold into a tap sent to the presenter. A
 * single-finger down in onTouch places touchMapWheel and schedules wheelTickRunnable. The ticks
 * fill the wheel, tapRunnable then passes the image-space touchPoint to handleTap, and
 * hideWheelRunnable returns to idle. The runnables share one handler and touchState, so clearing
 * the handler cancels any pending step. Markers are repositioned from the image view's before-draw
 * callback, so they follow zoom and pan.
 */
package com.velvalix.app.ui;

import android.animation.ArgbEvaluator;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.filippudak.ProgressPieView.ProgressPieView;
import com.velvalix.android.R;
import com.velvalix.app.helper.ErrorDisplayHelper;
import com.velvalix.app.helper.FontHelper;
import com.velvalix.app.helper.LayoutHelper;
import com.velvalix.app.model.LeafletChild;
import com.velvalix.app.model.LeafletCoordinates;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.manip.LeafletPageChewed;
import com.velvalix.app.nucleus.factory.RequiresPresenter;
import com.velvalix.app.presenter.LeafletPageImagePresenter;
import com.velvalix.app.ui.base.NucleusLCESupportFragment;
import com.velvalix.app.ui.widget.TouchImageView;
import app.ui.ControlsToggleEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

@RequiresPresenter(LeafletPageImagePresenter.class)
public class LeafletPageImageFragment extends NucleusLCESupportFragment<LeafletPageImagePresenter> implements GestureDetector.OnDoubleTapListener,
        View.OnTouchListener, LeafletPageImageBase, TouchImageView.OnBeforeDrawListener, TouchImageView.OnZoomDoneListener {

    /**
     * Pairs a child with the marker view created for it, so that refreshLinkifyPositions can move
     * each marker using its child's coordinates.
     */
    private class LinkifyOffer {
        private LeafletChild child;
        private View view;

        LinkifyOffer(LeafletChild child, View view) {
            this.child = child;
            this.view = view;
        }

        LeafletChild getChild() {
            return child;
        }

        View getView() {
            return view;
        }
    }

    private final int maxPointerCount = 2;
    /**
     * A finger drift smaller than this many dp on both axes still counts as holding.
     */
    private final int touchSlopDp = 15;
    /**
     * The first wheel tick waits this long, so a tap lifted sooner cancels it and no wheel ever
     * appears.
     */
    private final long holdDelayMillis = 100;

    @BindView(R.id.linkify_container)
    RelativeLayout linkifyContainerLayout;

    @BindView(R.id.leaflet_page_view)
    TouchImageView leafletPageTouchImageView;

    @BindView(R.id.lay_container)
    RelativeLayout containerLayout;

    @BindView(R.id.touch_map_wheel)
    ProgressPieView touchMapWheel;

    /**
     * Image-space point of the last single-finger down, read by tapRunnable when the hold
     * completes.
     */
    private PointF touchPoint;

    private OfferOpReminderListDialog reminderDialog;

    /**
     * Marker edge length in pixels, set to 72 dp in showLinkifyOffers.
     */
    private int linkifySize;
    /**
     * Null when there are no markers, in which case refreshLinkifyPositions returns early.
     */
    private List<LinkifyOffer> linkifyOffers;

    /**
     * Every wheel runnable goes through this handler, so removeCallbacksAndMessages(null) cancels
     * all pending ticks, taps and hides at once.
     */
    private Handler handler = new Handler();

    /**
     * Built on the first showChildMapProgress call and reused after that.
     */
    private MaterialDialog progressDialog = null;

    private int wheelProgress, touchState = 0; // 0: idle, 1: wheel running, 2: hold completed
    /**
     * Where the current gesture started, used for the touch-slop check on ACTION_MOVE.
     */
    private float downX, downY;

    /**
     * Cancels a hold: it returns to idle, drops every pending runnable and hides the wheel.
     */
    Runnable hideWheelRunnable = new Runnable() {
        @Override
        public void run() {
            touchState = 0;
            handler.removeCallbacksAndMessages(null);
            touchMapWheel.setVisibility(View.GONE);
        }
    };

    /**
     * Completes a hold. State 2 is set before handleTap runs, and the final posted
     * hideWheelRunnable brings the state back to idle.
     */
    Runnable tapRunnable = new Runnable() {
        @Override
        public void run() {
            touchState = 2;
            getPresenter().handleTap(touchPoint.x, touchPoint.y);
            touchMapWheel.setVisibility(View.GONE);
            handler.removeCallbacksAndMessages(null);
            handler.post(hideWheelRunnable);
        }
    };

    Runnable wheelTickRunnable = new Runnable() {
        @Override
        public void run() {
            // The first tick only shows the wheel at progress 1 and enters state 1; each later
            // tick adds 4.
            if (touchMapWheel.getVisibility() != View.VISIBLE) {
                touchMapWheel.setVisibility(View.VISIBLE);
                touchMapWheel.setProgress(1);
                wheelProgress = 0;
                touchState = 1;
            } else {
                wheelProgress += 4;

                // The color moves from the first parsed color to the second as progress runs from
                // 0 to 100; at 52 the fraction is 0.52.
                float fractionProgress = (float) wheelProgress / 100F;
                int color = (int) new ArgbEvaluator().evaluate(fractionProgress,
                        Color.parseColor("#ADE148"),
                        Color.parseColor("#00AEEF"));

                touchMapWheel.setProgressColor(color);
                touchMapWheel.setProgress(wheelProgress);

                // With steps of 4 it takes 25 ticks at least 8 ms apart, so a hold lasts at least
                // about 100 + 25 × 8 = 300 ms. Queued ticks are dropped before tapRunnable is
                // posted.
                if (wheelProgress >= 100) {
                    handler.removeCallbacksAndMessages(null);
                    handler.post(tapRunnable);

                    return;
                }
            }

            // Reschedules itself until the wheel is full or a hide cancels it.
            handler.postDelayed(wheelTickRunnable, 8);
        }
    };

    /**
     * Stores the source under "common_source" and the page data under "leaflet_page_data"; readers
     * of i() depend on these keys.
     */
    public static LeafletPageImageFragment newInstance(LeafletPageChewed leafletPageChewed, String source) {
        LeafletPageImageFragment fragment = new LeafletPageImageFragment();

        Bundle args = new Bundle();
        args.putString("common_source", source);
        args.putParcelable("leaflet_page_data", leafletPageChewed);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Centers each marker on its child's rectangle in view coordinates. Child coordinates are
     * fractions of the page: they are scaled by the drawable's intrinsic size to image pixels,
     * then mapped through the current zoom and pan. Needs a drawable on the image view and
     * non-null coordinate values, which are unboxed below.
     */
    private void refreshLinkifyPositions() {
        if (linkifyOffers == null) {
            return;
        }

        if (linkifyOffers.size() == 0) {
            return;
        }

        int startLeft = 0;
        int startTop = 0;
        int endLeft = 0;
        int endTop = 0;

        for (LinkifyOffer linkifyOffer : linkifyOffers) {
            LeafletCoordinates linkifyCoordinates = linkifyOffer.getChild().getCoordinates();
            Double fromX = linkifyCoordinates.getFromX();
            Double toX = linkifyCoordinates.getToX();
            Double fromY = linkifyCoordinates.getFromY();
            Double toY = linkifyCoordinates.getToY();

            // Example: a 1000×1400 drawable with fromX 0.2 and toX 0.4 gives image x from 200 to
            // 400.
            int imageFromX = (int) Math.round(leafletPageTouchImageView.getDrawable().getIntrinsicWidth() * fromX);
            int imageFromY = (int) Math.round(leafletPageTouchImageView.getDrawable().getIntrinsicHeight() * fromY);
            int imageToX = (int) Math.round(leafletPageTouchImageView.getDrawable().getIntrinsicWidth() * toX);
            int imageToY = (int) Math.round(leafletPageTouchImageView.getDrawable().getIntrinsicHeight() * toY);

            PointF topLeft = leafletPageTouchImageView.imageToViewPoint(imageFromX, imageFromY);
            PointF bottomRight = leafletPageTouchImageView.imageToViewPoint(imageToX, imageToY);

            // With view corners at x 100 and 300 and a 216-pixel marker, the left edge is 200 -
            // 108 = 92.
            startLeft = Math.round(topLeft.x + ((bottomRight.x - topLeft.x) / 2)) - linkifySize / 2;
            startTop = Math.round(topLeft.y + ((bottomRight.y - topLeft.y) / 2)) - linkifySize / 2;
            endLeft = startLeft + linkifySize;
            endTop = startTop + linkifySize;

            // A marker shows only when it lies strictly inside the container; one touching or
            // crossing any edge is hidden, not clipped.
            if (startLeft > 0 && endLeft < linkifyContainerLayout.getWidth() && startTop > 0 && endTop < linkifyContainerLayout.getHeight()) {
                linkifyOffer.getView().setVisibility(View.VISIBLE);
                // A zero-duration animation applies x and y at once.
                linkifyOffer.getView()
                        .animate()
                        .x(startLeft)
                        .y(startTop)
                        .setDuration(0)
                        .setStartDelay(0)
                        .start();
            }
            else {
                linkifyOffer.getView().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setMaxZoom(float maxZoom) {
        leafletPageTouchImageView.setMaxZoom(maxZoom);
    }

    @Override
    public void showPageImage(Bitmap pageImageBitmap, boolean keepZoom) {
        // A hardware layer cannot hold a texture beyond the maximum texture size, so larger
        // bitmaps use a software layer; for example, 5000×3000 against a 4096 limit goes to
        // software.
        if (Math.max(pageImageBitmap.getWidth(), pageImageBitmap.getHeight()) > LayoutHelper.getMaxTextureSize()) {
            leafletPageTouchImageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } else {
            leafletPageTouchImageView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        leafletPageTouchImageView.setImageBitmap(pageImageBitmap);

        // Without keepZoom, a new bitmap resets the zoom to 1.
        if (!keepZoom) {
            leafletPageTouchImageView.setZoom(1.0f);
        }

        // Transition to CONTENT state
        showContent();
    }

    /** The arguments given by newInstance, read by the presenter. */
    @Override
    public Bundle i() {
        return getArguments();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    /**
     * Builds a dialog for one offer with list, share and optional link actions.
     */
    @Override
    public void showOfferMenu(Offer offer, boolean addToList) {
        final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .title(offer.getDisplayFullName(true))
                .customView(R.layout.dialog_leaflet_page_view_hot_menu, true)
                .backgroundColor(Color.WHITE)
                .build();

        View dialogView = dialog.getCustomView();

        final TextView addAction = (TextView) ButterKnife.findById(dialogView, R.id.action_reminder_list_add);

        // addToList picks which list action appears: true hides add and shows remove, false does
        // the reverse. Both actions dismiss the menu and open reminderDialog, whose content
        // updateReminderList sets later.
        addAction.setVisibility(addToList ? View.GONE : View.VISIBLE);
        addAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().addToShoppingList(offer);
                dialog.dismiss();
                reminderDialog.show();
            }
        });

        final TextView removeAction = (TextView) ButterKnife.findById(dialogView, R.id.action_reminder_list_remove);

        removeAction.setVisibility(addToList ? View.VISIBLE : View.GONE);
        removeAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().addToReminderList(offer);
                dialog.dismiss();
                reminderDialog.show();
            }
        });

        final TextView shareView = (TextView) ButterKnife.findById(dialogView, R.id.action_share);
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().trackOfferShared(offer);
                dialog.dismiss();
            }
        });

        final TextView urlView = (TextView) ButterKnife.findById(dialogView, R.id.actionUrl);
        // The link action exists only when the offer has an external URL.
        if (offer.getExternalUrl() != null) {
            urlView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getPresenter().openOffer(offer);

                    dialog.dismiss();
                }
            });
        } else {
            urlView.setVisibility(View.GONE);
        }

        FontHelper.getInstance(getContext())
                .applyTextStyle(1011, new View[]{dialog.getTitleView()})
                .applyTextStyle(1012, new View[]{addAction, removeAction, shareView, urlView});

        dialog.show();
    }

    /**
     * Shows a plain message that there is no offer at the touched position, with a single OK
     * button.
     */
    @Override
    public void showNoOfferMessage(String urlToCalibrate) {
        String noOfferDialogTitle = getString(R.string.leaflet_page_view_hot_menu_no_offer_at_pos);

        new MaterialDialog.Builder(getActivity())
                .content(noOfferDialogTitle)
                .positiveText(getString(R.string.common_ok))
                .show();
    }

    /**
     * Rebuilds every marker from scratch: old views are removed, and each child gets a new
     * ImageView at the container's top-left, hidden until refreshLinkifyPositions places it.
     */
    @Override
    public void showLinkifyOffers(final List<LeafletChild> linkifyChildren) {
        linkifySize = LayoutHelper.dpToPx(getContext(), 72);

        if (linkifyChildren != null && linkifyChildren.size() > 0) {
            linkifyContainerLayout.removeAllViews();
            linkifyContainerLayout.setVisibility(View.VISIBLE);

            linkifyOffers = new ArrayList<>();

            for (final LeafletChild linkifyChild : linkifyChildren) {
                RelativeLayout.LayoutParams initParams = new RelativeLayout.LayoutParams(linkifySize, linkifySize);
                initParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                initParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);

                ImageView linkifyView = new ImageView(getContext());
                // Padding of one sixth per side leaves the icon two thirds of the marker, for
                // example 144 of 216 pixels.
                linkifyView.setPadding(linkifySize / 6, linkifySize / 6, linkifySize / 6, linkifySize / 6);
                linkifyView.setImageDrawable(getResources().getDrawable(R.drawable.vdv_linkify_offer));
                linkifyView.setVisibility(View.GONE);

                linkifyContainerLayout.addView(linkifyView, initParams);

                linkifyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPresenter().openHotspot(linkifyChild);
                    }
                });

                // A long press does the same as a click and returns true, so the press is
                // consumed.
                linkifyView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        getPresenter().openHotspot(linkifyChild);
                        return true;
                    }
                });

                linkifyOffers.add(new LinkifyOffer(linkifyChild, linkifyView));
            }
        } else {
            // A null or empty list hides the container and clears linkifyOffers, so later
            // refreshes do nothing; the old views stay inside the hidden container.
            linkifyContainerLayout.setVisibility(View.GONE);
            linkifyOffers = null;
        }
    }

    /**
     * The flag only shows or dismisses the one reused indeterminate dialog.
     */
    @Override
    public void showChildMapProgress(boolean show) {
        if (progressDialog == null) {
            progressDialog = new MaterialDialog.Builder(getContext())
                    .title(R.string.leaflet_page_view_child_map_progress_title)
                    .content(R.string.leaflet_page_view_child_map_progress_message)
                    .progress(true, 0)
                    .build();
        }

        if (show) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }


    /**
     * Writes into reminderDialog, which a list action has already opened: true shows feedback with
     * the count, false shows the error.
     */
    @Override
    public void updateReminderList(boolean showNotification, int offerNotificationCount) {
        if (showNotification) {
            reminderDialog.showFeedback(offerNotificationCount);
        } else {
            reminderDialog.showError();
        }
    }

    /**
     * Before-draw callback registered in createContentView; recomputing positions here keeps the
     * markers on their regions through each zoom and pan.
     */
    @Override
    public void refreshLinkifyOffers() {
        refreshLinkifyPositions();
    }

    /**
     * A zoom above 2, for example 2.5, calls the presenter's getLoading; 2 or less does nothing.
     */
    @Override
    public void onZoomDone(float value) {
        if (value > 2) {
            getPresenter().getLoading();
        }
    }

    /**
     * Binds the views and creates reminderDialog, which the offer menu, updateReminderList and
     * onDestroy use; the image view's touch, double-tap, zoom-done and before-draw callbacks all
     * lead back to this fragment.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leaflet_page_image, container, true);
        ButterKnife.bind(this, view);

        reminderDialog = new OfferOpReminderListDialog(getContext());

        leafletPageTouchImageView.setOnZoomDoneListener(this);
        leafletPageTouchImageView.setOnTouchListener(this);
        leafletPageTouchImageView.setOnDoubleTapListener(this);
        leafletPageTouchImageView.setOnBeforeDrawListener(this);

        return view;
    }

    /**
     * The loading state leaves the content view visible next to the indicator; nothing happens
     * before a view exists.
     */
    @Override
    public void showLoading() {
        if (getView() == null)
            return;

        ButterKnife.findById(getView(), R.id.lce_loading).setVisibility(View.VISIBLE);
        ButterKnife.findById(getView(), R.id.lce_content).setVisibility(View.VISIBLE);
        ButterKnife.findById(getView(), R.id.lce_error).setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        if (getView() == null)
            return;

        ButterKnife.findById(getView(), R.id.lce_loading).setVisibility(View.GONE);
        ButterKnife.findById(getView(), R.id.lce_content).setVisibility(View.VISIBLE);
        ButterKnife.findById(getView(), R.id.lce_error).setVisibility(View.GONE);
    }

    @Override
    public boolean onDoubleTap(MotionEvent paramMotionEvent) {
        Timber.a("onDoubleTap(%s)", paramMotionEvent.toString());

        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent paramMotionEvent) {
        Timber.a("onDoubleTapEvent(%s)", paramMotionEvent.toString());

        return false;
    }

    /**
     * Posts ControlsToggleEvent on the default EventBus and returns false, so the tap is not
     * consumed.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent paramMotionEvent) {
        Timber.a("onSingleTapConfirmed(%s)", paramMotionEvent.toString());

        EventBus.getDefault().post(new ControlsToggleEvent());

        return false;
    }

    /**
     * Drives the hold. A one-finger down starts it and is consumed; a one-finger move within the
     * slop is also consumed, so the hold goes on. Every other event (lift, cancel, a larger move,
     * extra pointers) falls through, cancels an unfinished hold and returns false.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && motionEvent.getPointerCount() <= 1) {
            downX = motionEvent.getX();
            downY = motionEvent.getY();

            // Kept in image coordinates so that tapRunnable can pass it straight to handleTap.
            touchPoint = leafletPageTouchImageView.viewToImagePoint(motionEvent.getX(), motionEvent.getY());

            int wheelWidth = containerLayout.getWidth();
            int wheelHeight = containerLayout.getHeight();

            // The 130 dp wheel is centered on the finger and then clamped into the container.
            // Right and bottom are clamped before left and top, so a container smaller than the
            // wheel pins it at 0. Example: width 1080, wheel 390, touch x 1000 gives left 805,
            // clamped to 690.
            int mapSize = LayoutHelper.dpToPx(getActivity(), 130);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mapSize, mapSize);
            params.topMargin = Math.round(motionEvent.getY() - Math.round(mapSize / 2));
            params.leftMargin = Math.round(motionEvent.getX() - Math.round(mapSize / 2));

            if (params.leftMargin + mapSize > wheelWidth) {
                params.leftMargin = wheelWidth - mapSize;
            }

            if (params.topMargin + mapSize > wheelHeight) {
                params.topMargin = wheelHeight - mapSize;
            }

            if (params.leftMargin < 0) {
                params.leftMargin = 0;
            }

            if (params.topMargin < 0) {
                params.topMargin = 0;
            }

            touchMapWheel.setLayoutParams(params);

            // Clears any earlier hold before scheduling the first tick.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(wheelTickRunnable, holdDelayMillis);

            return true;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE && motionEvent.getPointerCount() <= 1) {
            // Ignore movement less than touchSlopPx
            float diffX = Math.abs(downX - motionEvent.getX());
            float diffY = Math.abs(downY - motionEvent.getY());

            // If dpToPx yields 45 pixels, a 30-pixel drift keeps the hold and a 50-pixel one ends
            // it.
            int touchSlopPx = LayoutHelper.dpToPx(getActivity(), touchSlopDp);

            if (diffX < touchSlopPx && diffY < touchSlopPx) {
                return true;
            }
        }

        // State 2 means the tap has already fired, so only an idle or running hold is cancelled
        // here.
        if (touchState < 2) {
            handler.post(hideWheelRunnable);
        }

        return false;
    }

    /**
     * Fills in the error panel and shows it alone; nothing happens before a view exists.
     */
    @Override
    public void setStateError(String errorMessage) {
        if (getView() == null)
            return;

        ((LinearLayout) ButterKnife.findById(getView(), R.id.lce_error)).setBackgroundColor(getResources().getColor(R.color.mg_grey_01));

        TextView errorDescriptionTextView = (TextView) ButterKnife.findById(getView(), R.id.lce_error_uf_description);
        errorDescriptionTextView.setTextColor(getResources().getColor(R.color.mg_grey_05));
        errorDescriptionTextView.setText(errorMessage);

        Button moreInfoButton = (Button) ButterKnife.findById(getView(), R.id.lce_error_more_info_button);
        // The more-info button loses its tag and becomes invisible while keeping its layout space.
        moreInfoButton.setTag(null);
        moreInfoButton.setVisibility(View.INVISIBLE);

        ButterKnife.findById(getView(), R.id.lce_loading).setVisibility(View.GONE);
        ButterKnife.findById(getView(), R.id.lce_content).setVisibility(View.GONE);
        ButterKnife.findById(getView(), R.id.lce_error).setVisibility(View.VISIBLE);
    }

    /**
     * Turns the throwable into a message through ErrorDisplayHelper and shows it the same way as a
     * string error.
     */
    @Override
    public void setStateError(Throwable throwable) {
        String errorMessage = ErrorDisplayHelper.getErrorMessage(throwable);

        setStateError(errorMessage);
    }

    /**
     * Dismisses both dialogs, releases the page bitmap and stops the handler before
     * super.onDestroy; reminderDialog must already exist from createContentView.
     */
    @Override
    public void onDestroy() {
        reminderDialog.dismiss();

        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        leafletPageTouchImageView.setImageBitmap(null);
        leafletPageTouchImageView = null;

        // Pending runnables use the handler, so they are removed before the field is nulled.
        handler.removeCallbacksAndMessages(null);
        handler = null;

        super.onDestroy();
    }
}
