// Stands for the Airship layout checkbox-group form data (R8 short name Oa.f_2). Airship never takes off here.
package Oa;

import java.util.Set;

public final class f_2 {
    public final Set selection;
    public final String identifier;
    public final boolean valid;

    public f_2(Set selection, String identifier, boolean valid) {
        this.selection = selection;
        this.identifier = identifier;
        this.valid = valid;
    }
}
