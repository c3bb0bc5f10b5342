// Stands for a view model of the Usercentrics consent SDK's second-layer screen (R8 short name dd.e_2; the SDK is
// not served): m hands it the device-storage disclosures. No screen is shown here, so it keeps nothing.
package dd;

import java.util.List;

public final class e_2 {
    public static void m(e_2 model, List<?> disclosures) {
    }
}
