// Stands for the Huawei HMS SDK's HTTP request (not served).
package requests;

public class HttpRequest {
}
