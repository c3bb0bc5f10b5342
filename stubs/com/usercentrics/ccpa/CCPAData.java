// Stand-in for the Usercentrics consent SDK (CCPAData; the SDK is not served).
package com.usercentrics.ccpa;

public final class CCPAData {
    public final int version;
    public final Boolean noticeGiven;
    public final Boolean optedOut;
    public final Boolean lspact;

    public CCPAData(int version, Boolean noticeGiven, Boolean optedOut, Boolean lspact) {
        this.version = version;
        this.noticeGiven = noticeGiven;
        this.optedOut = optedOut;
        this.lspact = lspact;
    }

    /** The US privacy string: the version, then Y, N or - for notice, opt-out and LSPA. */
    public String a() {
        return version + flag(noticeGiven) + flag(optedOut) + flag(lspact);
    }

    private static String flag(Boolean b) {
        return b == null ? "-" : (b ? "Y" : "N");
    }
}
