// Stands for the preference-center (Airship) condition check (release name app.condition.ConditionEvaluator):
// an item shows when it has no conditions or every condition holds for the current state.
package app.condition;

import com.urbanairship.preferencecenter.data.Condition;

import java.util.List;

public final class ConditionEvaluator {
    private ConditionEvaluator() {
    }

    public static boolean matches(List<? extends Condition> conditions, Condition.State state) {
        if (conditions == null) {
            return true;
        }
        for (Condition condition : conditions) {
            if (!condition.evaluate(state)) {
                return false;
            }
        }
        return true;
    }
}
