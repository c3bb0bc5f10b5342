// Stands for the push SDK's channel types (merged by the release build into channel.ChannelType).
package channel;

public enum ChannelType {
    OPEN,
    SMS,
    EMAIL
}
