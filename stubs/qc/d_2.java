// Stands for the Usercentrics HTTP requests (R8 short name qc.d_2; the SDK is not served): nothing is fetched, every GET answers null.
package qc;

import java.util.Map;

public class d_2 {
    public Object b(String url, Map headers) {
        return null;
    }
}
