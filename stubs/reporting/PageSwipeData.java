// Stands for Airship's in-app PageSwipeData (not served): from/to pages of a swipe.
package reporting;

public class PageSwipeData implements jsonmodel.JsonSerializable {
    public final String identifier;
    public final int toIndex;
    public final String toPageId;
    public final int fromIndex;
    public final String fromPageId;
    public PageSwipeData(String identifier, int toIndex, String toPageId, int fromIndex, String fromPageId) {
        this.identifier = identifier; this.toIndex = toIndex; this.toPageId = toPageId; this.fromIndex = fromIndex; this.fromPageId = fromPageId;
    }
}
