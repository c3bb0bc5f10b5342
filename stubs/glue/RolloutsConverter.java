// Stands for Firebase Remote Config's RolloutsStateFactory (not served): no rollouts.
package glue;

import java.util.HashSet;

public class RolloutsConverter {
    public rollouts.RolloutsState convert(configstore.ConfigContainer container) throws remoteconfig.ConfigException {
        return new rollouts.RolloutsState(new HashSet<>());
    }
}
