package com.bravitix.gl.exception;

/**
 * Raised when a request yields no data; shown to the user as the network error text.
 */
public class NetworkConnectionException extends Exception {
}
