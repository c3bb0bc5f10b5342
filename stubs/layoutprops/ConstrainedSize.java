// Stands for Airship's layout ConstrainedSize (not served): minimum and maximum bounds.
package layoutprops;

public class ConstrainedSize {
    public SizeBound minWidth, maxWidth, minHeight, maxHeight;
}
