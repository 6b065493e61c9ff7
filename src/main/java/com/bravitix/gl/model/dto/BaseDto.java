package com.bravitix.gl.model.dto;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.bravitix.gl.exception.ResponseException;

/**
 * Common envelope for API responses: the server's "code" and "message" strings plus a typed data
 * payload. Getters do not return the raw fields; they derive an int code and a display message
 * through ResponseException.
 */
public class BaseDto<T> {

    @SerializedName("code")
    private String apiCode;

    @SerializedName("message")
    private String apiMessage;

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Uses the code string when present, otherwise derives the code from the message; with code
     * absent and message equal to ERROR_API_PWD_INCORRECT, the result is 6.
     */
    public int getApiCode() {
        if (!TextUtils.isEmpty(apiCode))
            return ResponseException.getApiCode(apiCode);
        else
            return ResponseException.getApiCode(apiMessage);
    }

    public void setApiCode(String apiCode) {
        this.apiCode = apiCode;
    }

    public String getApiMessage() {
        // For non-positive codes the server's own message takes precedence
        int apiCode = getApiCode();
        if (apiCode <= 0 && !TextUtils.isEmpty(apiMessage))
            return apiMessage;

        // Example: code "1" and message "ok" skip the branch above, the lookup returns "", and
        // "ok" is returned; code "6" returns the error_api_unknown resource text.
        String apiMsg = ResponseException.getApiMessage(apiCode);
        if (!TextUtils.isEmpty(apiMsg))
            return apiMsg;
        else
            return apiMessage;
    }

    public void setApiMessage(String apiMessage) {
        this.apiMessage = apiMessage;
    }
}
