/*
 * Gathers the feedback screen's callbacks into one object. Its integer type picks the branch that
 * onActionTriggered runs, while the other callbacks do not read the type. The triggered actions
 * open location settings, track a prompt, postpone location setup, submit, focus the message
 * field, or request location permission through the presenter. onPairChanged removes one
 * attachment from both the layout and the presenter, refunds its size to the attachment budget and
 * deletes its stored file. A permission result arrives through onActivityResult and goes on to
 * accept, where a granted result switches the location repository to automatic location.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.navigation.Navigator;
import app.presenter.AppUtilsKt;
import app.presenter2.FeedbackPresenter;
import app.shopping.LocationRepository;
import callbacks.Action;
import callbacks.PairCallback;
import callbacks.TapTeaserAdapter;
import com.velvalix.app.model.SupportTicketAttachment;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.FeedbackActivity;
import databinding.FeedbackBinding;
import base.AdFlightHolder;
import presentation.StatefulActivity;

/**
 * Implements several callback interfaces, so an instance of a given type can be handed to a
 * dialog, a pair callback or an ActivityResultCallback<Boolean>.
 */
public final class FeedbackActionHandler implements TapTeaserAdapter, Action, PairCallback, fa.h_2,
        androidx.activity.result.ActivityResultCallback<Boolean> {
    /**
     * Values 1 to 5, 7 and 8 each have their own case. Any other value, such as 0 or 6, falls to
     * the default, which calls postponeLocationInit with true.
     */
    public final int type;
    public final FeedbackActivity activity;

    public FeedbackActionHandler(FeedbackActivity feedbackActivity, int i) {
        this.type = i;
        this.activity = feedbackActivity;
    }

    // The feedback dialog's confirm and cancel buttons run it under this name.
    @Override
    public void h() {
        onActionTriggered();
    }

    @Override
    public void onActionTriggered() {
        FeedbackActivity feedbackActivity = this.activity;
        switch (this.type) {
            case 1: {
                int zero = FeedbackActivity.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                FeedbackPresenter feedbackPresenter = (FeedbackPresenter) feedbackActivity.presenterDelegate.i();
                feedbackPresenter.navigator.getClass();
                // If no context can be resolved from the presenter's view, the settings screen is
                // not opened, but the tracking event below is still dispatched.
                Context resolveContext = Navigator.resolveContext(feedbackPresenter.view);
                if (resolveContext != null) {
                    resolveContext.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                }
                // This branch and case 7 both send event 1300 with the seconds since start. They
                // differ only in their Type and Point parameters.
                feedbackPresenter.getTrackingRepository().dispatchTrackingEvent(new AppTrackingEvent(1300).withParam("Duration", Integer.valueOf(feedbackPresenter.getInContentPromptRepository().getTotalSecondsSinceStart())).withParam("Type", "trouble").withParam("Point", "ad2"));
                return;
            }
            // Cases 2 and 8 differ only in the flag passed to trackPermissionPrompt, as case 3 and
            // the default do for postponeLocationInit.
            case 2: {
                int zero = FeedbackActivity.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                ((FeedbackPresenter) feedbackActivity.presenterDelegate.i()).trackPermissionPrompt(false);
                return;
            }
            case 3: {
                int zero = FeedbackActivity.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                ((FeedbackPresenter) feedbackActivity.presenterDelegate.i()).postponeLocationInit(false);
                return;
            }
            // FeedbackSubmitClickListener passes type 4 as the confirm action of its dialog, so
            // confirming leads here to the actual submission.
            case 4: {
                int zero = FeedbackActivity.ZERO;
                feedbackActivity.submitFeedback();
                return;
            }
            // Type 5 is the other dialog action from FeedbackSubmitClickListener, and it returns
            // the user to the message field.
            case 5: {
                int zero = FeedbackActivity.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                FeedbackBinding vbm = feedbackActivity.binding;
                if (vbm != null) {
                    ((EditText) vbm.messageInput).requestFocus();
                    FeedbackBinding vbm2 = feedbackActivity.binding;
                    if (vbm2 != null) {
                        EditText editText = (EditText) vbm2.messageInput;
                        // Selecting at length() puts the cursor after the last character. On an
                        // empty field that is position 0.
                        editText.setSelection(editText.length());
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vbm");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vbm");
                throw null;
            }
            case 7: {
                int zero = FeedbackActivity.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                FeedbackPresenter feedbackPresenter2 = (FeedbackPresenter) feedbackActivity.presenterDelegate.i();
                feedbackPresenter2.getTrackingRepository().dispatchTrackingEvent(new AppTrackingEvent(1300).withParam("Duration", Integer.valueOf(feedbackPresenter2.getInContentPromptRepository().getTotalSecondsSinceStart())).withParam("Type", "permission").withParam("Point", "pd2"));
                // When the presenter has no view, no permission request is made, but the tracking
                // event above has already been sent.
                IntentHost3 feedbackView = (IntentHost3) feedbackPresenter2.view;
                if (feedbackView != null) {
                    f.b_2 launcher = ((FeedbackActivity) feedbackView).pickImageLauncher;
                    // The stored launcher must be non-null here, or checkNotNull throws before any
                    // permission request.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(launcher);
                    AppUtilsKt.requestLocationPermissions(launcher);
                }
                return;
            }
            case 8: {
                int zero = FeedbackActivity.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                ((FeedbackPresenter) feedbackActivity.presenterDelegate.i()).trackPermissionPrompt(true);
                return;
            }
            default: {
                int zero = FeedbackActivity.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                ((FeedbackPresenter) feedbackActivity.presenterDelegate.i()).postponeLocationInit(true);
                return;
            }
        }
    }

    @Override
    public void onPairChanged(Object obj, Object obj2) {
        // obj must be the attachment and obj2 the view that shows it. Both are cast unchecked, so
        // other types throw ClassCastException.
        SupportTicketAttachment supportTicketAttachment = (SupportTicketAttachment) obj;
        View view = (View) obj2;
        int zero = FeedbackActivity.ZERO;
        FeedbackActivity feedbackActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
        FeedbackBinding vbm = feedbackActivity.binding;
        if (vbm != null) {
            ((LinearLayout) vbm.attachmentContainer).removeView(view);
            FeedbackPresenter feedbackPresenter = (FeedbackPresenter) feedbackActivity.presenterDelegate.i();
            kotlin.jvm.internal.Intrinsics.checkNotNull(supportTicketAttachment);
            feedbackPresenter.getClass();
            feedbackPresenter.attachments.remove(supportTicketAttachment);
            feedbackPresenter.attachmentUrls.remove(supportTicketAttachment.getFileName());
            // The removed file's size goes back to the remaining attachment budget.
            long length = feedbackPresenter.attachmentBudget + supportTicketAttachment.getRawData().length;
            // Example: with a budget of 1000 and an attachment holding 300 raw bytes, the new
            // budget is 1300, and this value is passed to the size note.
            feedbackPresenter.attachmentBudget = length;
            IntentHost3 feedbackView = (IntentHost3) feedbackPresenter.view;
            // With no view attached, the budget still changes but no UI refresh happens.
            if (feedbackView != null) {
                FeedbackActivity feedbackActivity2 = (FeedbackActivity) feedbackView;
                feedbackActivity2.updateFileSizeNote(length);
                feedbackActivity2.updateAttachmentViews();
                feedbackActivity2.updateSubmitButton();
            }
            StatefulActivity statefulActivity = null;
            IntentHost3 feedbackView2 = (IntentHost3) feedbackPresenter.view;
            if (feedbackView2 != null) {
                statefulActivity = (StatefulActivity) feedbackView2;
            }
            // Deleting the stored file needs the view as its context, so a null view throws here
            // instead of skipping.
            kotlin.jvm.internal.Intrinsics.checkNotNull(statefulActivity);
            AppUtilsKt.deleteInternalFile(statefulActivity, supportTicketAttachment.getFileName());
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vbm");
        throw null;
    }

    // The permission result is handled as a value.
    @Override
    public void onActivityResult(Boolean granted) {
        accept(granted);
    }

    @Override
    public void accept(Object obj) {
        Boolean bool = (Boolean) obj;
        int zero = FeedbackActivity.ZERO;
        AdFlightHolder signInHost = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(signInHost, "this$0");
        // A null result throws here, and false leaves the location setting untouched.
        kotlin.jvm.internal.Intrinsics.checkNotNull(bool);
        if (bool.booleanValue()) {
            FeedbackPresenter feedbackPresenter = (FeedbackPresenter) signInHost.presenterDelegate.i();
            LocationRepository locationRepository = feedbackPresenter.locationRepository;
            // The repository must be initialised. Otherwise a granted permission throws an
            // uninitialized-property error instead of enabling automatic location.
            if (locationRepository != null) {
                locationRepository.useAutomaticLocation();
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mLocationRepository");
                throw null;
            }
        }
    }
}
