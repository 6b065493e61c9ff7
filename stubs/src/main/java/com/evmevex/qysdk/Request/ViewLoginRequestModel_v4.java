package com.evmevex.qysdk.Request;

/** Stand-in for the QY camera SDK: a viewer's login credentials. */
public class ViewLoginRequestModel_v4 {
    private String user;
    private String passwd;
    private int type;
    private int mode;
    private int login_mode;

    public void setUser(String user) {
        this.user = user;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLogin_mode(int login_mode) {
        this.login_mode = login_mode;
    }

    public String getUser() {
        return user;
    }

    public String getPasswd() {
        return passwd;
    }
}
