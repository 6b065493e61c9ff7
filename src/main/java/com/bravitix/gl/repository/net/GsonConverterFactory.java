/*
 * Retrofit converter factory. responseBodyConverter picks a Gson type adapter for the declared
 * return type and hands it to GsonResponseBodyConverter. requestBodyConverter turns any body
 * argument into JSON text.
 */
package com.bravitix.gl.repository.net;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Writes request bodies as JSON and reads every response through GsonResponseBodyConverter.
 */
public final class GsonConverterFactory extends Converter.Factory {
    /**
     * Every request body is sent with this content type, whatever the parameter type is.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static GsonConverterFactory create() {
        // Uses a default Gson with no custom adapters or naming rules.
        return create(new Gson());
    }

    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new GsonResponseBodyConverter(gson, gson.getAdapter(TypeToken.get(type)));
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // toJson uses the runtime class of value, so fields of a subclass are serialized too.
        return value -> RequestBody.create(MEDIA_TYPE, gson.toJson(value));
    }
}
