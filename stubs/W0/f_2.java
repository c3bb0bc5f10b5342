// Stands for androidx.navigation.NavArgument (R8 short name W0.f_2): d is the default value (also tag, as the app's NavArgs reads it).
package W0;

import androidx.navigation.NavArgument;

public class f_2 extends app.navigation.NavArgs {
    public final NavArgument argument;
    public final Object d;
    public f_2(NavArgument argument) { this.argument = argument; this.d = argument.getDefaultValue(); this.tag = this.d; }
}
