/*
 * Receives wrapped ResponseData from RxJava streams, turns known server codes and thrown errors
 * into short toasts, and keeps the current screen's progress indicator in step with the response.
 * onNext maps a code to a message, toasts it, dismisses progress where needed and then always
 * forwards the whole response to the CallBack given through setCallBack, so a callback has to be
 * set before subscribing. onError sorts the Throwable by type, and a refresh-token failure also
 * clears login state and returns the user to the login screen.
 */
package com.bravitix.gl;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.bravitix.gl.config.ConfigManager;
import com.bravitix.gl.config.Constants;
import com.bravitix.gl.exception.NetworkConnectionException;
import com.bravitix.gl.exception.ResponseException;
import com.bravitix.gl.repository.api.RetrofitUtil;
import com.bravitix.gl.repository.net.RefreshTokenInvalidException;
import com.bravitix.gl.repository.net.ResponseData;
import com.bravitix.gl.ui.Navigation;
import com.bravitix.gl.ui.base.BaseActivity;
import com.bravitix.gl.ui.login.LoginActivity;
import com.bravitix.gl.util.ActivityManagerUtils;
import com.socks.library.KLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 自定义Observer：统一处理错误码和异常提示
 */
public class CustomObserver<T> implements Observer<ResponseData<T>> {

  public CallBack callBack;

  @Override
  public void onSubscribe(Disposable d) {
  }

  @Override
  public void onNext(ResponseData<T> usersResponse) {

    String error = "";
    int code = usersResponse.code;
    // Only these six codes produce a message; any other code, success included, leaves error
    // empty, so nothing is toasted and the response still reaches the callback.
    switch (code) {
      case Constants.SEVER_ERROR:
        error = "服务内部错误";
        break;
      case Constants.NO_EXIT_IN_DB_ERROR:
        error = "用户不存在";
        break;
      case Constants.CODE_ERROR:
        error = "验证码错误";
        break;
      case Constants.CODE_EXPIRED:
        error = "请重新申请验证码";
        break;
      case Constants.PAW_NO_SET_ERROR:
        error = "密码未设置，请先设置密码";
        break;
      case Constants.PAW_ERROR:
        error = "登录密码错误";
        break;
      default:
        break;
    }
    Activity currentActivity = ActivityManagerUtils.getInstance().getCurrentActivity();
    if (!TextUtils.isEmpty(error)) {
      Toast.makeText(MyApplication.getInstance(), error, Toast.LENGTH_SHORT).show();
      if (currentActivity != null) {
        ((BaseActivity) currentActivity).dismissProgress();
      }
    }
    //不是登录和首页  请求返回时摧毁进度条
    if (currentActivity != null) {
      // On login and main screens the progress stays up unless one of the mapped codes above was
      // hit; on every other screen it is dismissed once the response arrives.
      if (!currentActivity.getLocalClassName().contains("LoginActivity") &&
              !currentActivity.getLocalClassName().contains("MainActivity")) {
        ((BaseActivity) currentActivity).dismissProgress();
      }
    }
    // Called for every code, error or not, so the callback must check code itself.
    callBack._onNext(usersResponse);
  }

  @Override
  public void onError(Throwable e) {
    // Progress is dismissed first for every kind of failure, before the error is sorted by type.
    BaseActivity currentActivity = (BaseActivity) ActivityManagerUtils.getInstance().getCurrentActivity();
    if (currentActivity != null) {
      currentActivity.dismissProgress();
    }
    String error = "";
    // The order of checks matters: UnknownHostException and SocketTimeoutException are IOException
    // subclasses, so they are tested before the plain IOException branch, which leaves the message
    // empty and shows no toast.
    if (e instanceof NetworkConnectionException) {

      error = MyApplication.getInstance().getString(R.string.error_network);
    } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
      error = "无法连接服务器\n请检查网络连接是否正常";
    } else if (e instanceof IOException) {
      KLog.d("请求被取消，暂不做处理");
    } else if (e instanceof ResponseException) {
      error = e.getMessage();
    } else if (e instanceof HttpException) {
      ResponseException responseException = ResponseException.getHttpException((HttpException) e);

      error = responseException.getMessage();
    } else if (e instanceof RefreshTokenInvalidException) {
      error = "登录过期请重新登录";
      // Pending requests are cancelled, and the login flag and teacher URL are reset before the
      // login screen opens; then the other activities are finished, keeping LoginActivity.
      RetrofitUtil.getInstance().client.dispatcher().cancelAll();
      ConfigManager.putBoolean(Constants.IS_LOGIN, false);
      ConfigManager.putString(Constants.TEACHER_URL, "");
      if (currentActivity != null)
        Navigation.startLogin(currentActivity);
      ActivityManagerUtils.getInstance().finishOtherActivity(LoginActivity.class);
    } else {
      error = e.getMessage();
    }
    if (!TextUtils.isEmpty(error))
      Toast.makeText(MyApplication.getInstance(), error, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onComplete() {

  }

  /**
   * Returns this so the callback can be attached inline when subscribing.
   */
  public CustomObserver<T> setCallBack(CallBack callBack) {
    this.callBack = callBack;
    return this;
  }

  public interface CallBack<T> {
    void _onNext(T tResponseData);
  }
}
