package com.ai.dog.bean;

/**
 * Answer of every login: the token to send as Authorization and the user's id.
 */
public class LoginInfo {
    private String authorization;
    private String userId;

    public String getAuthorization() {
        return authorization;
    }

    public String getUserId() {
        return userId;
    }
}
