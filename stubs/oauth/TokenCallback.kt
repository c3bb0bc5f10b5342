// Stand-in for AppAuth's TokenResponseCallback (AppAuth is not served): told of a token response or of the failure.
package oauth

interface TokenCallback {
    fun onTokenResult(response: TokenResult?, failure: AuthFailure?)
}
