// Stands for Airship's message-center user credentials (the release build's name auth.Credentials; Airship is not served): a user id and its password.
package auth;

public final class Credentials {
    public final String userId;
    public final String password;

    public Credentials(String userId, String password) {
        this.userId = userId;
        this.password = password;
    }
}
