// Stands for Airship's layout pager state (not served).
package pager;

public class PagerInfo {
    public String identifier;
    public String pageId;
    public int pageIndex;
    public int pageCount;
}
