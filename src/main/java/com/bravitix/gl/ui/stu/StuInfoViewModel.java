/*
 * Observable holder for the student screen. Each setter stores a value and calls
 * notifyPropertyChanged with its generated BR id, so bound views refresh. String fields go in and
 * come out unchanged. The three coded fields take an int, and their getters turn it into display
 * text, so layouts bind only to strings.
 */
package com.bravitix.gl.ui.stu;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.bravitix.gl.BR;

/**
 * The student shown by StuInfoActivity. Text fields are two-way bound; gender, grade (student
 * type) and health are stored as the server's codes and read back as display text.
 */
public class StuInfoViewModel extends BaseObservable {
    private String name;
    private String birthDay;
    private String idNo;
    private String cardNO;
    private String address;
    private String className;
    private String phone1;
    private String phone2;
    private int gender;
    private int grade;
    private int health;

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        // Each setter must notify its own BR id; a wrong or missing id leaves the views showing
        // the old value.
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
        notifyPropertyChanged(BR.birthDay);
    }

    @Bindable
    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
        notifyPropertyChanged(BR.idNo);
    }

    @Bindable
    public String getCardNO() {
        return cardNO;
    }

    public void setCardNO(String cardNO) {
        this.cardNO = cardNO;
        notifyPropertyChanged(BR.cardNO);
    }

    @Bindable
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(BR.address);
    }

    @Bindable
    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
        notifyPropertyChanged(BR.className);
    }

    @Bindable
    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
        notifyPropertyChanged(BR.phone1);
    }

    @Bindable
    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
        notifyPropertyChanged(BR.phone2);
    }

    /** 1 男, 2 女, anything else 未知. */
    @Bindable
    public String getGender() {
        // For example, 2 gives 女, while 0, the default before any setter call, gives 未知.
        return gender == 1 ? "男" : gender == 2 ? "女" : "未知";
    }

    /**
     * Takes the code, not the text; gender cannot be set from its label.
     */
    public void setGender(int gender) {
        this.gender = gender;
        notifyPropertyChanged(BR.gender);
    }

    /** Student type: 1 走读生 (day student), 2 住校生 (boarder), anything else 未知. */
    @Bindable
    public String getGrade() {
        // With no setGrade call the field is 0, so the label starts as 未知.
        return grade == 1 ? "走读生" : grade == 2 ? "住校生" : "未知";
    }

    public void setGrade(int grade) {
        this.grade = grade;
        notifyPropertyChanged(BR.grade);
    }

    /** Health status: 1 健康, 2 一般, 3 较差, anything else 未知. */
    @Bindable
    public String getHealth() {
        // Codes outside 1 to 3, for example 4, also fall through to 未知.
        return health == 1 ? "健康" : health == 2 ? "一般" : health == 3 ? "较差" : "未知";
    }

    public void setHealth(int health) {
        this.health = health;
        notifyPropertyChanged(BR.health);
    }
}
