/*
 * Retrofit converter that reads a response body through a Gson TypeAdapter into a ResponseData and
 * turns token-related result codes into the exceptions that ProxyHandler's retry logic reacts to.
 * A body with a non-success code and trailing content is rejected, and the body is closed whether
 * parsing succeeds or throws.
 */
package com.bravitix.gl.repository.net;

import com.bravitix.gl.config.Constants;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class GsonResponseBodyConverter implements Converter<ResponseBody, Object> {
    private final TypeAdapter adapter;
    private Gson gson;

    GsonResponseBodyConverter(Gson gson, TypeAdapter adapter) {
        this.adapter = adapter;
        this.gson = gson;
    }

    @Override
    public ResponseData convert(ResponseBody value) throws IOException {
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        try {
            // The cast requires that the adapter was built for a ResponseData type; any other
            // result fails here with a ClassCastException.
            ResponseData result = (ResponseData) adapter.read(jsonReader);
            // Refresh-token codes are checked before access-token codes, so the caller gets
            // RefreshTokenInvalidException, which ProxyHandler never retries.
            if (result.code == Constants.CODE_REFRESH_TOKEN_EXPIRED || result.code == Constants.CODE_REFRESH_TOKEN_INVALID) {
                throw new RefreshTokenInvalidException("RefreshTokenInvalidException");
            } else if (result.code == Constants.CODE_TOKEN_EXPIRED || result.code == Constants.CODE_TOKEN_INVALID) {
                throw new TokenInvalidException("TokenInvalidException");
            }
            // Leftover input is checked only for non-success codes; a success response is returned
            // even if more tokens follow the parsed value.
            if (result.code != Constants.REQ_SUCCESS_CODE && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            value.close();
        }
    }
}
