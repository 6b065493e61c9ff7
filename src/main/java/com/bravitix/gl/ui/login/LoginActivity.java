/*
 * Login screen for a phone number, with two modes, verification code and password, switched by
 * ViewPresenter.loginChange through LoginViewModel.isShow. Layout clicks reach ViewPresenter,
 * which validates the phone first. doLogin then checks the error for the active mode and sends the
 * matching HttpRequestConfig request. Each response callback shows specific toasts, dismisses the
 * progress dialog on failure, and passes the result to loginSuccess, which stores the session in
 * ConfigManager and starts a data refresh. A code request starts a countdown of CODE_TIME on
 * tvCode, which getCode or loginSuccess can end early.
 */
package com.bravitix.gl.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.bravitix.gl.CustomObserver;
import com.bravitix.gl.R;
import com.bravitix.gl.annotation.SignClickTrace;
import com.bravitix.gl.config.ConfigManager;
import com.bravitix.gl.config.Constants;
import com.bravitix.gl.databinding.ActivityLoginBinding;
import com.bravitix.gl.model.user.LoginBean;
import com.bravitix.gl.repository.net.ResponseData;
import com.bravitix.gl.ui.base.BaseActivity;
import com.bravitix.gl.util.HttpRequestConfig;
import com.bravitix.gl.util.UpdateDataUtil;
import com.bravitix.gl.view.CountDownTextView;

