/*
 * Reacts to emissions from a form input's flows on behalf of an ActivityRef, with the kind fixed
 * at construction picking the branch. Kind 0 records an emitted integer score in the owner's
 * state, and kind 1 refreshes the owner through ControllerView. Any other kind copies a
 * FormState's enabled flag onto the owner's wrapped view.
 */
package app.automation;

import app.layout.view.ScoreVisibilityBinder;
import eventkeys.EventKey;
import formstate.FormState;
import layouttype.InputEvent;
import viewutil.FeatureToggles;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ViewStateCollector implements FlowCollector {
    public final int kind;
    public final ActivityRef owner;

    public ViewStateCollector(ActivityRef activityRef, int i) {
        this.kind = i;
        this.owner = activityRef;
    }

    @Override
    public final Object emit(Object p0, Continuation continuation) {
        Unit obj1 = Unit.INSTANCE;
        ActivityRef owner = this.owner;
        switch (this.kind) {
            case 0: {
                int i = ((Number) p0).intValue();
                // Records the score through a kind-0 FeedLoadLambda, which adds a CommandEvent
                // with that score to the state. The FORM_INPUT event is dispatched only when the
                // toggle for the owner's view container is enabled.
                owner.stateHolder.update(new FeedLoadLambda(i, 0, owner));
                if (FeatureToggles.isEnabled(owner.viewContainer)) {
                    owner.dispatch(InputEvent.FORM_INPUT, new Integer(i));
                }
                return obj1;
            }
            case 1: {
                EventKey eventKey = InputEvent.eventKey;
                ControllerView.refresh(owner);
                return obj1;
            }
            default: {
                FormState state = (FormState) p0;
                ScoreVisibilityBinder view = (ScoreVisibilityBinder) owner.wrapper;
                // Nothing changes while the owner has no wrapped view.
                if (view != null) {
                    view.setEnabled(state.enabled);
                }
                return obj1;
            }
        }
    }
}
