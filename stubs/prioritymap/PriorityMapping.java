// Stands for Google datatransport's PriorityMapping (not served): a priority as its stored number.
package prioritymap;

public final class PriorityMapping {
    private PriorityMapping() {
    }

    public static int toValue(Object priority) {
        return priority instanceof Enum ? ((Enum) priority).ordinal() : 0;
    }
}
