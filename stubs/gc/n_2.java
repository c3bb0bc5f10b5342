// Stand-in for the Usercentrics consent SDK's consent state (R8 short name gc.n_2; the SDK is not served, no consent is given): a the state type, b the consents.
package gc;

import java.util.List;

public final class n_2 {
    public final int a;
    public final List b;

    public n_2(int a, List b) {
        this.a = a;
        this.b = b;
    }
}
