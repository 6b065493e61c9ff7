/*
 * Unchecked exception for a refresh token that has expired or is invalid.
 */
package com.bravitix.gl.repository.net;

public class RefreshTokenInvalidException extends RuntimeException {

    public RefreshTokenInvalidException(String message) {
        super(message);
    }
}
