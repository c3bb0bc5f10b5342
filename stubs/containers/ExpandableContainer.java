// Stands for an expandable view container of the consent banner (Usercentrics, not served).
package containers;

public class ExpandableContainer extends android.widget.FrameLayout {
    public ExpandableContainer(android.content.Context context) { super(context); }
}
