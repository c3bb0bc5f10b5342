// Stands for Airship's AirshipChannelListener (R8 short name jb.q_2; the SDK is not served): a(channelId) when a channel
// is created, which never happens here.
package jb;

public interface q_2 {
    void a(String channelId);
}
