/*
 * Gson-filled pair from the upload-token request: the token that authorizes an upload and the
 * object key the file is saved under.
 */
package com.bravitix.gl.model.punch;

/**
 * Payload of teacher/token/qiniu: an upload token and the key to store the file under.
 */
public class QiNiuBean {
    private String token;
    private String key;

    public String getToken() {
        return token;
    }

    public String getKey() {
        return key;
    }
}
