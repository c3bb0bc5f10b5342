// Stands for the Facebook SDK's model file helper (R8 short name U2.f_2; the Facebook SDK is not served): b gives the directory the model files live in, the app's temporary directory here.
package U2;

import java.io.File;

public final class f_2 {
    private f_2() {}

    public static File b() {
        return new File(System.getProperty("java.io.tmpdir"), "facebook_ml");
    }
}
