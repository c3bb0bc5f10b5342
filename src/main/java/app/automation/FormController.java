/*
 * Ties a form controller to its view and to form output. The constructor passes the identifier,
 * response type, submit behavior, validation mode, styling and entries from a ControllerInfo to
 * ControllerBase under FORM_CONTROLLER. createView delegates to the wrapped ControllerView, and
 * createState turns the current form values into a SubmissionOutput tagged with the controller's
 * identifier and response type.
 */
package app.automation;

import camera.processing.ActivityBinding;
import formstate.FormState;
import formstate.FormStateHolder;
import formstate.ViewEnvironment;
import layoutinfo.ControllerInfo;
import layouttype.ControllerType;
import listutil.ListUtils;
import reporting.FormOutput;
import reporting.SubmissionOutput;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public final class FormController extends ControllerBase {
    /**
     * View that createView inflates; the controller only passes the context, environment and
     * render context on to it.
     */
    public final ControllerView view;

    @Override
    public final View createView(Context context, ViewEnvironment viewEnvironment, RenderContext renderContext) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewEnvironment, "viewEnvironment");
        return view.inflate(context, viewEnvironment, renderContext);
    }

    @Override
    public final FormOutput createState(FormState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Collects the values of the state's values map into a set, so the keys are dropped and
        // equal values appear once.
        Set values = ListUtils.toSet(state.values.values());
        return new SubmissionOutput(identifier, responseType, values);
    }

    public FormController(ControllerInfo info, ControllerView view, FormStateHolder formState, FormStateHolder parentState, FormStateHolder pagerState, ActivityBinding activityBinding, RunnableAction runnableAction) {
        // Everything except the view is handed to ControllerBase. The null checks on info, view
        // and formState run only after this call, because the super call must come first.
        super(ControllerType.FORM_CONTROLLER, info.config.identifier(), info.responseType, info.submitBehavior, info.validationMode, info.config.style(), info.config.border(), info.config.options(), info.config.entries(), info.config.extras(), formState, parentState, pagerState, activityBinding, runnableAction);
        Intrinsics.checkNotNullParameter(info, "info");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(formState, "formState");
        this.view = view;
    }
}
