// Stands for OkHttp's Response as its exchange reads it: the headers.
package http;

public class Response {
    public final Headers headers = new Headers();
}
