// Stands for the push SDK's key of a message subscription (merged by the release build into app.inappmessage.UserHistoryTypeToken): the hub keeps the keys and states of its subscriptions under it.
package app.inappmessage;

public final class UserHistoryTypeToken {
    public final String id;

    public UserHistoryTypeToken(String id) { this.id = id; }
}
