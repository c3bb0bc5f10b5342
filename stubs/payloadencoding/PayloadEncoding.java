// Stands for Google datatransport's Encoding (not served): the name of a payload encoding.
package payloadencoding;

public final class PayloadEncoding {
    public final String name;

    public PayloadEncoding(String name) {
        this.name = name;
    }
}
