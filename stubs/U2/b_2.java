// Stands for the Facebook SDK's on-device Model (R8 short name U2.b_2; the Facebook SDK is not served): built from named weight tensors; m maps the weight names of a model file to the names the model uses (none here).
package U2;

import java.util.HashMap;
import java.util.Map;

public final class b_2 {
    public static final HashMap m = new HashMap();
    public final Map weights;

    public b_2(Map weights) {
        this.weights = weights;
    }
}
