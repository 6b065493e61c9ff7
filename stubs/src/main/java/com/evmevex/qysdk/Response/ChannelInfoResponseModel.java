package com.evmevex.qysdk.Response;

/** Stand-in for the QY camera SDK: a channel's status. */
public class ChannelInfoResponseModel {
    /** 1 means the channel is online. */
    private final int status;

    public ChannelInfoResponseModel(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
