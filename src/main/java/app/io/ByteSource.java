/*
 * Abstract InputStream subtype with no members of its own; concrete subclasses must still
 * implement read().
 */
package app.io;

import java.io.InputStream;

public abstract class ByteSource extends InputStream {

}
