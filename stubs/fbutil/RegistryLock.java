// Stands for the lock object of the Facebook SDK's CallbackManagerImpl (static callbacks), as the inlined login code names it.
package fbutil;

public final class RegistryLock {
}
