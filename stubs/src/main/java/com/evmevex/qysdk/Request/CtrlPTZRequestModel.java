package com.evmevex.qysdk.Request;

/** Stand-in for the QY camera SDK (a plain stand-in). */
public class CtrlPTZRequestModel {
    private int PTZtype;
    private int duration;
    private int speed;
    private int prepoint;

    public int getPTZtype() {
        return PTZtype;
    }

    public int getDuration() {
        return duration;
    }

    public int getSpeed() {
        return speed;
    }

    public int getPrepoint() {
        return prepoint;
    }
}
