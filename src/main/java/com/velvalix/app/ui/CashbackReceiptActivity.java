/*
 * Runs a receipt-photo flow with three screens: a permission prompt, a live camera with flash,
 * help and shutter buttons, and a zoomable preview with a quantity picker and a submit button.
 * showState is the one switch between these screens. It is keyed by the state field (0 permission,
 * 1 camera, 2 preview, -1 before any is picked), and it drops to the permission screen whenever
 * camera or storage access is missing. The camera callback stores the captured bytes in
 * pictureData and moves to the preview, and submit hands those bytes to the presenter. The
 * remaining view methods show progress, result and error dialogs.
 */
package com.velvalix.app.ui;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.StackingBehavior;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.cameraview.CameraView;
import com.velvalix.android.R;
import com.velvalix.app.helper.CameraProcessorHelper;
import com.velvalix.app.helper.FontHelper;
import com.velvalix.app.helper.RuntimePermissionHelper;
import com.velvalix.app.nucleus.factory.RequiresPresenter;
import com.velvalix.app.presenter.CashbackReceiptPresenter;
import com.velvalix.app.ui.base.NucleusLCEAppCompatActivity;
import com.velvalix.app.ui.helper.ActionBarHelper;

import java.io.File;

import timber.log.Timber;

/**
 * Fields marked BindView are filled by ButterKnife.bind in onCreate, so they stay null until that
 * call has run.
 */
@RequiresPresenter(CashbackReceiptPresenter.class)
public class CashbackReceiptActivity extends NucleusLCEAppCompatActivity<CashbackReceiptPresenter> implements CashbackReceiptBase {

    @BindView(R.id.camera)
    CameraView mCameraView;


    @BindView(R.id.button_take_picture)
    View mButtonTakePicture;
    @BindView(R.id.button_help)
    View mButtonHelp;
    @BindView(R.id.button_flash)
    ImageView mButtonFlash;

    @BindView(R.id.quantity_question)
    TextView mQuantityQuestion;
    @BindView(R.id.quantity_available_text)
    TextView mQuantityAvailableText;
    @BindView(R.id.quantity_available_value_text)
    TextView mQuantityAvailableValueText;

    @BindView(R.id.quantity_selected_underline)
    View mQuantitySelectedUnderline;
    @BindView(R.id.quantity_selected_value_text)
    TextView mQuantitySelectedValueText;

    @BindView(R.id.submit_button)
    Button mButtonSubmit;

    @BindView(R.id.button_quantity_plus)
    ImageView mButtonQuantityPlus;
    @BindView(R.id.button_quantity_minus)
    ImageView mButtonQuantityMinus;

    @BindView(R.id.preview_image)
    SubsamplingScaleImageView mPreviewImage;

    @BindView(R.id.lce_content_capture)
    View mLceContentCaptureView;

    @BindView(R.id.preview_buttons_container)
    LinearLayout mPreviewButtonsContainer;
    @BindView(R.id.camera_buttons_container)
    LinearLayout mButtonsContainer;

    @BindView(R.id.lce_loading)
    View mLceLoadingView;

    @BindView(R.id.lce_content_preview)
    View mLceContentPreviewView;
    @BindView(R.id.lce_content_permission)
    View mLceContentPermissionView;
    @BindView(R.id.acquire_camera_permission_text)
    TextView acquireCameraPermissionText;
    @BindView(R.id.acquire_permissions_button)
    Button mAcquireCameraPermissionButton;

    @BindView(R.id.lce_error)
    View mLceErrorView;

    /**
     * Set only by showCamera; showError and setSubmitEnabled dismiss it, when present, before
     * showing their own dialog.
     */
    private MaterialDialog progressDialog;

    private boolean flashEnabled = false;
    /**
     * Gate for the flash, help and shutter buttons. It turns true 300 ms after callback a and
     * turns false on callback b or as soon as a picture is requested.
     */
    private boolean cameraReady = false;
    /**
     * Takes 0, 1 or 2 once showState has run; -1 means no screen has been chosen yet.
     */
    private int state = -1;

