// Stand-in for the Airship SDK (Button; the SDK is not served): c the button actions.
package com.urbanairship.preferencecenter.data;

import java.util.HashMap;

public class Button {
    public HashMap<String, Object> c = new HashMap<>();
}
