package app.ui;

import java.util.List;
import presentation.StatefulView;

public interface DataRenderable extends StatefulView {
    /**
     * The image loader is passed together with the list to render and two flags.
     */
    void setRenderData(ya.x_2 imageLoader, List list, boolean firstOption, boolean secondOption);
}
