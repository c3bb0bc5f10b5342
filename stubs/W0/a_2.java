// Stands for androidx.navigation.ActivityNavigator.Destination (R8 short name W0.a_2).
package W0;

import androidx.navigation.ActivityNavigator;

public class a_2 extends w_2 {
    public a_2(ActivityNavigator.Destination destination) { super(destination); }
}
