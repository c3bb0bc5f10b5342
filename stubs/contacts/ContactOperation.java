// Stands for Airship's ContactOperation (not served).
package contacts;

public class ContactOperation {
    public static final ContactOperation RESET = new ContactOperation();
}
