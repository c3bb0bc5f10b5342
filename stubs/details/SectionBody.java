// Stands for Usercentrics' section body (not served): its text and an optional link.
package details;

public class SectionBody {
    public String text;
    public Link link;
    public static class Link {
        public String label;
        public String url;
    }
}
