// Stands for the Facebook SDK's LoginConfiguration as the inlined login code fills it: permissions, nonce and PKCE code verifier.
package fbconfig;

public final class LoginConfig {
    public Object permissions;
    public Object nonce;
    public Object codeVerifier;
}
