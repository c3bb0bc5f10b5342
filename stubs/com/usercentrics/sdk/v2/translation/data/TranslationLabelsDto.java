// Stand-in for the Usercentrics consent SDK (TranslationLabelsDto; the SDK is not served)
package com.usercentrics.sdk.v2.translation.data;

public final class TranslationLabelsDto {
    public String c = "";
    public String f = "";
}
