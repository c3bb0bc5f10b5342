// Stands for kotlin.comparisons (ComparisonsKt): compareValues orders two nullable Comparables, null first.
package comparison;

public final class Comparisons {
    private Comparisons() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int compareValues(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
