/*
 * Holds the text fields of a homework form for data binding and reports the first missing or
 * invalid field as a message.
 */
package com.bravitix.gl.ui.homework;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

public class HomeWorkViewModel extends BaseObservable {
    private String className, title,content,confirmNumb,dateTime;

    @Bindable
    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
        // notifyChange invalidates every bindable property, so getError is recomputed along with
        // whichever field changed.
        notifyChange();
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyChange();
    }

    @Bindable
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        notifyChange();
    }

    @Bindable
    public String getConfirmNumb() {
        return confirmNumb;
    }

    public void setConfirmNumb(String confirmNumb) {
        this.confirmNumb = confirmNumb;
        notifyChange();
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
        notifyChange();
    }

    @Bindable
    public String getDateTime() {
        return dateTime;
    }

    @Bindable
    public String getError(){
        String error="";
        if (TextUtils.isEmpty(className)){
            error="请选择班级";
        }else if (TextUtils.isEmpty(title)){
            error="请填写标题";
        }else if (TextUtils.isEmpty(dateTime)){
            error="请选择时间";
        }else if (TextUtils.isEmpty(content)){
            error="请填写内容";
        }else if (title.length()>10){
            error="标题不得超过10个字";
        }
        return error;
    }
}
