// Stands for an Airship preference-center item (release name app.preference.PreferenceItem): the item's display conditions.
package app.preference;

import com.urbanairship.preferencecenter.data.Condition;

import java.util.Collections;
import java.util.List;

public class PreferenceItem {
    private final List<Condition> conditions;

    public PreferenceItem(List<Condition> conditions) {
        this.conditions = conditions == null ? Collections.<Condition>emptyList() : conditions;
    }

    public final List<Condition> getConditions() {
        return this.conditions;
    }
}
