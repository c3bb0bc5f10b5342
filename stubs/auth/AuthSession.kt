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

    /** getNeedsTokenRefresh(): true while there is no usable access token. */
    fun needsTokenRefresh(): Boolean = accessToken() == null

    /** jsonSerializeString(): the last tokens as JSON. */
    fun serialize(): String {
        val json = org.json.JSONObject()
        json.put("accessToken", lastTokenResult?.accessToken)
        json.put("idToken", lastTokenResult?.idToken)
        return json.toString()
    }

    /**
     * performActionWithFreshTokens(service, action): no token can be refreshed here (no sign-in service), so the action
     * gets the stored tokens while there are some, and a failure otherwise.
     */
    fun performAction(service: AuthService?, action: oauth.FreshTokenAction) {
        val token = accessToken()
        if (token != null) {
            action.execute(token, lastTokenResult?.idToken, null)
        } else {
            action.execute(null, null, lastFailure ?: AuthFailure("No fresh tokens: sign-in is not available"))
        }
    }

    companion object {
        /** jsonDeserialize(json): throws for text that is not a stored auth state. */
        @JvmStatic
        fun deserialize(json: String): AuthSession {
            val stored = org.json.JSONObject(json)
            val session = AuthSession()
            if (stored.has("accessToken") || stored.has("idToken")) {
                session.lastTokenResult = TokenResult(stored.optString("accessToken", null), stored.optString("idToken", null))
            }
            return session
        }
    }
}
