/*
 * Observable form state for LoginActivity. It holds the account, password and code text and the
 * login mode flag, and derives error messages from the current values whenever they are asked for.
 * Every setter calls notifyChange, so all bound getters, including the error getters, are read
 * again after any edit.
 */
package com.bravitix.gl.ui.login;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import com.bravitix.gl.util.validator.PhoneValidator;
import com.bravitix.gl.util.validator.RangeValidator;

public class LoginViewModel extends BaseObservable {
    private Context mContext;


    private String mPassword = "";
    private String mAccount = "";
    private String mCode = "";

    private PhoneValidator phoneValidator = new PhoneValidator("");
    private RangeValidator passwordValidator = new RangeValidator("", 6, 20);

    /**
     * True selects code login and false selects password login. LoginActivity sets it to true in
     * onCreate.
     */
    private boolean isShow; // 验证码登陆

    public LoginViewModel(Context context) {
        mContext = context;
    }

    @Bindable
    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
        notifyChange();
    }

    @Bindable
    public String getPassword() {
        return mPassword;
    }

    @Bindable
    public String getAccount() {
        return mAccount;
    }

    @Bindable
    public String getCode() {
        return mCode;
    }

    @Bindable
    public String getCodeError() {
        // An empty string means no error. LoginActivity tests each message with TextUtils.isEmpty
        // before it proceeds.
        return TextUtils.isEmpty(mCode) ? "请输入验证码" : "";
    }

    @Bindable
    public String getPawError() {
        return TextUtils.isEmpty(mPassword) ? "请输入密码" : "";
    }

    @Bindable
    public String getPhoneError() {
        String error = TextUtils.isEmpty(mAccount) ? "请输入手机号" : "";
        // This check also runs when the account is empty, so if the validator rejects an empty
        // string, its message replaces the empty-input one.
        if (!phoneValidator.isValid(mAccount)) {
            error = "请输入有效的手机号码";
        }
        return error;
    }

    public void setAccount(String account) {
        mAccount = account;
        notifyChange();
    }

    public void setPassword(String password) {
        mPassword = password;
        notifyChange();
    }

    public void setCode(String code) {
        mCode = code;
        notifyChange();
    }
}
