// Stand-in for AppAuth's AuthState.AuthStateAction (AppAuth is not served): run with the fresh tokens, or with the failure.
package oauth

fun interface FreshTokenAction {
    fun execute(accessToken: String?, idToken: String?, error: AuthFailure?)
}
