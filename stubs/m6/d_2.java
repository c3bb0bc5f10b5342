// Stands for com.google.firebase.remoteconfig.internal.ConfigContainer (R8 short name m6.d_2), not served here:
// one fetched set of config values.
package m6;

public class d_2 {
}
