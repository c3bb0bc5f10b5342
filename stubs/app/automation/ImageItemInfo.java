// Stand-in for the in-app automation SDK's image item of a media view (urbanairship, never takes off): view id and urls.
package app.automation;

public class ImageItemInfo {
    public int viewId;
    public String url;
    public String alternateUrl;
}
