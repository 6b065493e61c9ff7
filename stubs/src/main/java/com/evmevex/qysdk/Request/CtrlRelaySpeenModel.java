package com.evmevex.qysdk.Request;

/** Stand-in for the QY camera SDK (plain stand-in for now). */
public class CtrlRelaySpeenModel {
    private int speed;

    public int getSpeed() {
        return speed;
    }
}
