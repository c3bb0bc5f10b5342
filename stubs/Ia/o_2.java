// Stands for the Airship layout form state (R8 short name Ia.o_2): c gives a copy holding one more field's data. Airship never takes off here, so no form is shown.
package Ia;

import java.util.ArrayList;
import java.util.List;

public class o_2 {
    public final List<Object> data;

    public o_2(List<Object> data) {
        this.data = data;
    }

    public o_2 c(Object fieldData) {
        ArrayList<Object> copy = new ArrayList<>(data);
        copy.add(fieldData);
        return new o_2(copy);
    }
}
