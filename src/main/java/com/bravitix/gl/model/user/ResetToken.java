/*
 * Only token is mapped; Gson ignores any other key in the reply.
 */
package com.bravitix.gl.model.user;

/**
 * Payload of teacher/token/reset: the new access token.
 */
public class ResetToken {
    private String token;

    public String getToken() {
        return token;
    }
}
