/*
 * Builds the view for a controller. createView creates a LayoutView, styles it with the inherited
 * border and style, and stores a TaggedWrapper of tag 19 around it in the inherited wrapper field.
 * It then gives the view the inherited view id and returns it. The constructor passes every
 * argument to ControllerView unchanged.
 */
package app.automation;

import app.cache.delegate.TaggedWrapper;
import app.layout.view.LayoutView;
import borders.ControllerBorder;
import camera.processing.ActivityBinding;
import formstate.ViewEnvironment;
import layoutinfo.ControllerOptions;
import layouttype.ControllerType;
import styling.ControllerStyle;
import viewutil.ViewStyler;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ControllerViewFactory extends ControllerView {
    @Override
    public final View createView(Context context, ViewEnvironment viewEnvironment, RenderContext renderContext) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewEnvironment, "viewEnvironment");
        LayoutView layoutView = new LayoutView(context);
        // Styling is applied before the view is returned, so callers receive it already bordered
        // and styled.
        ViewStyler.apply(layoutView, this.border, this.style);
        // Each call replaces the previous wrapper, so the field always refers to the most recently
        // created view.
        this.wrapper = new TaggedWrapper(19, layoutView);
        layoutView.setId(this.viewId);
        return layoutView;
    }

    public ControllerViewFactory(ControllerType controllerType, ControllerStyle controllerStyle, ControllerBorder controllerBorder, ControllerOptions controllerOptions, List entries, List extras, ActivityBinding activityBinding, RunnableAction runnableAction) {
        super(controllerType, controllerStyle, controllerBorder, controllerOptions, entries, extras, activityBinding, runnableAction);
    }
}
