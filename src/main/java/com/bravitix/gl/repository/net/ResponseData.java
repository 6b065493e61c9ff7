/*
 * Common response envelope with a result code, a message and a typed payload.
 */
package com.bravitix.gl.repository.net;

public class ResponseData<T> {
    public int code;
    public String message;
    public T data;
}
