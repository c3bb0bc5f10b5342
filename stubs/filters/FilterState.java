// Stands for ML Kit's detector options as the logging code reads them (the release build's name FilterState; ML Kit is not served): the request source, whether the thick model is used, and the shared defaults.
package filters;

public class FilterState {
    public static final Object defaultOptions = new Object();
    public static final FilterState shared = new FilterState();

    public Object source;
    public boolean useThickType;
}