public class LoginActivity extends BaseActivity {
    /**
     * The value passed to tvCode.startTimer each time a code is requested.
     */
    private static final int CODE_TIME = 60;
    ActivityLoginBinding mBind;
    private ImmersionBar immersionBar;
    private LoginViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        mBind = getBaseViewBinding();
        mBind.setPresenter(new ViewPresenter());
        viewModel = new LoginViewModel(this);
        mBind.setModel(viewModel);
        // The screen opens in code mode. setShow calls notifyChange, so the bound views follow it.
        viewModel.setShow(true);
        immersionBar = ImmersionBar.with(this);
        // keyboardEnable is set before init so that init applies it when it sets up the bar for
        // this window.
        immersionBar.keyboardEnable(true);
        immersionBar.init();

    }

    private void getCode() {
        HttpRequestConfig.getCode(viewModel.getAccount())
                .subscribe(new CustomObserver().setCallBack((CustomObserver.CallBack<ResponseData>) data -> {
                    // One toast reports success or failure. On any failure the countdown is ended,
                    // so tvCode stops counting.
                    showToast(data.code == Constants.REQ_SUCCESS_CODE ? "获取验证码成功" : "获取验证码失败");
                    if (data.code != Constants.REQ_SUCCESS_CODE) {
                        mBind.tvCode.endTimer();
                    }
                    // An unknown user gets a second toast after the failure toast, and any open
                    // progress dialog is closed.
                    if (data.code == 8302) {
                        dismissProgress();
                        showToast("用户不存在");
                    }
                }));
    }

    private void doLogin() {
        // isShow true means code mode. Only the field for the active mode is checked, so a blank
        // password does not block a code login.
        if (viewModel.isShow()) {//验证码登陆
            if (!TextUtils.isEmpty(viewModel.getCodeError())) {
                showToast(viewModel.getCodeError());
                return;
            }
            loginWithCode();
        } else {//密码登陆
            if (!TextUtils.isEmpty(viewModel.getPawError())) {
                showToast(viewModel.getPawError());
                return;
            }
            loginWithPaw();
        }
    }

    private void loginWithCode() {
        showProgress("正在登录");
        HttpRequestConfig.loginWithCode(viewModel.getAccount(), viewModel.getCode())
                .subscribe(new CustomObserver().setCallBack((CustomObserver.CallBack<ResponseData>) data -> {
                    // 8304 means a wrong code and 8302 an unknown user. Other failures only end the
                    // progress here. loginSuccess runs in every case and acts only on code 0.
                    if (data.code == 8304) {
                        dismissProgress();
                        showToast("登录失败，验证码错误");
                    } else if (data.code == 8302) {
                        dismissProgress();
                        showToast("用户不存在");
                    } else if (data.code != Constants.REQ_SUCCESS_CODE || data.data == null) {
                        // Any other failure: CustomObserver has shown what it knows of the code.
                        dismissProgress();
                    }
                    loginSuccess(data, true);
                }));
    }

    private void loginWithPaw() {
        showProgress("正在登录");
        HttpRequestConfig.loginWithPaw(viewModel.getAccount(), viewModel.getPassword())
                .subscribe(new CustomObserver().setCallBack((CustomObserver.CallBack<ResponseData>) data -> {
                    // 8304 means a wrong password and 8302 an unknown user; other failures end the
                    // progress. loginSuccess runs regardless and ignores non-zero codes.
                    if (data.code == 8304) {
                        dismissProgress();
                        showToast("登录失败，密码错误");
                    } else if (data.code == 8302) {
                        dismissProgress();
                        showToast("用户不存在");
                    } else if (data.code != Constants.REQ_SUCCESS_CODE || data.data == null) {
                        // Any other failure: CustomObserver has shown what it knows of the code.
                        dismissProgress();
                    }
                    loginSuccess(data, false);
                }));
    }

    /**
     * The session is stored only when code is 0 and data is non-null. Otherwise nothing is written
     * here; the callers have dismissed the progress dialog.
     */
    private void loginSuccess(ResponseData<LoginBean> data, boolean isCode) {
        if (data.code == Constants.REQ_SUCCESS_CODE) {
            if (data.data != null) {
                LoginBean loginBean = data.data;
                ConfigManager.putString("token", loginBean.getToken());
                ConfigManager.putString("refresh_token", loginBean.getRefresh_token());
                // A successful password login shows that a password exists, so 1 is stored. A code
                // login stores the value the server reports.
                ConfigManager.putInt("password_is_set", isCode ?
                        loginBean.getPassword_is_set() : 1);
                ConfigManager.putInt("teacher_id", loginBean.getTeacher().getId());
                ConfigManager.putString("teacher_name", loginBean.getTeacher().getName());
                ConfigManager.putBoolean("isLogin", true);
                ConfigManager.putLong("update_time", System.currentTimeMillis());
                // Ends any countdown still running from an earlier code request.
                mBind.tvCode.endTimer();
                // Runs after the session is saved. On success the progress dialog is not dismissed
                // in this method.
                new UpdateDataUtil().init(false).updateData();
            }
        }
    }

    public void startCountDown(CountDownTextView tvCode, int time) {
        tvCode.setOnCountDownListener(new CountDownTextView.OnCountDownListener() {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

            }
        });
        tvCode.startTimer(time);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bar helper created in onCreate.
        if (immersionBar != null) immersionBar.destroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public View getStatusBarView() {
        return null;
    }

    @Override
    public boolean needBarColor() {
        return false;
    }

    public class ViewPresenter {
        @SignClickTrace("login")
        public void login() {
            // The phone check runs first for both login and code requests, so its message takes
            // priority over the mode checks in doLogin.
            if (!TextUtils.isEmpty(viewModel.getPhoneError())) {
                showToast(viewModel.getPhoneError());
                return;
            }
            doLogin();
        }

        @SignClickTrace(value = "code")
        public void code() {
            if (!TextUtils.isEmpty(viewModel.getPhoneError())) {
                showToast(viewModel.getPhoneError());
                return;
            }
            // The countdown starts before the response arrives. getCode ends it if the request
            // fails.
            startCountDown(mBind.tvCode, CODE_TIME);
            getCode();
        }

        @SignClickTrace(value = "loginChange")
        public void loginChange() {
            // Flips between code and password mode, then updates the icon, code button, inputs and
            // view switcher to match.
            viewModel.setShow(!viewModel.isShow());
            int backgroundRes = viewModel.isShow() ? R.drawable.ic_yanzhengma
                    : R.drawable.ic_validatecode;
            mBind.ivPaw.setBackgroundResource(backgroundRes);
            mBind.tvCode.setVisibility(viewModel.isShow() ? View.VISIBLE : View.GONE);
            // Both inputs are cleared, so text typed in one mode does not stay visible after
            // switching.
            mBind.etPaw.setText("");
            mBind.etCode.setText("");
            // Child 0 is shown in code mode and child 1 in password mode.
            mBind.vsLogin.setDisplayedChild(viewModel.isShow() ? 0 : 1);
        }
    }
}
