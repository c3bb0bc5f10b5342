// Stands for the location client's callback that hands a location to a pending request (the unserved location client part).
package location;

public interface LocationDispatch {
    void dispatchLocation(PreviewTarget previewTarget);
}
