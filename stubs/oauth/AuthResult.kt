// Stand-in for AppAuth's AuthorizationResponse (AppAuth is not served; no sign-in here): the ID token that came with it.
package oauth

class AuthResult(@JvmField val idToken: String?)
