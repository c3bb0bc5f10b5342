// Stands for Firebase's JsonDataEncoderBuilder settings (firebase-encoders-json, not served): the encoders and whether null values are left out.
package json;

import java.util.HashMap;
import java.util.Map;

public class JsonSettings {
    public final Map objectEncoders = new HashMap();
    public final Map valueEncoders = new HashMap();
    public Object fallbackEncoder;
    public boolean ignoreNullValues;
}
