// Stands for com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException (R8 short name l6.f_2), not served here.
package l6;

public class f_2 extends e_2 {
    public f_2(String message) { super(message); }
}
