// The switch map that javac makes for a switch over source.SourceType (case 1: the contact source, whose key is added).
package sourceinfo;

import source.SourceType;

public final class SourceSwitch {
    public static final int[] $SwitchMap$source$SourceType = new int[SourceType.values().length];

    static {
        $SwitchMap$source$SourceType[SourceType.CONTACT.ordinal()] = 1;
    }

    private SourceSwitch() {
    }
}
