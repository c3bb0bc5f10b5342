// Stands for ZXing's Data Matrix Encoder interface (the release build's name app.barcode.SymbolEncoder): the encodation it stands for and the step that encodes at the context's position.
package app.barcode;

public interface SymbolEncoder {
    int getCode();

    void encodeAscii(EncoderContext context);
}
