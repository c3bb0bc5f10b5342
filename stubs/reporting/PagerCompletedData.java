// Stands for Airship's in-app PagerCompletedData (not served): the pager that was completed.
package reporting;

public class PagerCompletedData implements jsondata.JsonConvertible {
    public final String identifier;
    public final int pageIndex;
    public final int pageCount;
    public final String pageId;
    public PagerCompletedData(String identifier, int pageIndex, int pageCount, String pageId) {
        this.identifier = identifier; this.pageIndex = pageIndex; this.pageCount = pageCount; this.pageId = pageId;
    }
}
