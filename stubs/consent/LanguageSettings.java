// Stands for Usercentrics' language settings (not served): the languages on offer.
package consent;

import java.util.ArrayList;
import java.util.List;

public class LanguageSettings {
    public List languages = new ArrayList();
}
