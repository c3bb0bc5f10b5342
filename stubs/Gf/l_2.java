// Stands for Kotlin's io LinesSequence (R8 short name Gf.l_2, kind 3 among the sequences R8 merged): the lines of a BufferedReader, read as the sequence is iterated.
package Gf;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class l_2 implements kotlin.sequences.Sequence<String> {
    public final int kind;
    public final BufferedReader reader;

    public l_2(int kind, Object reader) {
        this.kind = kind;
        this.reader = (BufferedReader) reader;
    }

    @Override
    public Iterator<String> iterator() {
        return new Iterator<String>() {
            String nextValue;
            boolean done;

            @Override
            public boolean hasNext() {
                if (nextValue == null && !done) {
                    try {
                        nextValue = reader.readLine();
                    } catch (IOException e) {
                        // Kotlin's LinesSequence lets the IOException from readLine propagate as
                        // it is; this stub wraps it in an UncheckedIOException.
                        throw new UncheckedIOException(e);
                    }
                    if (nextValue == null) done = true;
                }
                return nextValue != null;
            }

            @Override
            public String next() {
                if (!hasNext()) throw new NoSuchElementException();
                String value = nextValue;
                nextValue = null;
                return value;
            }
        };
    }
}
