/*
 * Observable form state for the paw screens. Each setter stores its field and notifies data
 * binding through the matching BR id, so bound views refresh. getError checks the paw and
 * confirmPaw pair. getError2 checks the oldPaw, newPaw and confirmPaw triple. Each returns an
 * empty string when all checks pass, and otherwise the message of the first check that fails, in
 * the order written.
 */
package com.bravitix.gl.ui.me;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import com.bravitix.gl.BR;

public class PawViewModel extends BaseObservable{
    String paw;
    String confirmPaw;
    String oldPaw;
    String newPaw;

    @Bindable
    public String getPaw() {
        return paw;
    }

    public void setPaw(String paw) {
        this.paw = paw;
        notifyPropertyChanged(BR.paw);
    }

    @Bindable
    public String getConfirmPaw() {
        return confirmPaw;
    }

    public void setConfirmPaw(String confirmPaw) {
        this.confirmPaw = confirmPaw;
        notifyPropertyChanged(BR.confirmPaw);
    }

    @Bindable
    public String getOldPaw() {
        return oldPaw;
    }

    public void setOldPaw(String oldPaw) {
        this.oldPaw = oldPaw;
        notifyPropertyChanged(BR.oldPaw);
    }

    @Bindable
    public String getNewPaw() {
        return newPaw;
    }

    public void setNewPaw(String newPaw) {
        this.newPaw = newPaw;
        notifyPropertyChanged(BR.newPaw);
    }

    /**
     * Empty checks run before equals and length, so neither is ever called on null. Example: paw
     * "abc" with confirmPaw "abc" passes the match test and then fails the 8-16 length test.
     */
    @Bindable
    public String getError(){
        String msg="";
        if(TextUtils.isEmpty(paw)){
            msg="请输入新密码";
        }else if(TextUtils.isEmpty(confirmPaw)){
            msg="请输入确认密码";
        }else if(!paw.equals(confirmPaw)){
            msg="两次输入的密码不一致,请重新输入";
        }else if(paw.length()<8||paw.length()>16){
            msg="请输入8-16位密码";
        }
        return msg;
    }

    @Bindable
    public String getError2(){
        // All three empty checks run before any equals or length call. oldPaw has no match test,
        // only the 8-16 range.
        String msg="";
        if(TextUtils.isEmpty(oldPaw)){
            msg="请输入旧密码";
        }else if(TextUtils.isEmpty(newPaw)){
            msg="请输入新密码";
        }else if(TextUtils.isEmpty(confirmPaw)){
            msg="请输入新密码";
        }else if(!newPaw.equals(confirmPaw)){
            msg="两次输入的新密码不一致,请重新输入";
        }else if(oldPaw.length()<8||oldPaw.length()>16){
            msg="请输入8-16位旧密码";
        }else if(newPaw.length()<8||newPaw.length()>16){
            msg="请输入8-16位新密码";
        }else if(confirmPaw.length()<8||confirmPaw.length()>16){
            msg="请输入8-16位新密码";
        }
        return msg;
    }
}
