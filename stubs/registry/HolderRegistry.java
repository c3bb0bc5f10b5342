// Stands for Timber's planted trees (the release build's name HolderRegistry): holders is the array the log calls hand on to; none is planted here.
package registry;

import app.cache.delegate.DelegatingHolder;

public final class HolderRegistry {
    public static volatile DelegatingHolder[] holders = new DelegatingHolder[0];

    private HolderRegistry() {}
}
