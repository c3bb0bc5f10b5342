// Stands for Usercentrics' label pair (not served): a title with a subtitle or an action.
package common;

public class LabelPair {
    public final Object title;
    public final Object subtitle;
    public LabelPair(Object title, Object subtitle) { this.title = title; this.subtitle = subtitle; }
}
