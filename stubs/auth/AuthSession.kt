// Stand-in for AppAuth's AuthState (AppAuth is not served; no sign-in here): the last token response, authorization result and
// failure, and the actions waiting for fresh tokens (under pendingLock).
package auth

import oauth.AuthFailure
import oauth.AuthResult
import oauth.TokenResult

class AuthSession {
    @JvmField var lastTokenResult: TokenResult? = null
    @JvmField var lastAuthResult: AuthResult? = null
    @JvmField var lastFailure: AuthFailure? = null
    @JvmField val pendingLock: Any = Any()
    @JvmField var pendingActions: ArrayList<Any?>? = null

    fun update(response: TokenResult?, failure: AuthFailure?) {
        if (failure != null) {
            lastFailure = failure
        } else if (response != null) {
            lastTokenResult = response
            lastFailure = null
        }
    }

    fun accessToken(): String? = if (lastFailure != null) null else lastTokenResult?.accessToken
}
