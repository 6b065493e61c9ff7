package com.bravitix.gl.exception;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.bravitix.gl.MyApplication;
import com.bravitix.gl.R;
import com.bravitix.gl.model.dto.BaseDto;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Exception carrying both an API result code and an HTTP status, built either from a BaseDto body
 * or from a Retrofit HttpException. Codes come from server strings via getApiCode, which maps
 * known message texts or parses digits, and getApiMessage turns a code back into display text.
 * BaseDto calls into these static helpers to decide its own code and message.
 */
public class ResponseException extends Exception {
    /**
     * Status stored when the error came from a response body rather than from an HTTP failure.
     */
    public static final int HTTP_SUCCESS = 200;

    public static final int API_CODE_UNKNOWN = -1;
    public static final int API_CODE_FAIL = 0;
    public static final int API_CODE_SUCCESS = 1;
    public static final int OTHER_API_CODE_SUCCESS = 0;

    public static final int API_CODE_PWD_FORMAT = 2;
    public static final int API_CODE_PWD_INCORRECT = 6;
    public static final int API_CODE_UNKNOWN_ACCOUNT = 7;

    /**
     * Exact message texts that getApiCode maps to the password and account codes; matching uses
     * equals, so spacing and case must agree exactly.
     */
    public static final String ERROR_API_PWD_INCORRECT = "密码有误";
    public static final String ERROR_API_UNKNOWN_ACCOUNT = "账户不存在";

    private final int mApiCode;
    private final int mHttpCode;

    public ResponseException(int apiCode, String errorMessage) {
        this(apiCode, HTTP_SUCCESS, errorMessage);
    }

    public ResponseException(int apiCode, int httpCode, String errorMessage) {
        // A null or empty message becomes "", so getMessage() never returns null.
        super(TextUtils.isEmpty(errorMessage) ? "" : errorMessage);
        this.mApiCode = apiCode;
        this.mHttpCode = httpCode;
    }

    /**
     * Reads the code and message through BaseDto's getters, so the code may come from parsed text
     * and the message may be replaced by display text.
     */
    public static ResponseException getApiException(BaseDto dto) {
        int apiCode = dto.getApiCode();
        String apiMessage = dto.getApiMessage();
        return new ResponseException(apiCode, apiMessage);
    }

    /**
     * Prefers the server's JSON error body; if it is empty, absent or not parseable, falls back to
     * a code of API_CODE_UNKNOWN with the real HTTP status.
     */
    public static ResponseException getHttpException(HttpException e) {
        Response<?> response = e.response();
        Gson gson = new Gson();
        try {
            String errorBody = response.errorBody().string();
            if (!TextUtils.isEmpty(errorBody)) {
                BaseDto baseDto = gson.fromJson(errorBody, BaseDto.class);
                // This path goes through the two-argument constructor, so the exception carries
                // HTTP_SUCCESS, not e.code().
                return getApiException(baseDto);
            }
        } catch (Exception parseError) {
            parseError.printStackTrace();
        }
        return new ResponseException(API_CODE_UNKNOWN, e.code(), getHttpMessage(e.code()));
    }

    /**
     * Maps text to a code: empty or null gives API_CODE_SUCCESS (1), the two known texts give 6 or
     * 7, digits parse directly ("42" gives 42), and anything else, such as "abc", stays
     * API_CODE_UNKNOWN (-1).
     */
    public static int getApiCode(String apiMessage) {
        if (TextUtils.isEmpty(apiMessage))
            return API_CODE_SUCCESS;
        int code = API_CODE_UNKNOWN;

        if (apiMessage.equals(ERROR_API_PWD_INCORRECT)) {
            code = ResponseException.API_CODE_PWD_INCORRECT;
        } else if (apiMessage.equals(ERROR_API_UNKNOWN_ACCOUNT)) {
            code = ResponseException.API_CODE_UNKNOWN_ACCOUNT;
        } else {
            try {
                code = Integer.valueOf(apiMessage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return code;
    }

    public static String getHttpMessage(int httpCode) {
        return "HttpMessage";
    }

    /**
     * Turns a code into display text: -1 gets a fixed string, 1 gets "" so callers fall back to
     * the server message, and any other code reads error_api_unknown through the Context from
     * MyApplication.getInstance().
     */
    public static String getApiMessage(int apiCode) {
        Context con = MyApplication.getInstance();
        String apiMsg = "";
        switch (apiCode) {
            case API_CODE_UNKNOWN:
                apiMsg = "未知错误";
                break;
            case API_CODE_SUCCESS:
                apiMsg = "";
                break;
            default:
                apiMsg = con.getString(R.string.error_api_unknown);
                break;
        }

        return apiMsg;
    }
}
