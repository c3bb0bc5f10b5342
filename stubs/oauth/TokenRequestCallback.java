// Stand-in for AppAuth's AuthorizationService.TokenResponseCallback (AppAuth is not served; no sign-in here): told of a token response or its failure.
package oauth;

public interface TokenRequestCallback {
    void onTokenRequestCompleted(TokenResult response, AuthFailure error);
}
