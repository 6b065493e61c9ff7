package com.evmevex.qysdk.Request;

/** Stand-in for the QY camera SDK (a plain stand-in). */
public class CtrlRelaySpeenModel {
    private int speed;

    public int getSpeed() {
        return speed;
    }
}
