// Stands for com.google.firebase.remoteconfig.ConfigUpdate (R8 short name l6.a_2), not served here: a holds the keys of a realtime update.
package l6;

import java.util.Set;

public class a_2 {
    public final Set<String> a;

    public a_2(Set<String> updatedKeys) { this.a = updatedKeys; }
}
