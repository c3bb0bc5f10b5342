// Stands for Airship's ResponseParser (the release build's name http.ResponseParser; Airship is not served): turns a response's status, body and headers into a value.
package http;

import java.util.LinkedHashMap;

public interface ResponseParser {
    Object parse(int status, String body, LinkedHashMap headers) throws Lb.a_2;
}
