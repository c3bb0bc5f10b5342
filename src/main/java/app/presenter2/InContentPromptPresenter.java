/*
 * Keeps a prompt's view in step with lastResponseCode held on the shared PromptScheduler, and
 * reports each step through TrackingRepository. attachView and showLoading bind the view and call
 * updateState. updateState resets the view to content, then picks a message by code. onAnswer,
 * onRateAppClicked and onFeedbackClicked move the code forward and dispatch an event. Both
 * repositories must be set before use, because reading an unset one throws. The durations sent
 * with answer and click events are seconds since promptShownAt, sent as milliseconds.
 */
package app.presenter2;

import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.LocalConfig;

import kotlin.jvm.internal.Intrinsics;
import app.navigation.Navigator;
import org.greenrobot.eventbus.EventBus;
import presentation.StatefulView;
import app.presenter3.LoadingPresenter;
import app.shopping.TrackingRepository;
import app.shopping.PromptScheduler;
import app.ui.StateMessageView;

/**
 * Drives the in-content prompt from the repository's lastResponseCode. 200 shows message 1 and moves to 201, and 201
 * keeps message 1. 202 and 203 show the answer messages. 204 or any other value leaves plain
 * content.
 */
public final class InContentPromptPresenter extends LoadingPresenter {

    /**
     * Read through getPromptRepository, which throws if this field was never set.
     */
    public PromptScheduler promptRepository;

    public TrackingRepository trackingRepository;

    public InContentPromptPresenter() {
    }

    @Override
    public void attachView(Object o) {
        StateMessageView view = (StateMessageView) o;
        // A null view passes the cast and is rejected here. A view of another type fails at the
        // cast before this line.
        Intrinsics.checkNotNullParameter(view, "view");
        super.showLoading(view);
        // false tells updateState this is a bind, not an answer, and the 202 and 203 messages
        // receive that flag.
        updateState(false);
    }

    @Override
    public void showLoading(StatefulView statefulView) {
        StateMessageView view = (StateMessageView) statefulView;
        Intrinsics.checkNotNullParameter(view, "view");
        super.showLoading(view);
        updateState(false);
    }

    @Override
    public void loadData() {
    }

    public final PromptScheduler getPromptRepository() {
        PromptScheduler promptRepository = this.promptRepository;
        if (promptRepository == null) {
            // Kotlin's UninitializedPropertyAccessException is thrown here, so the following throw
            // null is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("mInContentPromptRepository");
            throw null;
        }
        return promptRepository;
    }

    public final void updateState(boolean triggeredByEvent) {
        final StatefulView view = (StateMessageView) this.view;
        if (view != null) {
            // Content is set first, so codes with no case here leave plain content, and each
            // message case then overrides it.
            view.setStateContent();
        }
        switch (getPromptRepository().lastResponseCode) {
            case 200:
                final StateMessageView view2 = (StateMessageView) this.view;
                if (view2 != null) {
                    view2.setStateMessage1();
                }
                PromptScheduler promptRepository = getPromptRepository();
                // Moving to 201 makes the 200 branch run only once. Later calls take the 201 case,
                // show message 1 and track nothing.
                promptRepository.lastResponseCode = 201;
                // promptShownAt becomes the base for later answer and click durations. Shown at 30
                // s and answered at 45 s gives 15000 ms.
                promptRepository.promptShownAt = promptRepository.getTotalSecondsSinceStart();
                TrackingRepository trackingRepository = this.trackingRepository;
                if (trackingRepository != null) {
                    // This duration counts from start, not from promptShownAt, so 30 seconds since
                    // start sends 30000.
                    trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(4020).withParamDuration("Duration", (long) getPromptRepository().getTotalSecondsSinceStart() * 1000L));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                    throw null;
                }
                break;
            case 201:
                final StateMessageView stateMessageView3 = (StateMessageView) this.view;
                if (stateMessageView3 != null) {
                    stateMessageView3.setStateMessage1();
                }
                break;
            case 202:
                final StateMessageView stateMessageView4 = (StateMessageView) this.view;
                if (stateMessageView4 != null) {
                    // triggeredByEvent is true only when onAnswer calls this, so the view can tell
                    // a fresh answer from a re-bind.
                    stateMessageView4.setStateMessage2a(triggeredByEvent);
                }
                break;
            case 203:
                final StateMessageView view3 = (StateMessageView) this.view;
                if (view3 != null) {
                    view3.setStateMessage2b(triggeredByEvent);
                }
                break;
            default:
                break;
        }
    }

    public final void onAnswer(boolean yes) {
        // With no view, the answer is ignored and lastResponseCode stays as it was.
        if (view == null) return;
        if (yes) {
            getPromptRepository().lastResponseCode = 202;
        } else {
            getPromptRepository().lastResponseCode = 203;
        }
        TrackingRepository trackingRepository = this.trackingRepository;
        if (trackingRepository != null) {
            // The seconds difference is cast to long before it is multiplied by 1000.
            trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(4021).withParam("Answer", Boolean.valueOf(yes)).withParamDuration("Duration", (long) (getPromptRepository().getTotalSecondsSinceStart() - getPromptRepository().promptShownAt) * 1000));
            // Runs only after the event is dispatched. If tracking is unset, the exception comes
            // after lastResponseCode has already changed.
            updateState(true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
            throw null;
        }
    }

    /**
     * Returns early with no view. Otherwise it tracks the choice, ends the prompt with 204, and
     * for true opens the configured store URL.
     */
    public final void onRateAppClicked(boolean choice) {
        if (view == null) return;
        TrackingRepository trackingRepository = this.trackingRepository;
        if (trackingRepository != null) {
            trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(4023).withParam("Answer", Boolean.valueOf(choice)).withParamDuration("Duration", (long) (getPromptRepository().getTotalSecondsSinceStart() - getPromptRepository().promptShownAt) * 1000));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
            throw null;
        }
        // 204 has no case in updateState, so later binds show plain content.
        getPromptRepository().lastResponseCode = 204;
        if (choice) {
            Navigator navigator = this.navigator;
            Object view = this.view;
            navigator.getClass();
            Navigator.openExternalUrl(view, LocalConfig.GOOGLE_PLAY_URL);
        }
        // An EmptyStub is posted on the default EventBus for both choices, after the code has
        // changed.
        EventBus.getDefault().post(new EmptyStub());
    }

    /**
     * No view check here. With a null view the event and the 204 change still happen, and a true
     * choice hands the null view to openFeedbackSelection.
     */
    public final void onFeedbackClicked(boolean choice) {
        TrackingRepository trackingRepository = this.trackingRepository;
        if (trackingRepository != null) {
            trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(4022).withParam("Answer", Boolean.valueOf(choice)).withParamDuration("Duration", (long) (getPromptRepository().getTotalSecondsSinceStart() - getPromptRepository().promptShownAt) * 1000));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
            throw null;
        }
        getPromptRepository().lastResponseCode = 204;
        if (choice) {
            Navigator navigator = this.navigator;
            Object view = this.view;
            navigator.getClass();
            Navigator.openFeedbackSelection(view, "Home in-content user satisfaction prompt");
        }
        EventBus.getDefault().post(new EmptyStub());
    }
}
