// Stand-in for AppAuth's TokenResponse (AppAuth is not served; no sign-in here): the tokens of a token response.
package oauth

class TokenResult(@JvmField val accessToken: String?, @JvmField val idToken: String?)
