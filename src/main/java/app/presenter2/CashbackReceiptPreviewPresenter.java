/*
 * Drives a receipt preview screen. On attach or reload it reads the launching intent's extras,
 * turns a receipt URI into the CashbackReceipt kept in receipt, and fills the activity with either
 * a zoomable image or a pager over PDF pages. From the same extras it records the source, cashback
 * id and target page, and it sends a tracking event whenever the receipt URI key is present.
 * attachView and showLoading both lead into handleIntent, which ends by calling loadUserProfile
 * and then passing this presenter to Tg.d_2.b().j. detachView passes it to Tg.d_2.b().m, and
 * onEvent, marked with Tg.i_2, handles a NavigationEvent.
 */
package app.presenter2;

import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.model.Cashback;
import com.velvalix.app.model.CashbackReceipt;
import com.velvalix.app.model.Page;
import com.velvalix.app.model.UserProfile;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.CashbackReceiptPreviewActivity;

import app.cache.delegate.DelegatingHolder;
import app.logging.LoggerHolder;
import app.navigation.NavigationEvent;
import app.navigation.Navigator;
import app.presenter.AppUtilsKt;
import app.presenter3.TrackedPresenter;
import app.shopping.TrackingRepository;
import app.shopping.NotificationPromptHelper;
import app.shopping.RemoteConfigManager;
import app.shopping.SignInPresenter;
import app.ui.IntentProvider7;
import app.ui.adapter.MixedListAdapter;
import presentation.StatefulActivity;
import presentation.StatefulView;

public final class CashbackReceiptPreviewPresenter extends TrackedPresenter {
    public TrackingRepository trackingRepository;
    public SignInPresenter userAccountRepository;
    public NotificationPromptHelper notificationPromptHelper;
    public RemoteConfigManager remoteConfigManager;
    public int pageCount;
    public UserProfile userProfile;
    /**
     * Taken from the "cashback_id" extra. It keeps its previous value, 0 at first, when the extra
     * is absent.
     */
    public int cashbackId;
    public Cashback cashback;
    /**
     * Copied from the "common_source" extra. The lookup defaults to null, so a key holding no
     * string sets this to null.
     */
    public String commonSource;
    /** The tracking source of the last claim that failed. */
    public String failedSource;
    /**
     * Built in handleIntent only when both a MIME type and the file bytes were obtained. Otherwise
     * it keeps its earlier value.
     */
    public CashbackReceipt receipt;
    /**
     * Set only when the extra is present and non-null and the view had no data yet.
     */
    public Page targetPage;

    @Override
    public final void onInit() {
        VelvalixApp.inject(this);
        this.setTracking("com.velvalix.android.1.account", "Cashback image capture page", 2);
    }

    @Override
    public final void detachView() {
        // Called with the same presenter instance that handleIntent passes to Tg.d_2.b().j.
        Tg.d_2.b().m(this);
    }

    @Override
    public final void attachView(Object v) {
        // Both this and showLoading cast to IntentProvider7, so a view of another type fails with
        // ClassCastException before any extras are read.
        handleIntent((IntentProvider7) v);
    }

    @Override
    public final void showLoading(StatefulView view) {
        handleIntent((IntentProvider7) view);
    }

    @Override
    public final void loadData() {
        // handleIntent makes the same call at its end, so calling loadData after attaching runs it
        // a second time.
        loadUserProfile();
    }

    public final void loadUserProfile() {
        Le.d_2 statusSource = userAccountRepository.createStatusObservable(false).g(if_.f_2.b);
        ze.d_2 scheduler = ze.b_2.a();
        xe.r_2 single = new Le.d_2(statusSource, 2, scheduler);
        // Two callbacks on this presenter, numbered 2 and 3, are each wrapped in an
        // ActionDispatcher, numbered 4 and 5. Both dispatchers then go into one Ge.b_2 that is
        // handed to single.e.
        CashbackReceiptCallback successCallback = new CashbackReceiptCallback(this, 2);
        ActionDispatcher successDispatcher = new ActionDispatcher(successCallback, 4);
        CashbackReceiptCallback errorCallback = new CashbackReceiptCallback(this, 3);
        ActionDispatcher errorDispatcher = new ActionDispatcher(errorCallback, 5);
        single.e(new Ge.b_2(successDispatcher, 1, errorDispatcher));
    }

