// Stand-in for the INFOnline measurement SDK's IOLSessionPrivacySetting (the SDK is not served).
package de.infonline.lib;

public enum IOLSessionPrivacySetting {
    ACK, LIN, PIO
}
