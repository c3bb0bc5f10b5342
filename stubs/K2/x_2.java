// Stands for androidx.navigation.NavArgument.Builder (R8 short name K2.x_2, merged by kind): d default value, b whether it is set; b() builds.
package K2;

import androidx.navigation.NavArgument;

public class x_2 {
    public final int kind;
    public Object d;
    public boolean b;
    public x_2(int kind) { this.kind = kind; }
    public W0.f_2 b() {
        NavArgument.Builder builder = new NavArgument.Builder();
        if (b) builder.setDefaultValue(d);
        return new W0.f_2(builder.build());
    }
}
