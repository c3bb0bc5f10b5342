package com.velvalix.app.model;

import com.google.gson.annotations.Expose;

/**
 * The answer of the user token request: the token and what was done ("signUp" for a new account),
 * or, for a refused request, its error code.
 */
public final class ObtainTokenResponse {
    @Expose private String token;
    @Expose private String action;
    @Expose private String code;

    public final String getToken() {
        return this.token;
    }

    public final String getAction() {
        return this.action;
    }

    public final String getCode() {
        return this.code;
    }
}
