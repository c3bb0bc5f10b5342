// Stands for com.google.firebase.remoteconfig.internal.ConfigCacheClient (R8 short name m6.c_2), not served here:
// c the task of the cached ConfigContainer.
package m6;

public class c_2 {
    public z4.n_2 c;
}
