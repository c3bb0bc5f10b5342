// Stands for OkHttp's ExchangeCodec (HTTP/1 or HTTP/2 framing) as the exchange drives it.
package codec;

import java.io.IOException;

import connection.RealConnection;
import http.Response;
import http.ResponseBuilder;
import stream.Source;

public interface ExchangeCodec {
    long reportedContentLength(Response response) throws IOException;

    Source openResponseBodySource(Response response) throws IOException;

    ResponseBuilder readResponseHeaders(boolean expectContinue) throws IOException;

    RealConnection getConnection();
}
