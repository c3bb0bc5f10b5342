// Stands for OkHttp's Response.Builder as the exchange fills it: the exchange it came from.
package http;

public class ResponseBuilder {
    public Object exchange;
}
