// Stands for com.google.firebase.remoteconfig.FirebaseRemoteConfigException (R8 short name l6.e_2), not served here.
package l6;

public class e_2 extends Exception {
    public e_2(String message) { super(message); }
}
