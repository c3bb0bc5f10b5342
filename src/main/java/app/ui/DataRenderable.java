package app.ui;

import com.velvalix.app.model.LeafletRepresentation;

import java.util.List;
import presentation.StatefulView;

public interface DataRenderable extends StatefulView {
    /**
     * The image loader is passed together with the list to render and two flags.
     */
    void setRenderData(ya.x_2 imageLoader, List<? extends LeafletRepresentation> list, boolean firstOption, boolean secondOption);

    /**
     * Shows or hides the "all" button; returns this for chaining.
     */
    DataRenderable withAllButtonVisibility(boolean visible);

    /**
     * Sets the "all" button's text; returns this for chaining.
     */
    DataRenderable withAllButtonText(String text);
}
