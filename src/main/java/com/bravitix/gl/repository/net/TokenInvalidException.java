/*
 * Unchecked exception for an access token that has expired or is invalid.
 */
package com.bravitix.gl.repository.net;

public class TokenInvalidException extends RuntimeException {

    public TokenInvalidException(String message) {
        super(message);
    }
}
