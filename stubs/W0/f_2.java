// Stands for androidx.navigation.NavArgument (R8 short name W0.f_2): d is the default value.
package W0;

import androidx.navigation.NavArgument;

public class f_2 {
    public final NavArgument argument;
    public final Object d;
    public f_2(NavArgument argument) { this.argument = argument; this.d = argument.getDefaultValue(); }
}
