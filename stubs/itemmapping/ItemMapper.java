// Stands for Usercentrics' service item mapper (not served): the labels of the items.
package itemmapping;

public final class ItemMapper {
    public static java.util.List<Object> map(Iterable<?> items) {
        java.util.List<Object> tags = new java.util.ArrayList<>();
        if (items != null) for (Object item : items) tags.add(String.valueOf(item));
        return tags;
    }
}
