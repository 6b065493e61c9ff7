package com.evmevex.qysdk.Request;

/** Stand-in for the QY camera SDK (a plain stand-in). */
public class CtrlReplayTimeRequestModel {
    private int ctrl;
    /** Seconds since the epoch. */
    private long time;

    public int getCtrl() {
        return ctrl;
    }

    public long getTime() {
        return time;
    }
}
