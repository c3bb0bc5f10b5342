// Stand-in for the Usercentrics consent SDK (UsercentricsOptions; the SDK is not served): a settings id, b language, c version, d timeout ms, e logger level, f rule set id, g mediation.
package com.usercentrics.sdk;

public final class UsercentricsOptions {
    public final String a;
    public final String b;
    public final String c;
    public final long d;
    public final Object e;
    public final String f;
    public final boolean g;
    public final boolean consentMediation;

    public UsercentricsOptions(String settingsId, String defaultLanguage, String version, long timeoutMillis, Object loggerLevel,
                               String ruleSetId, boolean consentMediation) {
        a = settingsId;
        b = defaultLanguage;
        c = version;
        d = timeoutMillis;
        e = loggerLevel;
        f = ruleSetId;
        g = consentMediation;
        this.consentMediation = consentMediation;
    }
}
