/*
 * Turns server replies, carried by RxJava 1 streams or by blocking Retrofit calls, into plain data
 * or into errors that hold only a user-readable message. Each Observable variant first flatMaps a
 * reply into either the value or an error: a null reply becomes NetworkConnectionException, and
 * some variants also check the api code. onErrorResumeNext then replaces any failure with a new
 * Throwable whose message is the localized network error, the ResponseException message, or the
 * message built from an HttpException. Typed payloads come from the shared Gson, which writes the
 * dto's data back to JSON and parses it as the requested class.
 */
package com.bravitix.gl.repository;

import android.util.Log;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.bravitix.gl.MyApplication;
import com.bravitix.gl.R;
import com.bravitix.gl.exception.NetworkConnectionException;
import com.bravitix.gl.exception.ResponseException;
import com.bravitix.gl.model.dto.BaseDto;
import com.bravitix.gl.model.dto.CommonDto;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.HttpException;

import rx.Observable;

public class RepositoryUtils {

    private static final String TAG = "RepositoryUtils";
    private static MaterialDialog mProgressDialog;

    /**
     * Shared by every variant; setDateFormat applies both when data is written out and when it is
     * parsed back, so Date fields must use the pattern yyyy-MM-dd HH:mm:ss.
     */
    private static Gson mGson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    /**
     * Emits data only when the api code equals API_CODE_SUCCESS; any other code becomes the
     * ResponseException built from the dto. Writing data to JSON and parsing it as tClass turns
     * whatever generic form data holds into a typed object.
     */
    public static <T> Observable<T> extractData(Observable<CommonDto> dataFeed, final Class<T> tClass) {
        return dataFeed.flatMap(dataDto -> {
            if (dataDto == null) {
                return Observable.error(new NetworkConnectionException());
            } else if (dataDto.getApiCode() == ResponseException.API_CODE_SUCCESS) {
                String gsonData = mGson.toJson(dataDto.data);
                T data = mGson.fromJson(gsonData, tClass);
                return Observable.just(data);
            } else {
                return Observable.error(ResponseException.getApiException(dataDto));
            }
        }).onErrorResumeNext(throwable -> {
            throwable.getMessage();
            String message;
            if (throwable instanceof NetworkConnectionException) {
                message = MyApplication.getInstance().getString(R.string.error_network);
            } else if (throwable instanceof ResponseException) {
                message = throwable.getMessage();
            } else if (throwable instanceof HttpException) {
                ResponseException exception = ResponseException.getHttpException((HttpException) throwable);
                message = exception.getMessage();
            } else {
                message = MyApplication.getInstance().getString(R.string.error_network);
            }
            // Subscribers get only the message: the original exception type and its stack trace
            // are not passed on.
            return Observable.error(new Throwable(message));
        });
    }

    /**
     * Blocks the calling thread on call.execute(). Returns null on an IO or JSON syntax failure or
     * a non-2xx reply (no body); the api code is not checked, and other exceptions propagate to
     * the caller.
     */
    public static <T> T extractData(Call<CommonDto> call, final Class<T> tClass) {
        T data = null;
        try {
            CommonDto dataDto = call.execute().body();
            // A null body also leaves data null, so a null return does not tell a failed request
            // apart from a reply with no payload.
            if (dataDto != null) {
                data = mGson.fromJson(mGson.toJson(dataDto.data), tClass);
            }
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
        } catch (JsonSyntaxException e) {
            Log.e(TAG, e.getMessage());
        }
        return data;
    }

    /**
     * Only a null reply is rejected here; the api code is never read, so a reply carrying a server
     * error code is passed on as data.
     */
    public static <T extends BaseDto> Observable<T> extractData(Observable<T> dataFeed) {
        return dataFeed.flatMap(dataDto -> {//先对请求下来的数据进行判断
            if (dataDto == null) {
                return Observable.error(new NetworkConnectionException());
            } else {
                return Observable.just(dataDto);//判断通过向下传递数据
            }
        }).onErrorResumeNext(throwable -> {
            Log.e(TAG, throwable.getMessage(), throwable);
            String message;
            if (throwable instanceof NetworkConnectionException) {
                message = MyApplication.getInstance().getString(R.string.error_network);
            } else if (throwable instanceof ResponseException) {
                message = throwable.getMessage();
            } else if (throwable instanceof HttpException) {
                ResponseException exception = ResponseException.getHttpException((HttpException) throwable);
                message = exception.getMessage();
            } else if (throwable instanceof SocketTimeoutException) {
                message = "请求超时,请重试";
            } else {
                // In this variant, unmatched failures get an unknown-error message rather than the
                // localized network string.
                message = "访问失败,未知错误";
            }
            return Observable.error(new Throwable(message));
        });
    }

    /**
     * Same null check as the BaseDto variant, but it accepts any element type and has no separate
     * timeout message.
     */
    public static <T> Observable<T> extractData2(Observable<T> dataFeed) {
        return dataFeed.flatMap(data -> {//先对请求下来的数据进行判断
            if (data == null) {
                return Observable.error(new NetworkConnectionException());
            } else {
                return Observable.just(data);//判断通过向下传递数据
            }
        }).onErrorResumeNext(throwable -> {
            Log.e(TAG, throwable.getMessage(), throwable);
            String message;
            if (throwable instanceof NetworkConnectionException) {
                message = MyApplication.getInstance().getString(R.string.error_network);
            } else if (throwable instanceof ResponseException) {
                message = throwable.getMessage();
            } else if (throwable instanceof HttpException) {
                ResponseException exception = ResponseException.getHttpException((HttpException) throwable);
                message = exception.getMessage();
            } else {
                message = MyApplication.getInstance().getString(R.string.error_network);
            }
            return Observable.error(new Throwable(message));
        });
    }

    /**
     * The dto passes only when needApi is true and the code equals OTHER_API_CODE_SUCCESS. With
     * needApi false, every non-null reply becomes getApiException(dto), so a successful reply
     * still ends in an error; with needApi true and a code that differs from
     * OTHER_API_CODE_SUCCESS, the same error path is taken.
     */
    public static <T extends BaseDto> Observable<T> extractData(Observable<T> dataFeed, boolean needApi) {
        return dataFeed.flatMap(dataDto -> {
            if (dataDto == null) {
                return Observable.error(new NetworkConnectionException());
            } else if (needApi && dataDto.getApiCode() == ResponseException.OTHER_API_CODE_SUCCESS) {
                return Observable.just(dataDto);
            } else {
                return Observable.error(ResponseException.getApiException(dataDto));
            }
        }).onErrorResumeNext(throwable -> {
            Log.e(TAG, throwable.getMessage(), throwable);
            String message;
            if (throwable instanceof NetworkConnectionException) {
                message = MyApplication.getInstance().getString(R.string.error_network);
            } else if (throwable instanceof ResponseException) {
                message = throwable.getMessage();
            } else if (throwable instanceof HttpException) {
                ResponseException exception = ResponseException.getHttpException((HttpException) throwable);
                message = exception.getMessage();
            } else {
                message = MyApplication.getInstance().getString(R.string.error_network);
            }
            return Observable.error(new Throwable(message));
        });
    }
}
