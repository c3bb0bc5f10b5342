// Stands for the push SDK's request to associate a channel (merged by the release build into association.ChannelRequest); the SDK never takes off, so none is sent.
package association;

public class ChannelRequest {
    public final String body;

    public ChannelRequest(String body) { this.body = body; }

    @Override public String toString() { return "ChannelRequest(body=" + body + ")"; }
}
