// Stands for ZXing's Data Matrix EncoderContext (the release build's name app.barcode.EncoderContext; ZXing keeps it package-private): the message, the position in it, the codewords written and the encodation to switch to.
package app.barcode;

public class EncoderContext {
    public final String msg;
    public int pos;
    public int newEncoding = -1;
    public final StringBuilder codewords = new StringBuilder();

    public EncoderContext(String msg) {
        this.msg = msg;
    }

    public int getCurrentChar() {
        return msg.charAt(pos);
    }

    public void writeCodeword(char codeword) {
        codewords.append(codeword);
    }
}
