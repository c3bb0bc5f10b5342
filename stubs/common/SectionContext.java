// Stands for Usercentrics' section context (not served): the section titles and account texts.
package common;

public class SectionContext {
    public Object titles;
    public Object account;
}
