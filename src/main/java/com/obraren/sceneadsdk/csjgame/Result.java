package com.obraren.sceneadsdk.csjgame;

/**
 * The answer of the mini-game login request: the session token and the user's id.
 */
public class Result {
    private String token;
    private String userId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
