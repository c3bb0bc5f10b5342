/*
 * Holds one shared i_2 built once from the pattern [_\-], which matches a single underscore or
 * hyphen.
 */
package app.consent.settings;

import Hf.i_2;

public abstract class Separators {
    public static final i_2 separatorPattern;

    static {
        separatorPattern = new i_2("[_\\-]");
    }
}
