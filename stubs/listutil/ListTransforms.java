// Stands for Usercentrics' list helper (the consent SDK is not served): the items as a list.
package listutil;

public final class ListTransforms {
    public static java.util.List<Object> transform(java.util.Collection<?> items) { return new java.util.ArrayList<Object>(items); }
}
