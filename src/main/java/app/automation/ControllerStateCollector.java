/*
 * Turns values collected from state flows into updates on a controller's shared state. Each
 * instance serves one flow, and the kind fixed at construction picks the branch that handles every
 * emitted value. Kinds 0 and 1 recompute the enabled flags for pager and button controls from the
 * owner's feature list and current form state, then push them to stateSink as Alignment values.
 * Kinds 2 and 3 forward the emitted form state into formState or stateSink. Any other kind takes
 * an action step paired with its form state and runs the step's suspend action.
 */
package app.automation;

import app.callbacks.OverlayStateCollector;
import formstate.ActionStep;
import formstate.FormState;
import formstate.FormStateHolder;
import formstate.PagerState;
import layouttype.ControllerFeature;
import stepactions.StepAction;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;

public final class ControllerStateCollector implements FlowCollector {
    /**
     * Selects the branch in emit. Values 0 to 3 have their own branches, and every other value
     * falls to the default branch, which expects a Pair.
     */
    public final int kind;
    /**
     * Controller whose features, formState and stateSink the branches read or update.
     */
    public final ControllerBase owner;

    public ControllerStateCollector(ControllerBase controllerBase, int i) {
        this.kind = i;
        this.owner = controllerBase;
    }

    @Override
    public final Object emit(Object p0, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                PagerState pagerState = (PagerState) p0;
                ControllerBase b = this.owner;
                List features = b.features;
                // A null feature list skips the update entirely, and the emission is only
                // acknowledged with Unit.
                if (features != null) {
                    FormStateHolder formState = b.formState;
                    boolean enabled = true;
                    // A missing holder or a null current value counts as enabled. The flag is read
                    // from the holder's current value, not from the emitted pager state.
                    if (formState != null) {
                        FormState current = (FormState) formState.flow.getValue();
                        if (current != null) {
                            enabled = current.enabled;
                        }
                    }

                    boolean pagerNext = features.contains(ControllerFeature.PAGER_NEXT);
                    boolean pagerPrev = features.contains(ControllerFeature.PAGER_PREVIOUS);
                    // pagerEnabled is the negation of three conditions joined by AND. Enabled with
                    // both pager features, index 2 and not at the end makes the first condition
                    // false, so the result is true. Enabled with only PAGER_NEXT and not at the
                    // end makes all three true, so the result is false. Enabled with only
                    // PAGER_NEXT at the end fails the second condition, so the result is true. No
                    // pager features makes all three true, so the result is false.
                    boolean pagerEnabled = (!enabled || !pagerNext || !pagerPrev || !pagerState.isAtEnd() && pagerState.index <= 0)
                            && (!pagerNext || !pagerState.isAtEnd())
                            && (!pagerPrev || pagerState.index <= 0) ? false : true;

                    // Pushes the result as an Alignment whose first argument is 1; the button
                    // branch below uses 0.
                    b.stateSink.update(new Alignment(1, pagerEnabled));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                FormState state = (FormState) p0;
                ControllerBase b = this.owner;
                List features = b.features;
                if (features != null) {
                    FormStateHolder formState = b.formState;
                    boolean enabled = true;
                    if (formState != null) {
                        FormState current = (FormState) formState.flow.getValue();
                        if (current != null) {
                            enabled = current.enabled;
                        }
                    }

                    boolean formValidation = features.contains(ControllerFeature.FORM_VALIDATION);
                    boolean formSubmission = features.contains(ControllerFeature.FORM_SUBMISSION);
                    boolean valid = true;
                    // Validity counts only when FORM_VALIDATION is present; otherwise valid stays
                    // true whatever state.isValid() returns.
                    if (formValidation && !state.isValid()) {
                        valid = false;
                    }

                    boolean buttonEnabled;
                    // For an enabled form, having both features requires not submitting and valid
                    // input. Validation alone requires valid input, and submission alone requires
                    // not submitting. With neither feature, the emitted state's own enabled flag
                    // is used. Example: both features, submitting false and invalid input give
                    // false.
                    if (enabled) {
                        if (formSubmission && formValidation) {
                            buttonEnabled = !state.submitting && valid;
                        } else if (!formSubmission && formValidation) {
                            buttonEnabled = valid;
                        } else if (formSubmission && !formValidation) {
                            buttonEnabled = !state.submitting;
                        } else {
                            buttonEnabled = state.enabled;
                        }
                    } else {
                        buttonEnabled = false;
                    }

                    b.stateSink.update(new Alignment(0, buttonEnabled));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                FormState state = (FormState) p0;
                ControllerBase b = this.owner;
                // Wraps the emitted state together with the owner in an OverlayStateCollector of
                // kind 6 and passes it to the owner's formState update.
                b.formState.update(new OverlayStateCollector(b, 6, state));
                return Unit.INSTANCE;
            }
            case 3: {
                FormState stepState = (FormState) p0;
                this.owner.stateSink.update(new ShoppingListItemTypeToken(stepState, 0));
                return Unit.INSTANCE;
            }
            default: {
                // Any value other than a Pair of an ActionStep and its FormState fails the casts
                // here.
                Pair pair = (Pair) p0;
                ActionStep action = (ActionStep) pair.getFirst();
                FormState stepState = (FormState) pair.getSecond();
                // While a submission is in progress no StepAction is pushed, but the step's action
                // below still runs.
                if (!stepState.submitting) {
                    ControllerBase b = this.owner;
                    StepAction stepAction = new StepAction(b, stepState, action, 1);
                    b.stateSink.update(stepAction);
                }

                // Runs the step's action as a suspend call with this emit's continuation. If it
                // suspends, COROUTINE_SUSPENDED is returned so the collector suspends too;
                // otherwise the action's result is dropped and Unit is returned.
                Object result = action.action.invoke(continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
