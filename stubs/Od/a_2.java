// Stands for the Usercentrics SDK's ready status (R8 short name Od.a_2; the SDK is not served): the settings id and the location.
package Od;

import com.usercentrics.sdk.v2.location.data.UsercentricsLocation;

public final class a_2 {
    public final String identifier;
    public final UsercentricsLocation location;

    public a_2(String identifier, UsercentricsLocation location) {
        this.identifier = identifier;
        this.location = location;
    }
}
