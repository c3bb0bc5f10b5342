// Stands for Play services' Google sign-in common helper (R8 short name H3.i_2): a is its logger, tagged "GoogleSignInCommon".
package H3;

public final class i_2 {
    private i_2() {}

    public static final Gc.q_2 a = new Gc.q_2("GoogleSignInCommon");
}
