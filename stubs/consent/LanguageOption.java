// Stands for Usercentrics' language entry (not served): shown name and language code.
package consent;

public class LanguageOption {
    public String name;
    public String code;
}
