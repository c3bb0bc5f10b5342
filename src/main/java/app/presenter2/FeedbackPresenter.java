package app.presenter2;

import android.content.Intent;
import android.os.SystemClock;

import com.velvalix.app.model.SupportTicketAttachment;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.FeedbackActivity;

import java.io.Serializable;
import java.util.ArrayList;

import app.lib.version.ComponentHolder;
import app.navigation.Navigator;
import app.presenter3.InjectablePresenter;
import app.shopping.AppPreferences;
import app.shopping.LocationRepository;
import app.shopping.PromptScheduler;
import app.shopping.SignInPresenter;
import app.shopping.TrackingRepository;
import app.ui.IntentHost3;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The presenter of FeedbackActivity: it holds the form's type and source (from the intent that
 * Navigator.openFeedback builds), the picked attachments and what is left of their upload budget,
 * and the location prompt's answers. The activity itself builds and sends the feedback.
 */
public final class FeedbackPresenter extends InjectablePresenter<Object> {
    /** Attachments may take up to this many bytes together. */
    public static final long ATTACHMENT_BUDGET = 20000000L;

    public Navigator navigationManager;
    public SignInPresenter userAccountRepository;
    public LocationRepository locationRepository;
    public TrackingRepository trackingRepository;
    public PromptScheduler inContentPromptRepository;
    public AppPreferences globalPrefsRepository;

    public final ArrayList<SupportTicketAttachment> attachments = new ArrayList<>();
    public final ArrayList<String> attachmentUrls = new ArrayList<>();
    public long attachmentBudget = ATTACHMENT_BUDGET;
    public String feedbackType;
    public String source;
    public Integer targetOfferId;
    /** elapsedRealtime when the form was first shown; the submit event's duration counts from it. */
    public long totalTimeSpent;
    /** Set by a submit that finished while no screen was attached: its dialog shows on the next attach. */
    public ComponentHolder pendingPermissionResult;
    /** Set by a location error that came while no screen was attached. */
    public Object locationErrorState;
    public Disposable locationDisposable;

    public AppPreferences getGlobalPrefs() {
        return globalPrefsRepository;
    }

    public TrackingRepository getTrackingRepository() {
        return trackingRepository;
    }

    public PromptScheduler getInContentPromptRepository() {
        return inContentPromptRepository;
    }

    @Override
    public void attachView(Object view) {
        if (totalTimeSpent == 0L) {
            Intent intent = ((IntentHost3) view).getIntent();
            if (intent != null) {
                feedbackType = intent.getStringExtra("feedback_type");
                source = intent.getStringExtra("common_source");
                Serializable offerId = intent.getSerializableExtra("target_offer_id");
                targetOfferId = offerId instanceof Integer ? (Integer) offerId : null;
            }
            totalTimeSpent = SystemClock.elapsedRealtime();
        }
        ComponentHolder pending = pendingPermissionResult;
        if (pending != null) {
            pendingPermissionResult = null;
            if (Boolean.TRUE.equals(pending.payload)) {
                ((FeedbackActivity) view).showSubmittedDialog();
            }
        }
        // The missing-retailer form shows the location it is sent for.
        if ("retailers".equals(feedbackType)) {
            locationErrorState = null;
            locationDisposable = Observable.wrap(locationRepository.observeLocation((FeedbackActivity) view))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FeedbackLocationLambda(this, 0)::invoke, new FeedbackLocationLambda(this, 1)::invoke);
        }
    }

    @Override
    public void detachView() {
        if (locationDisposable != null) {
            locationDisposable.dispose();
            locationDisposable = null;
        }
    }

    /** Opens the sheet that picks an attachment from the camera, gallery or files. */
    public void showFileChooser() {
        Object view = this.view;
        if (view != null) {
            FeedbackActivity activity = (FeedbackActivity) view;
            activity.getPickerSheet().show(activity.getSupportFragmentManager(), "file_source_picker");
        }
    }

    void trackLocationPrompt(boolean permission, String point) {
        trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(1300)
                .withParam("Duration", Integer.valueOf(inContentPromptRepository.getTotalSecondsSinceStart()))
                .withParam("Type", permission ? "permission" : "trouble")
                .withParam("Point", point));
    }

    /** Tracks the location prompt's answer and opens the location/zip selection screen. */
    public void trackPermissionPrompt(boolean permission) {
        trackLocationPrompt(permission, permission ? "pd3" : "ad3");
        Navigator.openLocationSetZip(view, true, "Feedback retailer page", Boolean.FALSE);
    }

    /** Remembers when the location init was put off (wall-clock time) and tracks it. */
    public void postponeLocationInit(boolean permission) {
        globalPrefsRepository.prefs.putLong("location_init_postponed_at", System.currentTimeMillis());
        trackLocationPrompt(permission, permission ? "pd4" : "ad4");
    }
}
