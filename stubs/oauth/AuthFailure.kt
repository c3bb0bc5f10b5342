// Stand-in for AppAuth's AuthorizationException (AppAuth is not served; no sign-in here): why a token request failed.
package oauth

class AuthFailure(message: String?) : Exception(message)