    /**
     * Bytes that submit uploads; null until the first picture has been taken.
     */
    private byte[] pictureData = null;

    /**
     * Created with no looper argument while the activity is built on the main thread, so the
     * delayed runnable below runs on the UI thread.
     */
    private Handler handler = new Handler();

    private CameraView.Callback cameraCallback = new CameraView.Callback() {
        @Override
        public void a(CameraView cameraView) {
            Timber.a("onCameraOpened");

            // Clearing pending callbacks first means a repeated call restarts the 300 ms wait
            // instead of queuing several flag changes.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    cameraReady = true;
                }
            }, 300L);
        }

        @Override
        public void onPictureTaken(CameraView cameraView, byte[] data) {
            Timber.a("onPictureTaken; size is: %d bytes", data.length);

            // 6 * 1024 * 1024 is 6,291,456 bytes. An 8,000,000-byte capture counts as too big, so
            // the uploaded bytes are read back from the file the helper saved, and the raw capture
            // is kept only if that read returns null.
            boolean isFullPictureTooBig = data.length > 6 * 1024 * 1024;
            final File file = CameraProcessorHelper.saveBitmapToGallery(data, isFullPictureTooBig, 10f);
            if (isFullPictureTooBig) {
                pictureData = CameraProcessorHelper.readFileBytes(file);
                if (pictureData == null) {
                    // Scaling failed - use originalPicture
                    pictureData = data;
                }
            } else {
                pictureData = data;
            }

            // The preview screen is shown before the null check. When saving failed, the user
            // still reaches the preview with pictureData set, but no image is loaded into the zoom
            // view.
            showState(2);

            if (file == null) {
                // Processing failed
                return;
            }

            try {
                // Asks the media scanner to index the saved file. A failure is only logged, so the
                // preview setup below still runs.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getPath())));
            } catch (Exception e) {
                Timber.a(e);
            }

            try {
                mPreviewImage.setImage(ImageSource.uri(file.getPath()));
                mPreviewImage.setMaxScale(10f);
                mPreviewImage.setZoomEnabled(true);
                // EXIF orientation makes a JPEG stored sideways display upright; double tap zooms
                // to 3x around the center, and pinch can reach up to 10x.
                mPreviewImage.setOrientation(SubsamplingScaleImageView.ORIENTATION_USE_EXIF);
                mPreviewImage.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                mPreviewImage.setDoubleTapZoomScale(3f);

                mPreviewImage.setOnImageEventListener(new SubsamplingScaleImageView.OnImageEventListener() {
                    @Override
                    public void onImageLoaded() {
                    }

                    @Override
                    public void onReady() {
                        // Zooms slightly past the fit-to-screen scale over 650 ms; with a minimum
                        // scale of 0.5 the animation ends at 0.6.
                        mPreviewImage
                                .animateScale(mPreviewImage.getMinScale() + 0.1f)
                                .withDuration(650L)
                                .start();
                    }

                    @Override
                    public void onImageLoadError(Exception e) {
                        // All three load-failure callbacks, and any exception while configuring
                        // the view, lead to the same dialog.
                        showPreviewError();
                    }

                    @Override
                    public void onTileLoadError(Exception e) {
                        showPreviewError();
                    }

                    @Override
                    public void onPreviewLoadError(Exception e) {
                        showPreviewError();
                    }

                    @Override
                    public void onPreviewReleased() {
                    }
                });
            } catch (Exception e) {
                showPreviewError();
            }
        }

        @Override
        public void b(CameraView cameraView) {
            Timber.a("onCameraClosed");
            // Dropping pending callbacks keeps a delayed ready flag from turning the buttons back
            // on after this call.
            handler.removeCallbacksAndMessages(null);
            cameraReady = false;
        }
    };


    /**
     * Shows an OK-only dialog and leaves state and pictureData unchanged, so the user can still
     * submit or go back to the camera.
     */
    private void showPreviewError() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder
                .title(R.string.cashback_preview_image_problem_title)
                .content(getString(R.string.cashback_preview_image_problem_message))
                .positiveText("OK")
                .build()
                .show();
    }

    /**
     * Needs both camera and external-storage write, the same two permissions the acquire button
     * requests; missing either one sends showState to the permission screen.
     */
    private boolean hasCameraPermissions() {
        return RuntimePermissionHelper.hasPermission(this, Manifest.permission.CAMERA) &&
                RuntimePermissionHelper.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void setQuantity(Integer quantity) {
        mQuantityAvailableValueText.setText(String.valueOf(quantity));
    }

    /**
     * The throwable is not read; after closing any progress dialog, the dialog always shows the
     * same upload error text.
     */
    @Override
    public void showError(Throwable e) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        String errorMessage = getString(R.string.cashback_receipt_upload_error_message);
        new MaterialDialog.Builder(this)
                .title(R.string.cashback_receipt_upload_error_title)
                .content(errorMessage)
                .positiveText(R.string.common_ok)
                .build()
                .show();
    }

    /**
     * Closes the progress dialog and shows an upload success dialog. Every button and the dismiss
     * listener finish the activity, and cancelable(false) keeps back presses from closing it
     * without a choice. When lengthyPayoutProcess is true, a second button is added and the
     * positive choice calls openTerms before finishing.
     */
    @Override
    public void setSubmitEnabled(boolean lengthyPayoutProcess) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        MaterialDialog.Builder di;

        if (lengthyPayoutProcess) {
            di = new MaterialDialog.Builder(this)
                    .title(R.string.cashback_receipt_upload_success_with_payout_title)
                    .content(R.string.cashback_receipt_upload_success_with_payout_message)
                    .positiveText(R.string.cashback_receipt_upload_success_with_payout_button_yes)
                    .negativeText(R.string.cashback_receipt_upload_success_with_payout_button_no)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            getPresenter().openTerms();
                            finish();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            finish();
                        }
                    })
                    .dismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    })
                    .cancelable(false)
                    .stackingBehavior(StackingBehavior.ALWAYS);
        } else {
            di = new MaterialDialog.Builder(this)
                    .title(R.string.cashback_receipt_upload_success_title)
                    .content(R.string.cashback_receipt_upload_success_message)
                    .positiveText(R.string.common_ok)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            finish();
                        }
                    })
                    .dismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    })
                    .cancelable(false);
        }

        di.build().show();
    }

    /**
     * Three separate if blocks pick the screen, and only one can match a given value. Any value
     * other than 0, 1 or 2 changes nothing, so with permissions granted a state of -1 leaves the
     * views as they are. Each branch records state, calls the base showContent to leave loading or
     * error mode, shows exactly one of the three content views and sets the toolbar title.
     */
    public void showState(int what) {
        // Missing permissions override whatever screen was asked for, including the preview
        // entered from the camera callback.
        boolean goToPermissionScreen = !hasCameraPermissions();
        if (goToPermissionScreen) {
            what = 0;
        }

        if (what == 0) { // (Re-)acquire permissions state
            // Only the preview keeps the screen on; both other screens clear the flag, so leaving
            // the preview lets the device sleep again.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            state = 0;
            super.showContent();
            setViewVisibility(mLceContentPermissionView, View.VISIBLE);
            setViewVisibility(mLceContentCaptureView, View.GONE);
            setViewVisibility(mLceContentPreviewView, View.GONE);
            ActionBarHelper.setupToolbarWithTitleRes(this, R.id.toolbar_main, R.string.cashback_photograph_receipt_title, true);

            // The presenter is null-checked because showState runs from onResume and from the
            // camera callback; the tracking call is skipped when no presenter is returned.
            if (getPresenter() != null) {
                getPresenter().getLoading();
            }
        }

        if (what == 1 && hasCameraPermissions()) { // Show camera state
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            state = 1;
            super.showContent();
            setViewVisibility(mLceContentPermissionView, View.GONE);
            setViewVisibility(mLceContentCaptureView, View.VISIBLE);
            setViewVisibility(mLceContentPreviewView, View.GONE);
            ActionBarHelper.setupToolbarWithTitleRes(this, R.id.toolbar_main, R.string.cashback_photograph_receipt_title, true);

            mCameraView.a();

            if (getPresenter() != null) {
                getPresenter().trackImageCapturePage();
            }
        }

        if (what == 2) { // Show preview / confirm state
            // Keeps the display awake while the user reviews the photo and submits.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            state = 2;
            super.showContent();
            setViewVisibility(mLceContentPermissionView, View.GONE);
            setViewVisibility(mLceContentCaptureView, View.GONE);
            setViewVisibility(mLceContentPreviewView, View.VISIBLE);
            ActionBarHelper.setupToolbarWithTitleRes(this, R.id.toolbar_main, R.string.cashback_receipt_upload_title, true);

            if (mCameraView.c()) {
                mCameraView.b();
            }

            if (getPresenter() != null) {
                getPresenter().trackUploadPage();
            }
        }
    }

    @Override
    public void setSelectedQuantity(int quantity) {
        mQuantitySelectedValueText.setText(String.valueOf(quantity));
    }

    /**
     * Hides the three content views first, so only the base loading view remains visible.
     */
    @Override
    public void showLoading() {
        setViewVisibility(mLceContentPermissionView, View.GONE);
        setViewVisibility(mLceContentCaptureView, View.GONE);
        setViewVisibility(mLceContentPreviewView, View.GONE);
        super.showLoading();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_cashback_receipt;
    }


    /**
     * Marks data as present and opens the camera screen. showState calls super.showContent rather
     * than this override, which avoids calling back into this method.
     */
    @Override
    public void showContent() {
        setHasData(true);
        showState(1);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.acquire_permissions_button)
    void onAcquireNeededPermissionsClick() {
        ActivityCompat.requestPermissions(
                this,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                47 // Request code is not checked in onRequestPermissionsResult
        );
    }

    /**
     * Only states 0 and 1 use the default back handling and leave the screen. Any other value, the
     * preview's 2 or the initial -1, goes to showState(1) instead.
     */
    @Override
    public void onBackPressed() {
        if (state == 1 || state == 0) {
            super.onBackPressed();
        } else {
            showState(1);
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.button_flash)
    void onButtonFlashClick() {
        // Ignored until the camera is ready. Each tap flips flashEnabled and sends mode 2 or 0 to
        // the camera view together with the matching icon.
        if (!cameraReady) {
            return;
        }

        flashEnabled = !flashEnabled;
        if (flashEnabled) {
            mCameraView.setFlash(2);
            mButtonFlash.setImageDrawable(getResources().getDrawable(R.drawable.icv_btn_camera_light_on));
        } else {
            mCameraView.setFlash(0);
            mButtonFlash.setImageDrawable(getResources().getDrawable(R.drawable.icv_btn_camera_light_off));
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.button_help)
    void onButtonHelpClick() {
        if (!cameraReady) {
            return;
        }

        // Like flash and shutter, this does nothing until cameraReady is true.
        getPresenter().openCamera();
    }

    @OnClick(R.id.button_quantity_minus)
    public void onButtonQuantityMinusClicked() {
        // The count is held by the presenter; this activity only displays the values passed to
        // setSelectedQuantity.
        getPresenter().decrementClaimCount();
    }

    @OnClick(R.id.button_quantity_plus)
    public void onButtonQuantityPlusClicked() {
        getPresenter().incrementClaimCount();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.submit_button)
    public void onButtonSubmitClicked() {
        // Sends whatever bytes the last capture left in pictureData.
        getPresenter().uploadReceipt(pictureData);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.button_take_picture)
    void onButtonTakePicture() {
        if (!cameraReady) {
            return;
        }

        // Cleared before the capture call so a fast double tap cannot start a second capture; it
        // stays false until callback a runs again.
        cameraReady = false;

        try {
            mCameraView.d();
        } catch (Exception e) {
            // Errors are only logged, and cameraReady stays false afterwards.
            Timber.a(e, "Error taking picture:");
        }
    }

    /**
     * Sets up the window and the camera view. No screen is chosen here; onResume makes the first
     * showState call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Locks the screen to portrait, so a rotation never rebuilds the camera or preview screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActionBarHelper.setupToolbarWithTitleRes(this, R.id.toolbar_main, R.string.cashback_photograph_receipt_title, true);

        // setStatusBarColor and setNavigationBarColor exist only from Lollipop on, and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for those colors to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.cashback_receipt_camera_background));
            window.setNavigationBarColor(getResources().getColor(R.color.cashback_receipt_camera_background));
        }

        // Registers the callback before onResume shows any screen, so camera events during the
        // first display reach this activity.
        mCameraView.a(cameraCallback);
        mCameraView.setManualFocus(true);


        // Fonts
        FontHelper.getInstance(getContext())
                .applyTextStyle(1014, acquireCameraPermissionText)
                .applyTextStyle(1032, mAcquireCameraPermissionButton, mButtonSubmit)
                .applyStyle(1032, -7f, mButtonHelp)
                .applyTextStyle(1014, mQuantityQuestion, mQuantityAvailableText)
                .applyTextStyle(1014, mQuantityAvailableValueText)
                .applyStyle(1014, 8f, mQuantitySelectedValueText)
                .setTextColor2(getResources().getColor(R.color.mg_white), mQuantityAvailableValueText)
                .setTextColor2(getResources().getColor(R.color.mg_green_01), mQuantitySelectedValueText);
    }

    /**
     * The toolbar's up arrow follows the same rule as onBackPressed: it leaves from states 0 and 1
     * and returns from the preview to the camera.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (state == 1 || state == 0) {
                return super.onOptionsItemSelected(item);
            }

            showState(1);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Uses the same c()/b() pair on the camera view as showState does on entering the preview,
     * before the base pause runs.
     */
    @Override
    protected void onPause() {
        if (mCameraView.c()) {
            mCameraView.b();
        }
        super.onPause();
    }

    /**
     * The request code and result arrays are not inspected; hasCameraPermissions is asked
     * directly. When both permissions are granted, state becomes 1, and onResume's
     * showState(state) then opens the camera.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (hasCameraPermissions()) {
            state = 1;
        }
    }

    /**
     * Permissions are checked again on every resume because they can be revoked while paused.
     * Otherwise the last screen returns, for example the preview when state is 2.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showState(!hasCameraPermissions() ? 0 : state);
    }

    /**
     * Opens an indeterminate, non-cancelable progress dialog (progress(true, 0)) and keeps it in
     * progressDialog so the result and error dialogs can close it.
     */
    @Override
    public void showCamera() {
        progressDialog = new MaterialDialog.Builder(this)
                .content(R.string.cashback_receipt_upload_progress)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .progress(true, 0)
                .show();
    }

    /**
     * Flashes the quantity underline and question text grey to red and back to grey over 750 ms.
     * ArgbEvaluator blends each color channel separately, while plain int interpolation of packed
     * colors would pass through unrelated hues.
     */
    @Override
    public void showPreview() {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setIntValues(
                getResources().getColor(R.color.mg_grey_03),
                getResources().getColor(R.color.mg_red_02),
                getResources().getColor(R.color.mg_grey_03)
        );
        valueAnimator.setEvaluator(new ArgbEvaluator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                mQuantitySelectedUnderline.setBackgroundColor((Integer) animator.getAnimatedValue());
                mQuantityQuestion.setTextColor((Integer) animator.getAnimatedValue());
            }
        });
        valueAnimator.setDuration(750L);
        valueAnimator.start();
    }

    /**
     * Both error overloads hide the three content views before the base shows its error view.
     */
    @Override
    public void setStateError(String description) {
        setViewVisibility(mLceContentPermissionView, View.GONE);
        setViewVisibility(mLceContentCaptureView, View.GONE);
        setViewVisibility(mLceContentPreviewView, View.GONE);
        super.setStateError(description);
    }

    @Override
    public void setStateError(Throwable throwable) {
        setViewVisibility(mLceContentPermissionView, View.GONE);
        setViewVisibility(mLceContentCaptureView, View.GONE);
        setViewVisibility(mLceContentPreviewView, View.GONE);
        super.setStateError(throwable);
    }
}
