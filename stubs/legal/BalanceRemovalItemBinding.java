// Stands for Usercentrics' UI labels (not served): filter, section and accessibility labels.
package legal;

public class BalanceRemovalItemBinding {
    public final Object filters, sections, ariaLabels;
    public final int kind;
    public BalanceRemovalItemBinding(Object filters, Object sections, Object ariaLabels, int kind) { this.filters = filters; this.sections = sections; this.ariaLabels = ariaLabels; this.kind = kind; }
}
