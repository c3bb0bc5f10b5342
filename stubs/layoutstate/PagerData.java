// Stands for Airship's layout PagerData (the in-app SDK is not served): which pager and page are shown.
package layoutstate;

public class PagerData {
    public String identifier;
    public int index;
    public String pageId;
}
