// Stands for Firebase Installations' InstallationTokenResult (not served).
package installations;

public class AuthToken {
    public final String token;

    public AuthToken(String token) {
        this.token = token;
    }
}
