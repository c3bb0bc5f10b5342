// Stand-in for the INFOnline measurement SDK's IOLSessionType (the SDK is not served).
package de.infonline.lib;

public enum IOLSessionType {
    SZM, OEWA
}
