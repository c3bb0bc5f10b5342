package com.velvalix.app.helper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.Deflater;

/**
 * ZLib (deflate with the zlib header) compression of text, as the batch endpoint expects it.
 */
public final class ZLibHelper {
    private ZLibHelper() {
    }

    /** The UTF-8 bytes of the text, zlib-compressed. */
    public static byte[] compress(String text) {
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
        deflater.setInput(text.getBytes(StandardCharsets.UTF_8));
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        return out.toByteArray();
    }
}
