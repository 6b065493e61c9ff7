/*
 * Pins how RepositoryUtils.extractData turns RxJava 1 streams of server DTOs into data or an error
 * message, and how CustomObserver reports an unreachable server. messageOf subscribes and reads
 * the error a synchronous source delivered, dto builds a CommonDto with a code and message, and
 * failedCall makes a Retrofit Call whose reply is an error response.
 */
package com.bravitix.gl.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.bravitix.gl.CustomObserver;
import com.bravitix.gl.R;
import com.bravitix.gl.db.ClassBeanModel;
import com.bravitix.gl.exception.ResponseException;
import com.bravitix.gl.model.dto.BaseDto;
import com.bravitix.gl.model.dto.CommonDto;

import java.lang.reflect.Proxy;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Map;

import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class RepositoryUtilsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private static String messageOf(Observable<?> observable) {
        Throwable[] error = new Throwable[1];
        // Observable.just and Observable.error emit during subscribe, so error[0] is set by the
        // time it is read; a stream that succeeds leaves it null.
        observable.subscribe(value -> { }, e -> error[0] = e);
        return error[0].getMessage();
    }

    private static CommonDto dto(String code, String message) {
        CommonDto dto = new CommonDto();
        dto.setApiCode(code);
        dto.setApiMessage(message);
        return dto;
    }

    /** A call whose reply is a 500, which has no body (extractData only executes it). */
    @SuppressWarnings("unchecked")
    private static Call<CommonDto> failedCall() {
        // A dynamic proxy gives every method of Call the same answer, so execute() returns the 500
        // response.
        return (Call<CommonDto>) Proxy.newProxyInstance(Call.class.getClassLoader(), new Class<?>[]{Call.class},
                (proxy, method, args) -> Response.error(500, ResponseBody.create(null, "")));
    }

    @Test
    public void extractDataMapsEachFailureToItsMessage() {
        String network = app.getString(R.string.error_network);
        String unknownApi = app.getString(R.string.error_api_unknown);
        // The HTTP error carries a JSON body with its own code and message; the expected result
        // shows that message is not what the user sees.
        HttpException http = new HttpException(Response.error(500,
                ResponseBody.create(null, "{\"code\":\"7\",\"message\":\"no\"}")));

        // The typed overload: a null DTO gives the network message, a ResponseException keeps its
        // own message, an HTTP error gives the unknown-API message, and any other exception gives
        // the network message.
        assertEquals(network, messageOf(RepositoryUtils.extractData(Observable.just((CommonDto) null), Map.class)));
        assertEquals("bad", messageOf(RepositoryUtils.extractData(
                Observable.<CommonDto>error(new ResponseException(5, "bad")), Map.class)));
        assertEquals(unknownApi, messageOf(RepositoryUtils.extractData(Observable.<CommonDto>error(http), Map.class)));
        assertEquals(network, messageOf(RepositoryUtils.extractData(
                Observable.<CommonDto>error(new IllegalStateException()), Map.class)));
        // a DTO whose code is not the success code 1 fails with the api message
        assertEquals(unknownApi, messageOf(RepositoryUtils.extractData(Observable.just(dto("5", "x")), Map.class)));

        // The BaseDto overload without a class has its own wording: a timeout and any other error
        // each map to a different fixed message.
        assertEquals("请求超时,请重试", messageOf(RepositoryUtils.extractData(
                Observable.<BaseDto>error(new SocketTimeoutException()))));
        assertEquals("访问失败,未知错误", messageOf(RepositoryUtils.extractData(
                Observable.<BaseDto>error(new IllegalStateException()))));
        // The overload taking a boolean, given a code that is not a number and no message, fails
        // with a fixed message.
        assertEquals("未知错误", messageOf(RepositoryUtils.extractData(Observable.just(dto("abc", null)), true)));
        // getApiCode maps the password error constant back to its API code.
        assertEquals(ResponseException.API_CODE_PWD_INCORRECT, ResponseException.getApiCode(ResponseException.ERROR_API_PWD_INCORRECT));
        // For a Call, a reply that is not successful yields null, not an exception.
        assertNull(RepositoryUtils.extractData(failedCall(), Map.class));
    }

    /** A server that can't be reached, or doesn't answer in time, is told to the user. */
    @Test
    public void unreachableServerIsReported() {
        new CustomObserver<Object>().onError(new UnknownHostException("nowhere"));
        assertEquals("无法连接服务器\n请检查网络连接是否正常", ShadowToast.getTextOfLatestToast());
        // Reset so the second assertion cannot pass on the first toast.
        ShadowToast.reset();
        new CustomObserver<Object>().onError(new SocketTimeoutException());
        assertEquals("无法连接服务器\n请检查网络连接是否正常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void extractDataConvertsTheDataOfASuccess() {
        // Code "1" is the success code, so the data is converted to the requested class.
        CommonDto dto = dto("1", "");
        dto.data = java.util.Collections.singletonMap("name", "x");
        Map<?, ?>[] result = new Map<?, ?>[1];
        RepositoryUtils.extractData(Observable.just(dto), Map.class).subscribe(value -> result[0] = value);
        assertEquals("x", result[0].get("name"));

        // a class's "id" is its server id
        dto.data = java.util.Collections.singletonMap("id", 101);
        ClassBeanModel[] model = new ClassBeanModel[1];
        RepositoryUtils.extractData(Observable.just(dto), ClassBeanModel.class).subscribe(value -> model[0] = value);
        // The map's integer 101 under "id" arrives in the model's classId field.
        assertEquals(101, model[0].classId);
    }
}
