package com.evmevex.qysdk.Request;

/** Stand-in for the QY camera SDK: a request about one channel. */
public class PreviewCaptureRequestModel {
    private String chan_id;

    public void setChan_id(String chan_id) {
        this.chan_id = chan_id;
    }

    public String getChan_id() {
        return chan_id;
    }
}
