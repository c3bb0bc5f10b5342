// Stands for the Huawei location kit's server request (the SDK is not served): its headers, path and base URL.
package locationhttp;

public class ServerRequest {
    public RequestHeaders headers = new RequestHeaders();
    public String path = "";
    public String baseUrl = "";
}
