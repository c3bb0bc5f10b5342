package events;

import com.usercentrics.sdk.services.tcf.interfaces.TCFData;

/**
 * Posted on the event bus when the TCF consent changes: the TCF data with its vendors and the TC
 * string.
 */
public final class TcfConsentEvent {
    public final TCFData tcfData;
    public final String tcString;

    public TcfConsentEvent(TCFData tcfData, String tcString) {
        this.tcfData = tcfData;
        this.tcString = tcString;
    }
}
