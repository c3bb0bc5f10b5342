// Stands for Airship's LayoutData.copy with defaults (not served): the data as it is.
package layoutcopy;

public final class LayoutDataCopier {
    public static Object copyWithDefaults(Object layoutData, Object formInfo, Object pagerData, Object buttonId, int mask) { return layoutData; }
}
