/*
 * A mutable holder for a response's body, headers, status code, message, two timestamps and URL.
 * toString joins these fields and passes the URL and closing text to ViewInflater.appendTail. It
 * throws NullPointerException while body or headers is null.
 */
package network;

import body.BodyAdapter;
import headers.HeadersAdapter;
import util.ViewInflater;

public final class Response {
    public BodyAdapter body;
    public HeadersAdapter headers;
    public int code;
    public String message;
    public long sentRequestAtMillis;
    public long receivedResponseAtMillis;
    public String url;

    public final String toString() {
        StringBuilder sb = new StringBuilder("ResponseAdapter{body=");
        sb.append(this.body.toString());
        sb.append(", headers=");
        sb.append(this.headers.toString());
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", message='");
        sb.append(this.message);
        sb.append("', sentRequestAtMillis=");
        sb.append(this.sentRequestAtMillis);
        sb.append(", receivedResponseAtMillis=");
        sb.append(this.receivedResponseAtMillis);
        sb.append(", url='");
        return ViewInflater.appendTail(sb, this.url, "'}");
    }
}