    public final void handleIntent(IntentProvider7 view) {
        // The super call runs first. The extras below come from this.view, not from the argument,
        // so nothing is read if this.view is still null afterward.
        super.showLoading(view);
        Object currentView = this.view;
        if (currentView != null) {
            Bundle extras = ((IntentProvider7) currentView).getIntent().getExtras();
            if (extras != null) {
                // Each containsKey guard means an absent key leaves the earlier field value in
                // place.
                if (extras.containsKey("common_source")) {
                    commonSource = extras.getString("common_source", null);
                }
                if (extras.containsKey("cashback_receipt_uri")) {
                    Uri receiptUri = (Uri) extras.getParcelable("cashback_receipt_uri");
                    if (receiptUri != null) {
                        IntentProvider7 intentView = (IntentProvider7) this.view;
                        if (intentView != null) {
                            StatefulActivity statefulActivity = (StatefulActivity) intentView;
                            // The raw type is then converted by toMimeType. A null at either step,
                            // or an empty converted string, ends in showMimeTypeError with an
                            // empty string.
                            String fileMimeType = AppUtilsKt.getMimeType(statefulActivity, receiptUri);
                            if (fileMimeType != null) {
                                String mimeType = CashbackReceipt.Companion.toMimeType(fileMimeType);
                                if (mimeType != null) {
                                    // An empty result is treated like null, so it also leads to
                                    // the empty-string error below.
                                    if (mimeType.equals("")) {
                                        mimeType = null;
                                    }
                                    if (mimeType != null) {
                                        byte[] bytes = AppUtilsKt.readUriBytes(statefulActivity, receiptUri);
                                        if (bytes != null) {
                                            String fileName = AppUtilsKt.getFileName(statefulActivity, receiptUri);
                                            // Example: if getFileName returns null for the URI,
                                            // the receipt is named "receipt.jpg" whatever its real
                                            // type is.
                                            String receiptName = fileName == null ? "receipt.jpg" : fileName;
                                            receipt = new CashbackReceipt(bytes, mimeType, receiptName);
                                            CashbackReceiptPreviewActivity activity = (CashbackReceiptPreviewActivity) intentView;
                                            // Marks the activity as holding a receipt and hides
                                            // fifthImage (8 is View.GONE) before a preview is
                                            // chosen.
                                            activity.receiptSelected = true;
                                            ((ImageView) activity.binding.fifthImage).setVisibility(8);
                                            // The preview is chosen from the raw MIME type,
                                            // fetched again, not from the converted mimeType. A
                                            // type other than the three listed gets no preview,
                                            // but receipt is still set.
                                            String previewMimeType = AppUtilsKt.getMimeType(activity, receiptUri);
                                            if (previewMimeType != null) {
                                                switch (previewMimeType) {
                                                    case "image/jpeg":
                                                    case "image/png":
                                                        ((SubsamplingScaleImageView) activity.binding.pageView)
                                                                .setImage(ImageSource.uri(receiptUri));
                                                        break;
                                                    // Hides the image view (8, View.GONE) and shows the
                                                    // pager (0, View.VISIBLE) before the file is opened.
                                                    // These stay switched even if opening fails below.
                                                    case "application/pdf":
                                                        ((SubsamplingScaleImageView) activity.binding.pageView).setVisibility(8);
                                                        ((ViewPager2) activity.binding.pager).setVisibility(0);
                                                        try {
                                                            ParcelFileDescriptor descriptor = activity.getContentResolver()
                                                                    .openFileDescriptor(receiptUri, "r");
                                                            // A null descriptor leaves the pager visible without
                                                            // an adapter.
                                                            if (descriptor == null) {
                                                                break;
                                                            }
                                                            PdfRenderer renderer;
                                                            // If PdfRenderer cannot be built, the descriptor is
                                                            // closed here before rethrowing, because nothing
                                                            // else holds it. On success it stays open inside the
                                                            // renderer, which the activity keeps in pdfRenderer
                                                            // and the pager's adapter uses.
                                                            try {
                                                                renderer = new PdfRenderer(descriptor);
                                                            } catch (Exception e) {
                                                                descriptor.close();
                                                                throw e;
                                                            }
                                                            activity.pdfRenderer = renderer;
                                                            ((ViewPager2) activity.binding.pager).setAdapter(new MixedListAdapter(renderer));
                                                        } catch (Exception e) {
                                                            // A failure while opening the PDF is only logged, so
                                                            // the screen is left without a preview and shows no
                                                            // error.
                                                            LoggerHolder.logVerbose(new Object[0]);
                                                        }
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            }
                                        } else {
                                            ((CashbackReceiptPreviewActivity) intentView).showMimeTypeError(mimeType);
                                        }
                                    } else {
                                        ((CashbackReceiptPreviewActivity) intentView).showMimeTypeError("");
                                    }
                                } else {
                                    ((CashbackReceiptPreviewActivity) intentView).showMimeTypeError("");
                                }
                            } else {
                                ((CashbackReceiptPreviewActivity) intentView).showMimeTypeError("");
                            }
                        }
                    }
                    // Sent whenever the "cashback_receipt_uri" key exists, even if the URI was
                    // null or its type was rejected. The class name is null when no view is set.
                    TrackingRepository tracker = trackingRepository;
                    IntentProvider7 trackedView = (IntentProvider7) this.view;
                    tracker.dispatchTrackingEvent(new AppTrackingEvent(9300, "Cashback receipt upload page",
                            trackedView != null ? trackedView.getClass().getSimpleName() : null));
                }
                if (extras.containsKey("cashback_id")) {
                    cashbackId = extras.getInt("cashback_id");
                }
                // Here view is the parameter, not the field, so hasData and showPage act on the
                // argument. getParcelable is called twice, once for the null check and once for
                // the value.
                if (extras.containsKey("target_page") && extras.getParcelable("target_page") != null
                        && !((StatefulActivity) view).hasData) {
                    Page page = (Page) extras.getParcelable("target_page");
                    targetPage = page;
                    if (page != null) {
                        ((CashbackReceiptPreviewActivity) view).showPage(page);
                    }
                }
            }
        }
        // Runs whether or not any extras were found, so every attachView or showLoading makes this
        // request again.
        loadUserProfile();
        // Done last, after the extras are read and the request is made. It pairs with the call in
        // detachView.
        Tg.d_2.b().j(this);
    }

    @Tg.i_2
    public final void onEvent(NavigationEvent event) {
        // The event's contents are not read, so any NavigationEvent leads to the same call with
        // the current view, which may be null.
        Navigator.openMaintenanceMode(this.view);
    }
}
