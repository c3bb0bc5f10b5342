// Stands for the Usercentrics SDK's TCF languages (the SDK is not served): the upper-case codes the TCF texts come in.
package languages;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class LanguageCodes {
    public static final Set<String> SUPPORTED = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "BG", "CA", "CS", "DA", "DE", "EL", "EN", "ES", "ET", "FI", "FR", "HR", "HU", "IT", "JA", "LT", "LV",
            "MT", "NL", "NO", "PL", "PT", "RO", "RU", "SK", "SL", "SR", "SV", "TR", "ZH")));

    private LanguageCodes() {}
}
