// Stands for the Usercentrics SDK's stored settings summary (R8 short name Md.b_2; the SDK is not served): d the settings id, e the user's location.
package Md;

import com.usercentrics.sdk.v2.location.data.UsercentricsLocation;

public class b_2 {
    public String d;
    public UsercentricsLocation e;
}
