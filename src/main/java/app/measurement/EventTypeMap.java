/*
 * Ordinals 1, 3, 2 and 0 map to labels 1 to 4. The array is sized by EventType.values(), and any
 * other ordinal keeps 0, which matches no label.
 */
package app.measurement;

// Switch table from EventType ordinals to case labels.
public abstract class EventTypeMap {
    public static final int[] $SwitchMap$app$measurement$EventType = new int[EventType.values().length];

    static {
        try {
            $SwitchMap$app$measurement$EventType[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$measurement$EventType[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$measurement$EventType[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$measurement$EventType[0] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
