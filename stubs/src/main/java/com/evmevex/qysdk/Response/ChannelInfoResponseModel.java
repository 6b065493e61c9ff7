package com.evmevex.qysdk.Response;

/** Stand-in for the QY camera SDK (plain stand-in for now). */
public class ChannelInfoResponseModel {
    /** 1 means the channel is online. */
    private int status;

    public int getStatus() {
        return status;
    }
}
