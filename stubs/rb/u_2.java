// Stands for Airship's http ResponseParser (R8 short name rb.u_2): c parses a response (status, body, headers) into a result.
package rb;

import java.util.LinkedHashMap;

public interface u_2<T> {
    T c(int status, String body, LinkedHashMap<String, String> headers) throws Exception;
}
