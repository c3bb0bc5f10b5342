// Stands for the Usercentrics vendor-list loader (R8 short name Ld.a_2; the SDK is not served): e its network client, a() the request headers (none).
package Ld;

import java.util.Collections;
import java.util.Map;

public class a_2 {
    public Object e;

    public Map a() {
        return Collections.emptyMap();
    }
}
