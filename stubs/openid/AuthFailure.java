// Stands for AppAuth's AuthorizationException (sign-in is not served).
package openid;

public class AuthFailure extends Exception {
    public AuthFailure(String message) {
        super(message);
    }
}
