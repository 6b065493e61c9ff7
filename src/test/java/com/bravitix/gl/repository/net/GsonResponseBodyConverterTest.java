/*
 * Checks the response converter from this package's GsonConverterFactory: a body whose code is one
 * of the token codes makes convert throw, and any other code comes back as a ResponseData with its
 * data parsed to the requested type.
 */
package com.bravitix.gl.repository.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;

import retrofit2.Converter;

public class GsonResponseBodyConverterTest {
    /**
     * The target is a ResponseData of a string-keyed map, built with a TypeToken so the generic
     * argument is kept; annotations and Retrofit are passed as null.
     */
    private final Converter<ResponseBody, ?> converter = GsonConverterFactory.create().responseBodyConverter(
            new TypeToken<ResponseData<Map<String, Object>>>() { }.getType(), null, null);

    private Object convert(String json) throws IOException {
        return converter.convert(ResponseBody.create(MediaType.parse("application/json"), json));
    }

    @Test
    public void tokenCodesBecomeExceptions() {
        for (int code : new int[]{8301, 8306}) {
            assertThrows(TokenInvalidException.class, () -> convert("{\"code\":" + code + ",\"message\":\"m\"}"));
        }
        for (int code : new int[]{8303, 8305}) {
            // These bodies carry only a code, so the exception needs no message.
            assertThrows(RefreshTokenInvalidException.class, () -> convert("{\"code\":" + code + "}"));
        }
    }

    @Test
    public void otherCodesAreReturnedWithTheirData() throws IOException {
        ResponseData<?> ok = (ResponseData<?>) convert("{\"code\":0,\"message\":\"ok\",\"data\":{\"name\":\"x\"}}");
        assertEquals(0, ok.code);
        assertEquals("x", ((Map<?, ?>) ok.data).get("name"));
        // A failure code outside the token codes is still returned, with its message, rather than
        // thrown.
        ResponseData<?> wrongPassword = (ResponseData<?>) convert("{\"code\":8312,\"message\":\"bad\"}");
        assertEquals(8312, wrongPassword.code);
        assertEquals("bad", wrongPassword.message);
    }
}
