// Stands for an item of a list that a long click acts on (the release build's merged list item type).
package listmodel;

public class ListItem {
    public final Object value;

    public ListItem(Object value) {
        this.value = value;
    }
}
