// Stands for OkHttp's Exchange.ResponseBodySource: reads a body through the exchange (nothing to read in the stand-in).
package connection;

import java.io.IOException;

import stream.Source;

public class ResponseBodySource implements Source {
    public final Object exchange;
    public final Source delegate;
    public final long contentLength;

    public ResponseBodySource(Object exchange, Source delegate, long contentLength) {
        this.exchange = exchange;
        this.delegate = delegate;
        this.contentLength = contentLength;
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }
}
