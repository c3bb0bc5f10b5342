package camera.pipeline;

import androidx.core.util.Consumer;

/**
 * A link between two stages of the capture pipeline: values accepted at one end go to the
 * listener that the next stage set.
 */
public class ImageEdge implements Consumer<Object> {
    private Consumer<Object> listener;

    @Override
    public void accept(Object value) {
        if (this.listener == null) {
            throw new NullPointerException("Listener is not set.");
        }
        this.listener.accept(value);
    }

    public void setListener(Consumer<Object> listener) {
        this.listener = listener;
    }
}
