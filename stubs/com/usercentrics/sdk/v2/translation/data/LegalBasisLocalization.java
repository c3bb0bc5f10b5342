// Stand-in for the Usercentrics consent SDK (LegalBasisLocalization; the SDK is not served): a labels, b aria labels.
package com.usercentrics.sdk.v2.translation.data;

public final class LegalBasisLocalization {
    public TranslationLabelsDto a = new TranslationLabelsDto();
    public TranslationAriaLabels b;
}
