// Stands for the Airship SDK's ChannelPayload (the push SDK is not served): only logged.
package channelupdate;

public class ChannelPayload {
}
