/*
 * Immutable: both values are fixed by the constructor.
 */
package com.evmevex.qysdk;

/** Stand-in for the QY camera SDK: a request's result code (0 is success) and message. */
public class QYResponseModel {
    private final int ret;
    private final String msg;

    public QYResponseModel(int ret, String msg) {
        this.ret = ret;
        this.msg = msg;
    }

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }
}
