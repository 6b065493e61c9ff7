package com.evmevex.qysdk;

/** Stand-in for the QY camera SDK (plain stand-in for now: compiles and does nothing). */
public class QYResponseModel {
    public int getRet() {
        return 0;
    }

    public String getMsg() {
        return "";
    }
}
