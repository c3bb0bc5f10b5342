// Stands for the push SDK's result of a channel association (merged by the release build into association.ChannelResult); the SDK never takes off, so none arrives.
package association;

public class ChannelResult {
    public final int status;

    public ChannelResult(int status) { this.status = status; }

    @Override public String toString() { return "ChannelResult(status=" + status + ")"; }
}
