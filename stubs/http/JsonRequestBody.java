// Stands for Airship's RequestBody.Json (not served).
package http;

public class JsonRequestBody {
    public final Object json;
    public JsonRequestBody(Object json) { this.json = json; }
}
